/*
 * Sets up a CommonBindDialog as a yes/no confirmation. When invoked, it picks the shared confirm
 * layout and installs a binder that fills in the title, message and button labels from the
 * constructor. Cancel gets a dismiss listener built from the dialog, and confirm gets a
 * DialogDismissClickListener holding the dialog and the callback.
 */
package com.welsalia.kcb.module.main.home

import android.app.Dialog
import com.welsalia.common.module.wechatlogin.DialogDismissClickListener
import com.welsalia.kcb.R
import com.welsalia.kcb.databinding.DialogCommonConfirmBinding
import com.welsalia.kcb.module.classinfo.add.ClassInfoDismissListener
import com.rainy.dialog.CommonBindDialog

class ConfirmDialogSetup(
    private val callback: () -> Unit,
    private val title: String,
    private val message: String
) : (
    CommonBindDialog<DialogCommonConfirmBinding>
) -> Unit {

    override fun invoke(b: CommonBindDialog<DialogCommonConfirmBinding>) {
        // dialog xml
        b.setLayoutRes(R.layout.dialog_common_confirm)
        // The binder receives both the binding and the dialog, so each listener captures that
        // dialog instance.
        b.binder = { v: DialogCommonConfirmBinding, d: Dialog ->
            v.title = title
            v.msg = message
            v.cancelTxt = "取消"
            v.confirmTxt = "确定"
            v.onClickCancel = ClassInfoDismissListener(d, 2)
            v.onClickConfirm = DialogDismissClickListener(d, callback)
        }
    }
}
