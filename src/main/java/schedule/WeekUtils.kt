/*
 * Counts schedule weeks by comparing the Mondays of two dates.
 */
package schedule

import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import util.clearTime
import util.setMondayFirst
import java.util.Calendar

/**
 * 课表的周次: 一周从星期一开始, 开课日期所在的周为第 1 周
 */
object WeekUtils {

    /** 课表从开课到结课共几周 */
    @JvmStatic
    fun totalWeeks(entity: ClassScheduleEntity): Int = weeksBetween(entity.startDate.get(), entity.endDate.get())

    /** 今天是课表的第几周, 开课之前为 0 或负数 */
    @JvmStatic
    fun currentWeek(startDate: Long): Int = weeksBetween(startDate, System.currentTimeMillis())

    /** end 所在的周是从 start 所在的周起的第几周 */
    @JvmStatic
    fun weeksBetween(start: Long, end: Long): Int {
        // Rounding absorbs days that are not exactly 24 hours long. Example: a start on a
        // Wednesday and an end on the next Monday give 7 days, so week 2; an end in the week
        // before the start gives -7, so week 0.
        val days = Math.round((mondayOf(end) - mondayOf(start)) / 86_400_000.0)
        return Math.floorDiv(days, 7L).toInt() + 1
    }

    private fun mondayOf(time: Long): Long = Calendar.getInstance().run {
        setMondayFirst(this)
        timeInMillis = time
        clearTime()
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        timeInMillis
    }
}
