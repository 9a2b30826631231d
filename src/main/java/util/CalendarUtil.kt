/*
 * Calendar helpers: make Monday the first day of the week, or drop the time of day to leave
 * midnight.
 */
package util

import java.util.Calendar

/** 一周从星期一开始 */
fun setMondayFirst(calendar: Calendar) {
    calendar.firstDayOfWeek = Calendar.MONDAY
}

/** 清除时分秒, 只留日期 */
fun Calendar.clearTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
