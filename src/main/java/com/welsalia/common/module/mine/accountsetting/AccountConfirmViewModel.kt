/*
 * Backs the shared confirm dialog used to log out or delete the account, passing the title,
 * message and button texts to CommonConfirmViewModel. Confirm closes the dialog and runs the
 * logout task through the fragment's view model.
 */
package com.welsalia.common.module.mine.accountsetting

import android.app.Dialog
import events.LogoutSuccessEvent
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBinding
import com.rainy.dialog.CommonBindDialog
import toast.ToastHelper
import dialog.CommonConfirmViewModel
import org.greenrobot.eventbus.EventBus

class AccountConfirmViewModel(
    val confirmDialog: Dialog?,
    val accountFragment: AccountSettingFragment,
    val dialog: CommonBindDialog<AhzyDialogCommonConfirmBinding>,
    message: String,
    buttonText: String
) : CommonConfirmViewModel(
    "温馨提示",
    message,
    "取消",
    buttonText
) {
    override fun cancelAction() {
        confirmDialog?.dismiss()
    }

    override fun confirmAction() {
        confirmDialog?.dismiss()
        // The logout runs inside the fragment's view model task, so its result arrives through the
        // callbacks registered below.
        val task = accountFragment.viewModel.execute {
            AhzyCommonManager.logout()
        }
        // On success, other listeners learn of the logout before the fragment leaves its activity.
        task.setSuccessCallback {
            EventBus.getDefault().post(LogoutSuccessEvent())
            accountFragment.exitActivity()
        }
        // On failure the toast is shown against the bind dialog.
        task.setFailureCallback {
            ToastHelper.show(dialog, "退出失败，请稍后再试")
        }
    }
}
