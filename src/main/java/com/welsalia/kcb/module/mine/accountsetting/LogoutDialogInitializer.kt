/*
 * Builds one confirmation dialog used for both logout and account deletion.
 * fragment.isAccountCancel picks the message and the confirm label. Confirm goes to
 * DialogConfirmClickListener with the fragment, the dialog and this bind dialog, while cancel
 * dismisses through BaseInfoDismissListener.
 */
package com.welsalia.kcb.module.mine.accountsetting

import com.welsalia.kcb.R
import com.welsalia.kcb.databinding.DialogCommonConfirmBinding
import com.welsalia.kcb.module.classschedule.add.baseinfo.BaseInfoDismissListener
import com.welsalia.kcb.module.classschedule.add.baseinfo.DialogConfirmClickListener
import com.rainy.dialog.CommonBindDialog

class LogoutDialogInitializer(
    private val fragment: AccountSettingFragment,
) : Function1<CommonBindDialog<DialogCommonConfirmBinding>, Unit> {
    override fun invoke(bindDialog: CommonBindDialog<DialogCommonConfirmBinding>) = bindDialog.run {
        setLayoutRes(R.layout.dialog_common_confirm)
        // isAccountCancel is read when the binder runs, not when this initializer is built, so the
        // fragment's current mode decides the wording.
        binder = { v, dialog ->
            v.title = "温馨提示"
            v.msg = if (fragment.isAccountCancel) "是否确认注销该账号，注销后该账号所有信息将丢失" else "是否确认退出当前账号？"
            v.cancelTxt = "取消"
            v.confirmTxt = if (fragment.isAccountCancel) "注销" else "退出"
            v.onClickCancel = BaseInfoDismissListener(dialog, 4)
            v.onClickConfirm = DialogConfirmClickListener(dialog, fragment, bindDialog)
        }
    }
}
