/*
 * Checks WeekUtils week counting, with weeks that start on Monday, counted from the week that
 * holds the start date.
 */
package schedule

import androidx.databinding.ObservableField
import com.welsalia.kcb.data.bean.ClassScheduleCover
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import androidx.databinding.ObservableLong
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class WeekUtilsTest {
    /**
     * Local time at half past the given hour on a cleared Calendar; month is 1-based here, hence
     * the minus one.
     */
    private fun day(year: Int, month: Int, day: Int, hour: Int = 0): Long =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, 30) }.timeInMillis

    @Test
    fun weekNumberOfADateCountsMondayFirstWeeksFromTheStartWeek() {
        val start = day(2026, 9, 1) // a Tuesday
        assertEquals(1, WeekUtils.weeksBetween(start, day(2026, 8, 31)))      // Monday of the start week
        assertEquals(1, WeekUtils.weeksBetween(start, day(2026, 9, 6, 23)))  // its Sunday, late evening
        assertEquals(2, WeekUtils.weeksBetween(start, day(2026, 9, 7)))
        // Monday 31 August plus 98 days is Monday 7 December, and 98 / 7 = 14 weeks later, so
        // Thursday 10 December falls in week 15.
        assertEquals(15, WeekUtils.weeksBetween(start, day(2026, 12, 10)))
        assertEquals(0, WeekUtils.weeksBetween(start, day(2026, 8, 30)))     // the Sunday before: not started
    }

    @Test
    fun totalWeeksRunsFromTheStartWeekToTheEndWeek() {
        val schedule = ClassScheduleDataBase.defaultAutumnSchedule.copy(
            name = ObservableField("秋"), cover = ObservableField(ClassScheduleCover("#FFFFC17F", "class_schedule_cover_1")),
            startDate = ObservableLong(day(2026, 9, 1)), endDate = ObservableLong(day(2027, 1, 20))
        )
        // From Monday 31 August to 20 January is 142 days, and 142 / 7 = 20 whole weeks, so the
        // end date falls in week 21 and that week counts in full.
        assertEquals(21, WeekUtils.totalWeeks(schedule))
    }
}
