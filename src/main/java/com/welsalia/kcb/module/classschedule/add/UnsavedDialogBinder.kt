/*
 * Configures a confirm dialog for the add-schedule fragment, setting its layout and attaching
 * actions that hold that fragment.
 */
package com.welsalia.kcb.module.classschedule.add

import com.welsalia.kcb.R
import com.rainy.dialog.CommonBindDialog
import com.welsalia.kcb.databinding.DialogCommonConfirmBinding

class UnsavedDialogBinder constructor(val fragment: ClassScheduleAddFragment) : Function1<CommonBindDialog<DialogCommonConfirmBinding>, Unit> {

    override fun invoke(binder: CommonBindDialog<DialogCommonConfirmBinding>) {
        binder.setLayoutRes(R.layout.dialog_common_confirm)
        // Each invocation creates a new UnsavedDialogActions for the same fragment.
        binder.binder = UnsavedDialogActions(fragment)
    }

}
