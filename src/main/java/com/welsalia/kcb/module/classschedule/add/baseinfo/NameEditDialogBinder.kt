/*
 * Configures a bind dialog for editing the schedule name: it picks the common input layout and
 * sets InputDialogInitializer as the binder that fills that layout once the binding exists.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo

import com.welsalia.kcb.R
import com.rainy.dialog.CommonBindDialog
import com.welsalia.kcb.databinding.DialogCommonInputBinding

internal class NameEditDialogBinder(private val fragment: ClassScheduleAddBaseInfoFragment) :
    Function1<CommonBindDialog<DialogCommonInputBinding>, Unit> {
    override fun invoke(dialog: CommonBindDialog<DialogCommonInputBinding>) {
        dialog.setLayoutRes(R.layout.dialog_common_input)
        dialog.binder = InputDialogInitializer(fragment)
    }
}
