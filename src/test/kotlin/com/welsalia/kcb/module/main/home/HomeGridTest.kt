package com.welsalia.kcb.module.main.home

import android.view.View
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The week grid of Home: which classes a week shows and where a slot's weekday and sections put them on screen */
class HomeGridTest : HomePagesTest() {

    /** The page Home shows after swiping to [week] */
    private fun pageOfWeek(home: HomeFragment, week: Int): View {
        // Pages are zero-based, so week n is item n - 1.
        home.mViewBinding.viewPager.currentItem = week - 1
        idle()
        val pages = home.mViewBinding.viewPager.views().filterIsInstance<RecyclerView>().first()
        // Neighbouring pages may be laid out off screen; only the page shown has left == 0.
        return (0 until pages.childCount).map { pages.getChildAt(it) }.single { it.left == 0 }
    }

    /**
     * The grid is the only RecyclerView in the page using a GridLayoutManager.
     */
    private val View.grid get() = views().filterIsInstance<RecyclerView>().single { it.layoutManager is GridLayoutManager }

    /** The grid's cell that shows [name] */
    private fun View.cell(name: String): View? =
        grid.let { grid -> (0 until grid.childCount).map { grid.getChildAt(it) }.singleOrNull { it.text(name) != null } }

    private fun View.screenX() = IntArray(2).also { getLocationOnScreen(it) }[0]

    /** Checks that [cell] stands under the header of [weekDay] and covers [sections] of the day's 8 */
    private fun assertPlace(page: View, cell: View, weekDay: String, sections: IntRange) {
        // The header text's parent spans the whole column.
        val day = page.text(weekDay)!!.parent as View
        // The cell's horizontal centre must fall within the weekday column.
        assertTrue(cell.screenX() + cell.width / 2 in day.screenX() until day.screenX() + day.width)
        // Each of the 8 sections is an equal share of the grid height; a 2 px tolerance absorbs
        // rounding.
        val row = page.grid.height / 8f
        // For example, sections 3..3 give top = 2 rows and height = 1 row.
        assertEquals((sections.first - 1) * row, cell.top.toFloat(), 2f)
        assertEquals(sections.count() * row, cell.height.toFloat(), 2f)
    }

    @Test
    fun aWeekShowsOnlyTheClassesOfThatWeekInTheirWeekdayAndSections() {
        val schedule = schedule()
        runBlocking {
            // 高等数学 runs on Monday, sections 1-2, in weeks 1-8; 大学物理 runs on Wednesday, section 3,
            // in weeks 9-16.
            database.classInfoDao().insert(ClassInfoEntity(null, schedule.id!!, ObservableField("高等数学"), weekDayList = mutableListOf(1), classList = mutableListOf(1, 2), weekList = (1..8).toMutableList()))
            database.classInfoDao().insert(ClassInfoEntity(null, schedule.id!!, ObservableField("大学物理"), weekDayList = mutableListOf(3), classList = mutableListOf(3), weekList = (9..16).toMutableList()))
        }
        val (_, home) = openHome()

        // 8 sections a day (1 early, 4 morning, 2 afternoon, 1 evening), weekdays in columns from Monday
        val week3 = pageOfWeek(home, 3)
        // 7 days × 8 sections = 56 slots. A class spanning two sections takes one cell instead of
        // two, giving 55.
        assertEquals(7 * 8 - 1, week3.grid.childCount)
        assertPlace(week3, week3.cell("高等数学")!!, "周一", 1..2)
        assertNull(week3.cell("大学物理"))

        val week10 = pageOfWeek(home, 10)
        // In week 10 only the one-section class shows, so the grid has all 56 cells.
        assertEquals(7 * 8, week10.grid.childCount)
        assertPlace(week10, week10.cell("大学物理")!!, "周三", 3..3)
        assertNull(week10.cell("高等数学"))
    }
}
