/*
 * Turns the chosen current week number into the schedule's start date: the Monday of the week that
 * lies currentWeek - 1 weeks before today.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo

import util.clearTime
import util.setMondayFirst
import java.util.Calendar

internal class CurWeekChangedHandler(private val fragment: ClassScheduleAddBaseInfoFragment) :
    Function1<Int, Unit> {
    override fun invoke(currentWeek: Int) {
        // 开课时间
        Calendar.getInstance().apply {
            setMondayFirst(this)
            clearTime()
            // For week 3 this moves back two weeks.
            add(Calendar.WEEK_OF_YEAR, 1 - currentWeek)
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }.also {
            fragment.viewModel.classSchedule.value!!.startDate.set(it.timeInMillis)
        }
    }
}
