/*
 * Derives the end date from the total week count by moving the stored start date forward
 * totalWeeks - 1 weeks, so the start date must be set first.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo

import util.setMondayFirst
import java.util.Calendar

internal class TotalWeekChangedHandler(private val fragment: ClassScheduleAddBaseInfoFragment) :
    Function1<Int, Unit> {
    override fun invoke(totalWeeks: Int) {
        Calendar.getInstance().apply {
            timeInMillis = fragment.viewModel.classSchedule.value!!.startDate.get()
        }.also {
            setMondayFirst(it)
            // For 20 weeks this adds 19.
            it.add(Calendar.WEEK_OF_YEAR, totalWeeks - 1)
        }.also {
            fragment.viewModel.classSchedule.value!!.endDate.set(it.timeInMillis)
        }
    }
}
