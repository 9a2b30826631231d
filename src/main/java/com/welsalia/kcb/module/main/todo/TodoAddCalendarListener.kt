package com.welsalia.kcb.module.main.todo

import android.widget.CalendarView
import com.welsalia.kcb.databinding.DialogTodoAddBinding
import com.haibin.calendarview.Calendar
import logging.AppLogger

//选择的日历时间
class TodoAddCalendarListener(
    private val binding: DialogTodoAddBinding
) :
    CalendarView.OnDateChangeListener,
    com.haibin.calendarview.CalendarView.OnCalendarSelectListener {
    override fun onCalendarSelect(
        calendar: Calendar,
        isClick: Boolean
    ) {
        // Selections that are not clicks (isClick false) leave the button text unchanged.
        if (isClick) {
            AppLogger.log("onCalendarSelect, calendar: ${calendar}, isClick: $isClick")
            calendar.run {
                // A month or day below 10 gets a leading zero, so month 3 becomes "03".
                binding.timeBtn.text =
                    "$year" +
                            "年" +
                            (if (month < 10) "0$month" else month) +
                            "月" +
                            (if (day < 10) "0$day" else day) +
                            "日"
            }
        }
    }

    /**
     * Out-of-range picks are ignored.
     */
    override fun onCalendarOutOfRange() {}
    override fun onSelectedDayChange(
        view: CalendarView,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // Changes from the platform CalendarView are only logged.
        AppLogger.log("onSelectedDayChange, view: $view, year: $year, month: $month, dayOfMonth: $dayOfMonth")
    }
}
