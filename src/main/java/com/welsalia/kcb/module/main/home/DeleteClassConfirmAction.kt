/*
 * Deletes from the database every class entry whose name matches the selected class, reloads the
 * schedule, and closes the given dialog if there is one.
 */
package com.welsalia.kcb.module.main.home

import android.app.Dialog
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import kotlinx.coroutines.launch

class DeleteClassConfirmAction(
    private val fragment: HomeFragment,
    private val dialog: Dialog?
) : () -> Unit {
    override fun invoke() {
        // The deletions and the reload run in the fragment's coroutine, while the dialog is
        // dismissed at once without waiting for them.
        fragment.launch {
            fragment.viewModel.currentSchedule.value!!.classInfoList.forEach {
                if (it.name.get() == fragment.viewModel.selectedClass?.name?.get()) {
                    ClassScheduleDataBase.defaultSpringSchedule.let { schedule ->
                        ClassScheduleDataBase.DatabaseProvider.database.classInfoDao()
                            .delete(it)
                    }
                }
            }
            fragment.viewModel.initClassSchedule()
        }
        dialog?.dismiss()
    }
}
