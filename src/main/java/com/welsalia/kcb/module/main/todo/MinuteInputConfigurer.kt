package com.welsalia.kcb.module.main.todo

import com.welsalia.kcb.R
import com.welsalia.kcb.databinding.DialogCommonInputBinding
import com.rainy.dialog.CommonBindDialog

/**
 * Sets up the minute-input dialog, which cannot be cancelled by touching outside;
 * its content is bound by [MinuteInputBinder].
 */
class MinuteInputConfigurer(
    private val defaultMinutes: Int,
    private val callback: (Int) -> Unit,
) : (CommonBindDialog<DialogCommonInputBinding>) -> Unit {
    /** Title shown on the minute-input dialog. */
    private val title = "输入时长"
    override fun invoke(dialog: CommonBindDialog<DialogCommonInputBinding>) {
        // content layout
        dialog.setLayoutRes(R.layout.dialog_common_input)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.binder = MinuteInputBinder(title, defaultMinutes, dialog, callback)
    }
}
