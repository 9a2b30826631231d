/*
 * Always hides loading first, then toasts success and finishes with a result, or toasts the error
 * message or a default one.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import toast.ToastHelper

class PurchaseResultCallback(private val fragment: AhzyVipFragment<*, *>) : (Boolean, Int?, String?) -> Unit {

    override fun invoke(success: Boolean, handlerTag: Int?, msg: String?) {
        fragment.viewModel.hideLoading()
        if (success) {
            ToastHelper.show(fragment, "购买成功")
            fragment.finishWithResult()
        } else {
            ToastHelper.show(fragment, msg ?: "购买失败，请稍后再试")
        }
    }
}
