package com.welsalia.kcb.module.classinfo.add.time

import com.welsalia.kcb.R
import com.rainy.dialog.CommonBindDialog

class InputDialogConfigurator(
    private val title: String,
    private val hint: String,
    private val value: String,
    private val callback: (String) -> Unit
) : (CommonBindDialog) -> Unit {
    override fun invoke(dialog: CommonBindDialog) {
        dialog.setLayout(R.layout.dialog_common_input)
        dialog.action = InputDialogBinder(title, hint, value, callback)
    }
}
