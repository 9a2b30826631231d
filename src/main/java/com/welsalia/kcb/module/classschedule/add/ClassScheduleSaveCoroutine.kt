package com.welsalia.kcb.module.classschedule.add

import kotlinx.coroutines.CoroutineScope

class ClassScheduleSaveCoroutine constructor(private val viewModel: ClassScheduleAddViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val classSchedule = viewModel.classSchedule.value!!
        classSchedule.loadClassInfoList()
    }

}
