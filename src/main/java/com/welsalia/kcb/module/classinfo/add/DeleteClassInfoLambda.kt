/*
 * Callable with no arguments that removes one entry. Through the fragment's launch it deletes the
 * row from the database, ignoring any failure. It then drops the entry from the view model's list,
 * records its id and resubmits the list.
 */
package com.welsalia.kcb.module.classinfo.add

import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import kotlinx.coroutines.launch

class DeleteClassInfoLambda(
    private val fragment: ClassInfoAddFragment,
    private val classInfoEntity: ClassInfoEntity
) : () -> Unit {
    override fun invoke() {
        fragment.launch {
            try {
                //删除课程
                ClassScheduleDataBase.DatabaseProvider.database.classInfoDao()
                    .delete(classInfoEntity)
            } catch (e: Throwable) {
                // A failed delete still removes the entry from the list below
            }

            // The entry is found by id, not by reference; when no entry matches, nothing is
            // recorded but the list is still refreshed.
            fragment.viewModel.classInfoList.firstOrNull { it.id == classInfoEntity.id }?.let {
                fragment.viewModel.deletedIdList.add(it.id!!)
                fragment.viewModel.classInfoList.remove(it)
                // The main entry is handed on only when exactly one entry remains: deleting main
                // from {main, B} marks B main, while deleting it from three entries marks none.
                if (it.isMainClass && fragment.viewModel.classInfoList.size == 1) {
                    fragment.viewModel.classInfoList[0].isMainClass = true
                    // The new main flag is written to the database only for an entry whose id is
                    // above 0.
                    if (fragment.viewModel.classInfoList[0].id!! > 0) {
                        ClassScheduleDataBase.DatabaseProvider.database.classInfoDao()
                            .update(fragment.viewModel.classInfoList[0])
                    }
                }
            }
            fragment.refreshClassInfoList()

        }
    }


}
