/*
 * Fills a shared input dialog's binding with a title, hint, initial value and fixed cancel and
 * confirm labels. Cancel is wired to a dismiss listener, and confirm to a listener that receives
 * the callback, the binding and the dialog.
 */
package com.welsalia.kcb.module.classinfo.add.time

import android.app.Dialog
import com.welsalia.kcb.databinding.DialogCommonInputBinding
import com.welsalia.kcb.module.classinfo.add.ClassInfoDismissListener
import com.welsalia.kcb.module.classinfo.add.ClassInfoInputConfirmListener

class InputDialogBinder(
    private val title: String,
    private val hint: String,
    private val value: String,
    private val callback: (String) -> Unit
) : (DialogCommonInputBinding, Dialog?) -> Unit {
    /**
     * The dialog may be null, and it is passed to both listeners as it is.
     */
    override fun invoke(bind: DialogCommonInputBinding, dialog: Dialog?) {
        bind.title = title
        bind.inputHint = hint
        bind.inputValue = value
        bind.cancelTxt = "取消"
        bind.confirmTxt = "确定"
        bind.onClickCancel = ClassInfoDismissListener(dialog, 1)
        bind.onClickConfirm = ClassInfoInputConfirmListener(callback, bind, dialog, 1)
    }
}
