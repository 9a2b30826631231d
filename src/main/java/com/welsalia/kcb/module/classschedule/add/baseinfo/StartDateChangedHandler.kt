/*
 * Callback that stores a picked date, in millis, as the schedule's start date.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo

internal class StartDateChangedHandler(private val fragment: ClassScheduleAddBaseInfoFragment) :
    Function1<Long, Unit> {
    override fun invoke(dateMillis: Long) {
        fragment.viewModel.classSchedule.value!!.startDate.set(dateMillis)
    }
}
