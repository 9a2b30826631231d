/*
 * Tests the Home timetable screen from start to finish. Each test builds a timetable of two
 * classes with the inherited schedule and slot helpers, opens Home, and taps a cell to open the
 * class sheet. It then drives the sheet, or a page the sheet starts, and reads the stored slots
 * back to check the edit. Stored changes arrive after the UI acts, so every check on stored data
 * first polls with waitUntil. mathSlots limits the check to the class each edit targets, and the
 * checks on 大学英语 confirm that edits do not reach the other class.
 */
package com.welsalia.kcb.module.main.home

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.kcb.data.bean.ScheduleClass
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import schedule.WeekUtils
import java.util.Calendar

class HomeTimetableTest : HomePagesTest() {

    /** A timetable with 高等数学 on Monday 1-2 (its main slot) and Wednesday 3-4, and 大学英语 on Tuesday 1 */
    private fun timetable() = schedule().also {
        slot(it, "高等数学", 1, listOf(1, 2), true)
        slot(it, "高等数学", 3, listOf(3, 4), false)
        slot(it, "大学英语", 2, listOf(1), true)
    }

    /** Opens Home and taps the cell of 高等数学, which opens its detail sheet */
    private fun openMathSheet(): Pair<FragmentActivity, HomeFragment> {
        val (activity, home) = openHome()
        home.mViewBinding.viewPager.click("高等数学")
        // Waiting until selectedClass is set stops callers from using dialogView before the tap
        // has been handled. The activity is returned so tests can follow the pages the sheet
        // starts.
        waitUntil { home.viewModel.selectedClass != null }
        return activity to home
    }

    private fun mathSlots(schedule: com.welsalia.kcb.data.db.entity.ClassScheduleEntity) =
        slotsOf(schedule).filter { it.name.get() == "高等数学" }

    @Test
    fun firstLaunchMakesTheDefaultTimetableAndShowsItWeekByWeek() {
        val (_, home) = openHome()
        // single() also asserts that a first launch stores exactly one timetable.
        val stored = runBlocking { database.classScheduleDao().getAll() }.single()
        val month = Calendar.getInstance().get(Calendar.MONTH)
        // Calendar.MONTH counts from 0. So January (0) and September to December (8 to 11) expect
        // 秋季课程表, and February to August (1 to 7) expect 春季课程表.
        assertEquals(if (month == 0 || month > 7) "秋季课程表" else "春季课程表", stored.name.get())
        val pager = home.mViewBinding.viewPager
        // The pager holds one page for each week of the term.
        assertEquals(WeekUtils.totalWeeks(stored), pager.adapter!!.itemCount)
        val thisWeek = WeekUtils.currentWeek(stored.startDate.get())
        // Today may fall before the first week or after the last week, so the current-week checks
        // run only when today's week is inside the term.
        if (thisWeek in 1..WeekUtils.totalWeeks(stored)) {
            assertEquals(thisWeek, home.viewModel.currentWeek.value)
            assertNotNull(pager.text("今"))
        }
        // Page indexes start at 0 and week numbers start at 1, so page 1 must report week 2.
        pager.currentItem = 1
        idle()
        assertEquals(2, home.viewModel.currentWeek.value)
    }

    @Test
    fun tappingAClassOpensItsSheetWithItsTimeSlots() {
        timetable()
        openMathSheet()
        assertNotNull(dialogView.text("高等数学"))
        dialogView.click("时间地点")
        // The sheet's only RecyclerView is the slot list, and it should hold the Monday and
        // Wednesday slots of 高等数学.
        val slots = dialogView.views().filterIsInstance<RecyclerView>().single()
        assertEquals(2, slots.adapter!!.itemCount)
    }

    @Test
    fun renamingAClassRenamesAllItsSlots() {
        val schedule = timetable()
        openMathSheet()
        dialogView.click("课程名称")
        dialogView.views().filterIsInstance<EditText>().single().setText("线性代数")
        dialogView.click("确定")
        // The rename must reach both slots, the main one and the Wednesday one, while the single
        // 大学英语 slot keeps its name.
        waitUntil { slotsOf(schedule).count { it.name.get() == "线性代数" } == 2 }
        assertEquals(1, slotsOf(schedule).count { it.name.get() == "大学英语" })
    }

    @Test
    fun changingTheColourOfAClassChangesAllItsSlots() {
        val schedule = timetable()
        val (activity, _) = openMathSheet()
        dialogView.click("颜色和图标")
        runStartedPage(activity) { page ->
            val basicColours = page.window.decorView.views().filterIsInstance<RecyclerView>().first()
            basicColours.getChildAt(2).performClick()
            idle()
            page.onBackPressed()
        }
        // One pick must set the same bgColor and icon on every 高等数学 slot. The 大学英语 check proves
        // the change stops at the class's own slots.
        waitUntil { mathSlots(schedule).all { it.bgColor.get() == "#CBE5F7" } }
        assertTrue(mathSlots(schedule).all { it.icon.get() == "food_1" })
        assertEquals("#A2C5EB", slotsOf(schedule).single { it.name.get() == "大学英语" }.bgColor.get())
    }

    @Test
    fun editingATimeSlotSavesWeekdaysPlaceAndTeacher() {
        val schedule = timetable()
        val (activity, _) = openMathSheet()
        dialogView.click("时间地点")
        // Tapping 周一 in the slot list opens the editor for the Monday slot, which is then finished
        // with 完成.
        dialogView.click("周一")
        runStartedPage(activity) { page ->
            val screen = page.window.decorView
            screen.click("周五")
            screen.click("上课地点")
            dialogView.views().filterIsInstance<EditText>().single().setText("教二 202")
            dialogView.click("确定")
            screen.click("任课老师")
            dialogView.views().filterIsInstance<EditText>().single().setText("李老师")
            dialogView.click("确定")
            screen.click("完成")
        }
        waitUntil { mathSlots(schedule).any { it.place.get() == "教二 202" } }
        // The edited slot is still the main one. 周五 is added to the Monday it already had, giving
        // [1, 5], while its classes stay [1, 2].
        val edited = mathSlots(schedule).single { it.isMainClass }
        assertEquals(listOf(1, 5), edited.weekDayList)
        assertEquals(listOf(1, 2), edited.classList)
        assertEquals("李老师", edited.teacher.get())
    }

    @Test
    fun addingATimeSlotStoresItForTheClass() {
        val schedule = timetable()
        val (activity, _) = openMathSheet()
        dialogView.click("添加上课时间")
        runStartedPage(activity) { page ->
            val screen = page.window.decorView
            screen.click("周五")
            screen.click("6节")
            screen.click("全选")
            screen.click("完成")
        }
        // Three slots means the two original ones plus the new one.
        waitUntil { mathSlots(schedule).size == 3 }
        val added = mathSlots(schedule).single { it.weekDayList == listOf(5) }
        assertEquals(listOf(6), added.classList)
        // 全选 must select every week from 1 to totalWeeks of the timetable.
        assertEquals((1..WeekUtils.totalWeeks(schedule)).toList(), added.weekList)
        // A positive id shows the new slot was inserted and given a key.
        assertTrue(added.id!! > 0)
    }

    @Test
    fun deletingTheMainTimeSlotKeepsTheOtherAsMain() {
        val schedule = timetable()
        openMathSheet()
        dialogView.click("时间地点")
        dialogView.click("删除")
        dialogView.click("确定")
        // Once the delete is confirmed, only one slot of the class remains.
        waitUntil { mathSlots(schedule).size == 1 }
        val left = mathSlots(schedule).single()
        assertEquals(listOf(3), left.weekDayList)
        // The Wednesday slot that is left (weekday 3) must take over the main flag, so the class
        // still has a main slot.
        assertTrue(left.isMainClass)
    }

    @Test
    fun deletingAClassDeletesAllItsSlotsAndItsCells() {
        val schedule = timetable()
        val (_, home) = openMathSheet()
        dialogView.click("删除课程")
        dialogView.click("确定")
        waitUntil { mathSlots(schedule).isEmpty() }
        assertEquals(1, slotsOf(schedule).size)
        waitUntil { home.mViewBinding.viewPager.text("高等数学") == null }
        // The last RecyclerView inside the pager is taken as the week grid. Its list also holds
        // cells with no name, and those are dropped before comparing.
        val grid = home.mViewBinding.viewPager.views().filterIsInstance<RecyclerView>().last()
        @Suppress("UNCHECKED_CAST")
        val cells = (grid.adapter as CommonAdapter<ScheduleClass>).currentList.map { it.name.get() }
        assertEquals(listOf("大学英语"), cells.filterNot { it.isNullOrEmpty() })
    }

    @Test
    fun checkingInMarksTheClassSessionsSigned() {
        val schedule = timetable()
        openMathSheet()
        // Before check-in the sheet shows only 未签到.
        assertNull(dialogView.text("已签到"))
        dialogView.click("未签到")
        assertNotNull(dialogView.text("已签到"))
        waitUntil { mathSlots(schedule).single { it.isMainClass }.signClassList.isNotEmpty() }
        val signs = mathSlots(schedule).single { it.isMainClass }.signClassList
        // Each entry is compared only from its first comma onward, so the text before the comma is
        // not checked. Exactly two entries are expected, in this order.
        assertEquals(listOf(",1,1", ",1,2"), signs.map { it.substring(it.indexOf(',')) })
    }
}
