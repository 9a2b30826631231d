/*
 * Acts as a function over the input binding and its dialog, invoked when the dialog is built: it
 * sets the title and button texts, restricts the field to numbers, prefills it, and hands the
 * binding, bindDialog, callback and dialog to the confirm listener.
 */
package com.welsalia.kcb.module.main.todo

import android.app.Dialog
import com.welsalia.kcb.databinding.DialogCommonInputBinding
import com.welsalia.kcb.module.classschedule.add.baseinfo.BaseInfoDismissListener
import com.rainy.dialog.CommonBindDialog

/**
 * Fills the minute-input dialog: a numeric field preset with [defaultMinutes],
 * cancel dismisses the dialog and confirm is handled by [MinuteInputClickListener].
 */
class MinuteInputBinder(
    private val title: String,
    private val defaultMinutes: Int,
    private val bindDialog: CommonBindDialog<DialogCommonInputBinding>,
    private val callback: (Int) -> Unit,
) : (DialogCommonInputBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogCommonInputBinding, dialog: Dialog) {
        binding.setTitle(title)
        // TYPE_CLASS_NUMBER without signed or decimal flags accepts digits only, so the field
        // holds whole non-negative numbers, though it can still be left empty.
        binding.editText.inputType = android.text.InputType.TYPE_CLASS_NUMBER
        // The default is prefilled as text, so 30 shows as "30" and can be edited before
        // confirming.
        binding.setInputValue(defaultMinutes.toString())
        binding.setCancelTxt("取消")
        binding.setConfirmTxt("确定")
        binding.setOnClickCancel(BaseInfoDismissListener(dialog, 3))
        binding.setOnClickConfirm(MinuteInputClickListener(binding, bindDialog, callback, dialog))
    }
}
