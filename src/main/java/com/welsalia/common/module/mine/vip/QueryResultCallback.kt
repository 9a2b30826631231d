/*
 * Handles the result of an Alipay renewal sign query. On failure it dismisses the fragment's renew
 * dialog and toasts the message, or a default one when the message is null. On success it keeps
 * the sign id.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper

class QueryResultCallback(private val fragment: AhzyVipFragment<*, *>) : (Boolean, Long?, Int?, String?) -> Unit {

    override fun invoke(success: Boolean, signId: Long?, code: Int?, msg: String?) {
        if (!success) {
            (fragment.renewDialog.value as CommonBindDialog<*>).dismissAllowingStateLoss()
            ToastHelper.show(fragment, msg ?: "服务繁忙，请稍后再试")
        } else {
            // The id is stored as given, even when it is null.
            fragment.alipaySignRecordId = signId
        }
    }
}
