/*
 * Suspending function object that asks the view model's class schedule to load its class-info
 * list; classSchedule must already hold a value, or the non-null assertion throws.
 */
package com.welsalia.kcb.module.classschedule.add

import kotlinx.coroutines.CoroutineScope

class ClassInfoListLoadCoroutine constructor(private val viewModel: ClassScheduleAddViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val classSchedule = viewModel.classSchedule.value!!
        classSchedule.loadClassInfoList()
    }

}
