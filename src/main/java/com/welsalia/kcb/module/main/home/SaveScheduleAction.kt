/*
 * Suspend action that saves the fragment's current schedule, then its class list, through the
 * database DAOs. A schedule with a null id is inserted and takes the returned id, so classes
 * inserted afterwards can use it as classScheduleId.
 */
package com.welsalia.kcb.module.main.home

import com.welsalia.kcb.data.db.ClassScheduleDataBase
import kotlinx.coroutines.CoroutineScope

class SaveScheduleAction(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // 先保存课程表信息
        if (fragment.viewModel.currentSchedule.value!!.id != null) {
            val dataBase = ClassScheduleDataBase.DatabaseProvider.database
            dataBase.classScheduleDao().update(fragment.viewModel.currentSchedule.value!!)
        } else {
            val dataBase = ClassScheduleDataBase.DatabaseProvider.database
            // This must run before the class loop, which reads this id with a non-null assertion.
            fragment.viewModel.currentSchedule.value!!.id =
                dataBase.classScheduleDao().insert(fragment.viewModel.currentSchedule.value!!)
        }
        // 然后保存课程列表信息
        return fragment.viewModel.classInfoList?.forEach {
            // Null, zero or negative ids count as new: for example, id 0 is cleared so the insert
            // assigns one.
            if ((it.id ?: 0) > 0) {
                val dataBase = ClassScheduleDataBase.DatabaseProvider.database
                dataBase.classInfoDao().update(it)
            } else {
                it.id = null
                it.classScheduleId = fragment.viewModel.currentSchedule.value!!.id!!
                val dataBase = ClassScheduleDataBase.DatabaseProvider.database
                dataBase.classInfoDao().insert(it)
            }
        }
    }
}
