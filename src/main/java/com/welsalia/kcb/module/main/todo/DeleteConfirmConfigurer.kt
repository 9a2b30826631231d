package com.welsalia.kcb.module.main.todo

import com.welsalia.kcb.R
import com.welsalia.kcb.databinding.DialogCommonConfirmBinding
import com.rainy.dialog.CommonBindDialog

/**
 * Sets up the delete confirmation dialog; its content is bound by [DeleteConfirmBinder].
 */
class DeleteConfirmConfigurer(
    private val callback: () -> Unit,
) : (CommonBindDialog<DialogCommonConfirmBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogCommonConfirmBinding>) {
        // content layout
        dialog.setLayoutRes(R.layout.dialog_common_confirm)
        dialog.binder = DeleteConfirmBinder(callback)
    }
}
