/*
 * Shows the account settings page and the confirm dialog for logging out or deleting the account.
 * The fragment styles the status bar from AhzyCommonManager.config and exposes itself and its view
 * model to the layout binding. showLogoutDialog builds a CommonBindDialog whose
 * AccountConfirmViewModel takes the fragment, so a confirmed logout runs on this fragment's view
 * model.
 */
package com.welsalia.common.module.mine.accountsetting

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import startup.StatusBarUtil
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBinding
import com.welsalia.common.databinding.FragmentAccountSettingBinding
import com.rainy.dialog.CommonBindDialog
import org.koin.android.viewmodel.ext.android.viewModel

class AccountSettingFragment : BaseVMFragment<FragmentAccountSettingBinding, AccountSettingViewModel>() {

    override val viewModel by viewModel<AccountSettingViewModel>()

    // When true the confirm dialog asks to delete the account instead of logging out
    var cancelAccountMode = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null configured color falls back to white.
        activity?.window?.statusBarColor = AhzyCommonManager.config.statusBarColor ?: Color.WHITE
        if (AhzyCommonManager.config.lightStatusBar) {
            StatusBarUtil.setLightStatusBar(activity)
        } else {
            StatusBarUtil.setDarkStatusBar(activity)
        }
        mViewBinding.setPage(this)
        mViewBinding.setViewModel(viewModel)
        // Binding to viewLifecycleOwner ties binding updates to the fragment's view lifecycle.
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        topBar?.text = "账号管理"
    }

    fun showLogoutDialog(view: View) {
        val dialog = CommonBindDialog<AhzyDialogCommonConfirmBinding>()
        dialog.setLayoutRes(R.layout.ahzy_dialog_common_confirm)
        // The binder reads cancelAccountMode at bind time, so the flag must be set before show is
        // called to get the delete wording.
        dialog.binder = { dialogBinding, confirmDialog ->
            var message = "是否确认退出当前账号？"
            var buttonText = "退出"
            if (cancelAccountMode) {
                message = "是否确认注销该账号，注销后该账号所有信息将丢失"
                buttonText = "注销"
            }
            dialogBinding.viewModel = AccountConfirmViewModel(
                confirmDialog, this, dialog, message, buttonText
            )
        }
        // Clearing the flag on dismiss means the next dialog uses the logout wording unless the
        // flag is set again.
        dialog.dismissAction = {
            cancelAccountMode = false
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setGravity(Gravity.CENTER)
        dialog.widthRatio = 1f
        dialog.dimAmount = 0.2f
        dialog.show(this)
    }
}
