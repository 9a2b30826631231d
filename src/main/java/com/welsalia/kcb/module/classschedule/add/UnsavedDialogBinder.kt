package com.welsalia.kcb.module.classschedule.add

import com.welsalia.kcb.R
import com.rainy.dialog.CommonBindDialog

class UnsavedDialogBinder constructor(val fragment: ClassScheduleAddFragment) : Function1<CommonBindDialog, Unit> {

    override fun invoke(binder: CommonBindDialog) {
        binder.setLayout(R.layout.dialog_common_confirm)
        binder.bindAction = UnsavedDialogActions(fragment)
    }

}
