/*
 * Sets up a bind dialog for text input by choosing the input layout and installing an
 * InputDialogBinder that carries the title, hint, value and callback.
 */
package com.welsalia.kcb.module.classinfo.add.time

import com.welsalia.kcb.R
import com.rainy.dialog.CommonBindDialog
import com.welsalia.kcb.databinding.DialogCommonInputBinding

class InputDialogConfigurator(
    private val title: String,
    private val hint: String,
    private val value: String,
    private val callback: (String) -> Unit
) : (CommonBindDialog<DialogCommonInputBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogCommonInputBinding>) {
        dialog.setLayoutRes(R.layout.dialog_common_input)
        dialog.binder = InputDialogBinder(title, hint, value, callback)
    }
}
