/*
 * Reports a failed logout with a toast shown against the confirm dialog, asking the user to try
 * again later.
 */
package com.welsalia.kcb.module.mine.accountsetting

import com.welsalia.kcb.databinding.DialogCommonConfirmBinding
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper

class LogoutErrorHandler(
    private val dialog: CommonBindDialog<DialogCommonConfirmBinding>
) {
    suspend operator fun invoke() {
        ToastHelper.show(dialog, "退出失败，请稍后再试")
    }
}
