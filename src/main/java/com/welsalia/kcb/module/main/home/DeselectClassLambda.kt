/*
 * Invoking this function object clears the given class's select flag by setting it to false.
 */
package com.welsalia.kcb.module.main.home

import com.welsalia.kcb.data.bean.ScheduleClass

class DeselectClassLambda(private val scheduleClass: ScheduleClass) : () -> Unit {
    override operator fun invoke() {
        scheduleClass.select.set(false)
    }
}
