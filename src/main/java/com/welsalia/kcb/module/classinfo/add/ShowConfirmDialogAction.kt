/*
 * Configures a common confirm dialog by setting its layout and a binder. The binder fills in the
 * title, message and button texts, then wires both buttons to the Dialog instance it receives.
 */
package com.welsalia.kcb.module.classinfo.add

import android.app.Dialog
import com.welsalia.common.module.wechatlogin.DialogDismissClickListener
import com.welsalia.kcb.R
import com.welsalia.kcb.databinding.DialogCommonConfirmBinding
import com.rainy.dialog.CommonBindDialog

class ShowConfirmDialogAction(
    private val title: String,
    private val message: String,
    private val cancelTxt: String,
    private val confirmTxt: String,
    private val cancelCallback: (() -> Unit)?,
    private val callback: () -> Unit
) : (CommonBindDialog<DialogCommonConfirmBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<DialogCommonConfirmBinding>) {
        dialog.setLayoutRes(R.layout.dialog_common_confirm)
        // Cancel is handed to DialogDismissClickListener together with the optional
        // cancelCallback. Confirm goes through DialogActionListener type 0, which runs callback
        // first and then dismisses the dialog.
        dialog.binder = { binding: DialogCommonConfirmBinding, d: Dialog ->
            binding.title = title
            binding.msg = message
            binding.cancelTxt = cancelTxt
            binding.confirmTxt = confirmTxt

            binding.onClickCancel = DialogDismissClickListener(d, cancelCallback)
            binding.onClickConfirm = DialogActionListener(0, callback, d)
        }
    }
}
