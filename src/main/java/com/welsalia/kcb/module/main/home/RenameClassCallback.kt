/*
 * Renames every entry in the current schedule that shares the selected class's name, then saves
 * each renamed entry through the DAO.
 */
package com.welsalia.kcb.module.main.home

import com.welsalia.kcb.data.db.ClassScheduleDataBase
import kotlinx.coroutines.launch

class RenameClassCallback(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        // The old name is read before launching, so matching uses the name that was selected when
        // the callback fired.
        val oldName = fragment.viewModel.selectedClass?.name?.get()
        fragment.launch {
            fragment.viewModel.currentSchedule.value!!.classInfoList.forEach {
                if (it.name.get() == oldName) {
                    it.name.set(name)
                    ClassScheduleDataBase.defaultSpringSchedule.let { schedule ->
                        ClassScheduleDataBase.DatabaseProvider.database.classInfoDao()
                            .update(it)
                    }
                }
            }
        }
    }
}
