/*
 * Finds the current schedule's class entry whose id matches the selected class's entity id,
 * appends the selected class's sign list to it, and saves that entry through the class info DAO.
 */
package com.welsalia.kcb.module.main.home

import com.welsalia.kcb.data.db.ClassScheduleDataBase
import kotlinx.coroutines.CoroutineScope

class AddClassSignLambda(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws if the current schedule has no value; if no entry matches, nothing is
        // appended or saved.
        fragment.viewModel.currentSchedule.value!!.classInfoList.find {
            it.id == fragment.viewModel.selectedClass?.classInfoEntityId
        }?.let { classInfoEntity ->
            fragment.viewModel.selectedClass?.classSignList?.let {
                classInfoEntity.signClassList.addAll(
                    it
                )
            }
            ClassScheduleDataBase.defaultSpringSchedule.let { schedule ->
                ClassScheduleDataBase.DatabaseProvider.database.classInfoDao()
                    .update(classInfoEntity)
            }
        }
    }
}
