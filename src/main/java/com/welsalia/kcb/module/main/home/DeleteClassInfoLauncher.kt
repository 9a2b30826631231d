/*
 * Removes a class entry from the database and from the view model's current schedule inside the
 * fragment's coroutine, promotes a lone same-named survivor to main class, shows the same-named
 * entries and reloads the schedule.
 */
package com.welsalia.kcb.module.main.home

import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import kotlinx.coroutines.launch

class DeleteClassInfoLauncher(
    private val fragment: HomeFragment,
    private val classInfoEntity: ClassInfoEntity,
) : () -> Unit {
    override operator fun invoke() {
        fragment.launch {
            // Any failure of the database delete is swallowed, so the in-memory removal below
            // still runs.
            runCatching {
                val dataBase = ClassScheduleDataBase.DatabaseProvider.database
                dataBase.classInfoDao().delete(classInfoEntity)
            }

            // Matches by id, not by reference; currentSchedule must hold a value here.
            val mExist = fragment.viewModel.currentSchedule.value!!.classInfoList.find { it.id == classInfoEntity.id }
            mExist?.let { fragment.viewModel.currentSchedule.value!!.classInfoList.remove(it) }

            // 查找与被删除课程同名的课程
            val mListSameName  = mutableListOf<ClassInfoEntity>()
            fragment.viewModel.currentSchedule.value!!.classInfoList.forEach {
                if (it.name.get() == classInfoEntity.name.get()) {
                    mListSameName.add(it)
                }
            }
            // 删除的是主课程且只剩一条同名课程时, 将其设为主课程
            if (classInfoEntity.isMainClass && mListSameName.size == 1){
                mListSameName[0].isMainClass = true
                // Only entries with a positive id are written back.
                if (mListSameName[0].id!! > 0) {
                    val dataBase = ClassScheduleDataBase.DatabaseProvider.database
                    dataBase.classInfoDao().update(mListSameName[0])
                }
            }

            // 更新列表
            val mAdapter = fragment.recyclerView?.adapter as? CommonAdapter<ClassInfoEntity>
            mAdapter?.submitList(mListSameName)

            fragment.viewModel.initClassSchedule()
        }
    }
}
