/*
 * Loads every class schedule from the database as the list page's data and marks which one is
 * current.
 */
package com.welsalia.kcb.module.classschedule.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.module.base.MYBaseListViewModel
import util.PrefsHelper

class ClassScheduleListViewModel(app: Application) : MYBaseListViewModel<ClassScheduleEntity>(app) {

    /** 编辑状态下显示删除按钮 */
    val isEdit = MutableLiveData(false)

    override suspend fun fetchData(): List<ClassScheduleEntity> {
        val currentScheduleId = PrefsHelper.getLong(app, "sp_current_class_schedule_id", 0L)
        val classScheduleList = ClassScheduleDataBase.DatabaseProvider.database.classScheduleDao().getAll()
        // 与首页一样：没有找到当前课程表时用第一个
        val currentSchedule = classScheduleList.find { it.id == currentScheduleId } ?: classScheduleList.firstOrNull()
        // The saved id defaults to 0 when unset; each entity's selected flag is set by identity,
        // so exactly one is marked, or none when the list is empty.
        return classScheduleList.onEach { it.selected.set(it === currentSchedule) }
    }
}
