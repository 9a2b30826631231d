/*
 * Custom week-header bar for the haibin CalendarView that inflates its label row into itself. It
 * relabels the children when the week's start day changes. It also highlights one child for each
 * selected date and keeps that index in selectedIndex, so the next selection can clear it. Both
 * overrides reach child index 6 and cast to TextView, so there must be at least seven children and
 * every child must be a TextView.
 */
package com.welsalia.kcb.module.main.todo

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.welsalia.kcb.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekBar

//自定义周次栏
@SuppressLint("ViewConstructor")
class CustomWeekBar(context: Context?) : WeekBar(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_week_bar, this, true)
    }

    /**
     * Index of the child that is currently highlighted. It starts at 0, so the first
     * onDateSelected call clears child 0.
     */
    private var selectedIndex = 0

    override fun onWeekStartChange(mode: Int) {
        for (i in 0 until childCount) {
            val view = getChildAt(i) as TextView
            // 按一周的起始方式错位取星期文字
            val text = when (mode) {
                1 -> {
                    val weeks = context.resources.getStringArray(R.array.chinese_week_string_array)
                    weeks[i]
                }
                2 -> {
                    val weeks = context.resources.getStringArray(R.array.chinese_week_string_array)
                    // Mode 2 shifts each label one step forward and wraps at the end, so i = 6
                    // shows weeks[0].
                    weeks[if (i == 6) 0 else i + 1]
                }
                else -> {
                    val weeks = context.resources.getStringArray(R.array.chinese_week_string_array)
                    // Any other mode shifts each label one step back, so child 0 shows weeks[6].
                    weeks[if (i == 0) 6 else i - 1]
                }
            }
            view.text = text
        }
    }

    override fun onDateSelected(calendar: Calendar, mode: Int) {
        getChildAt(selectedIndex).isSelected = false

        // Worked example: week 3 in mode 2 gives index 4, then 4 - 2 = 2. Week 0 in mode 2 gives
        // index 1, which wraps to 6.
        var index = calendar.week + 1

        // 按一周的起始方式换算选中项的位置
        index = when (mode) {
            1 -> index - 1
            2 -> if (index == 1) 6 else index - 2
            else -> if (index == 7) 0 else index
        }

        getChildAt(index).isSelected = true
        selectedIndex = index
    }

}
