package com.welsalia.kcb.module.main.home

import com.welsalia.kcb.data.db.ClassScheduleDataBase
import kotlinx.coroutines.launch

class RenameClassCallback(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.launch {
            fragment.viewModel.classScheduleLiveData.value!!.coverList.forEach {
                if (it.name.get() == fragment.viewModel.scheduleClass?.name?.get()) {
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
