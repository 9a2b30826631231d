/*
 * Makes each ScheduleClass take as many grid spans as its count, so a class covering several slots
 * fills that many cells.
 */
package com.welsalia.kcb.module.main.home

import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.kcb.data.bean.ScheduleClass

class ScheduleClassSpanSizeLookup(scheduleClasses: ArrayList<ScheduleClass>) :
    GridLayoutManager.SpanSizeLookup() {
    /**
     * Holds the caller's list itself, so later changes to that list change the span sizes.
     */
    val scheduleClasses: List<ScheduleClass> = scheduleClasses

    override fun getSpanSize(position: Int): Int {
        // Positions past the end, e.g. 5 with four classes, take one span instead of throwing.
        if (scheduleClasses.size <= position) return 1
        return scheduleClasses[position].count
    }
}
