package com.welsalia.kcb.module.classschedule.add

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.net.AhzyApi
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.module.classschedule.add.baseinfo.cover.list.ClassScheduleCoverListFragment
import com.welsalia.kcb.module.main.home.HomeFragment
import com.welsalia.kcb.module.main.home.HomePagesTest
import com.welsalia.kcb.module.mine.vip.VipFragment
import event.RefreshScheduleEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import schedule.WeekUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The timetable wizard: base info, section times, classes and preview (J12-J18) and the rules under them. */
@RunWith(AppTestRunner::class)
class ClassScheduleAddTest : HomePagesTest() {
    private lateinit var activity: FragmentContainActivity
    private lateinit var host: ClassScheduleAddFragment
    /**
     * This reads the view model's live timetable on each use; it is non-null once the wizard has
     * opened.
     */
    private val schedule: ClassScheduleEntity get() = host.viewModel.classSchedule.value!!

    /** Opens the wizard as the timetable list's 新建 does (a fragment page in FragmentContainActivity). */
    private fun openWizard() {
        val app = RuntimeEnvironment.getApplication()
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK. Robolectric only
        // records the intent, so it is built into an activity by hand below.
        IntentBuilder(app).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }.startFragment(ClassScheduleAddFragment::class.java)
        activity = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<ClassScheduleAddFragment>().single()
        settle()
    }

    /**
     * This idles the main looper 20 times with 10 ms sleeps, about 200 ms in all, so work posted
     * back from background threads (database, coroutines) reaches the views before asserting.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    /**
     * Depth-first in layout order, including [view] itself, so first() and last() on the result
     * follow the view tree.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun texts(view: View) = find(view, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
    private fun screen() = texts(host.requireView())
    private fun tap(root: View, text: String) {
        // When several shown views carry the same text, the last one in layout order is tapped.
        find(root, TextView::class.java).last { it.isShown && it.text.toString() == text }.performClick()
        settle()
    }

    /** Taps the row whose label is [label]. */
    private fun tapRow(label: String) {
        (find(host.requireView(), TextView::class.java).first { it.text.toString() == label }.parent as View).performClick()
        settle()
    }

    /**
     * This assumes the dialog just opened is the latest one shown.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun tapInDialog(text: String) = tap(dialog().window!!.decorView, text)
    private fun pickInList(value: Int) {
        val wheel = find(dialog().window!!.decorView, OptionWheelLayout::class.java).single().wheelView
        // The wheel holds Int values and is moved by position, then the dialog is confirmed.
        wheel.setCurrentPosition(wheel.data.indexOf(value))
        tapInDialog("确定")
    }

    /**
     * Dates are compared by day only, so the time of day in the stored millis does not matter.
     */
    private fun day(time: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time)

    @Test
    fun createTimetableThroughTheWizardAndSaveItFromThePreviewOnceVip() {
        // a device of its own (the member made here stays out of the other tests' device login); logged in by device
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "wizard-vip-device")
        // With its own ANDROID_ID, this test's device login yields a member not shared with other
        // tests.
        AppTestSupport.launchMain()
        openWizard()
        assertTrue(screen().containsAll(listOf("课程表信息", "下一步", "我的课程表")))
        // The class goes straight into the wizard's list; the class editor is not involved.
        schedule.classInfoList.add(ClassInfoEntity(classScheduleId = 0).apply { name.set("高数"); isMainClass = true })
        tap(host.requireView(), "下一步")
        // Defaults are 45-minute classes with a 10-minute break from 09:00, so section 2 runs
        // 09:55-10:40.
        assertTrue(screen().containsAll(listOf("上课时间", "第1节课", "09:00-09:45", "第2节课", "09:55-10:40")))
        tap(host.requireView(), "下一步")
        assertTrue(screen().containsAll(listOf("课程", "预览", "高数")))

        tap(host.requireView(), "预览")
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(HomeFragment::class.java.name, preview.getStringExtra("INTENT_FRAGMENT_NAME"))
        assertEquals("我的课程表", preview.getParcelableExtra<ClassScheduleEntity>("class_schedule")!!.name.get())
        // once the preview has saved (its RESULT_OK below), the wizard closes with RESULT_OK for the list
        // (delivered here: Robolectric keys results by the started intent, the same for the preview and the VIP page)
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, null)
        // The wizard closes only after the preview reports RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // as on a device, the preview gets the wizard's timetable and classes through a parcel, not the same objects
        val parcel = Parcel.obtain().apply { preview.writeToParcel(this, 0); setDataPosition(0) }
        val previewActivity = Robolectric.buildActivity(FragmentContainActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup().get()
        val previewPage = previewActivity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        settle()
        assertEquals("我的课程表", previewPage.viewModel.currentSchedule.value!!.name.get())
        // a timetable refresh while the preview is open keeps its classes and weeks once each
        val weeks = previewPage.viewModel.weekList.toList()
        EventBus.getDefault().post(RefreshScheduleEvent())
        settle()
        assertEquals(listOf("高数"), previewPage.viewModel.currentSchedule.value!!.classInfoList.map { it.name.get() })
        assertEquals(weeks, previewPage.viewModel.weekList)
        // 保存 stays behind VIP for an ordinary user: nothing is stored, the VIP page opens
        previewPage.topBar!!.performClick()
        settle()
        assertEquals("该功能需要会员", ShadowToast.getTextOfLatestToast())
        // The refused save stores nothing under this name.
        assertFalse(runBlocking { ClassScheduleDataBase.DatabaseProvider.database.classScheduleDao().getAll() }.any { it.name.get() == "我的课程表" })
        val vipIntent = shadowOf(previewActivity).nextStartedActivity
        assertEquals(VipFragment::class.java.name, vipIntent.getStringExtra("INTENT_FRAGMENT_NAME"))

        // the user's order, paid by the test's own call on the server stand-in; the VIP page's "会员未收到，点这里" re-checks
        val user = AhzyCommonManager.getCurrentUser(previewActivity)!!
        runBlocking {
            KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
                .createAlipayOrder(PayOrderReq("official", packetId = user.packetId, paymentSchemeId = 1, amount = 1.0))
        }
        // The last order number is the one created just above.
        AppTestSupport.server.payOrder(AppTestSupport.server.orderNumbers().last())
        val vipPage = AppTestSupport.openPage(vipIntent)
        // The tip carries one ClickableSpan; its onClick is called directly to run the re-check.
        val tip = vipPage.findViewById<TextView>(R.id.reCheck)
        (tip.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(tip) }
        AppTestSupport.idleUntil { vipPage.isFinishing }

        // back on the preview, the save goes on: the timetable and its class are stored and the preview closes
        shadowOf(previewActivity).receiveResult(vipIntent, shadowOf(vipPage).resultCode, shadowOf(vipPage).resultIntent)
        // The preview finishes only once the save has completed.
        AppTestSupport.idleUntil { previewActivity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(previewActivity).resultCode)
        val db = ClassScheduleDataBase.DatabaseProvider.database
        val saved = runBlocking { db.classScheduleDao().getAll() }.single { it.name.get() == "我的课程表" }
        assertEquals(listOf("高数"), runBlocking { db.classInfoDao().findByClassScheduleId(saved.id!!) }.map { it.name.get() })
    }

    @Test
    fun nameAndCoverWithVipCoversBehindLoginAndVip() {
        openWizard()
        tapRow("课表名称")
        // The name dialog has exactly one EditText.
        find(dialog().window!!.decorView, EditText::class.java).single().setText("大三下学期")
        tapInDialog("确定")
        assertEquals("大三下学期", schedule.name.get())
        assertTrue(screen().contains("大三下学期"))

        tapRow("课表封面")
        val coverIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ClassScheduleCoverListFragment::class.java.name, coverIntent.getStringExtra("INTENT_FRAGMENT_NAME"))
        val coverActivity = Robolectric.buildActivity(FragmentContainActivity::class.java, coverIntent).setup().get()
        val covers = coverActivity.supportFragmentManager.fragments.filterIsInstance<ClassScheduleCoverListFragment>().single()
        settle()
        // a VIP cover asks an ordinary (not logged in) user to log in first, and is not taken
        covers.mRecyclerView.getChildAt(2).performClick()
        // Not finishing means the VIP cover was not taken.
        settle()
        assertFalse(coverActivity.isFinishing)
        // the free cover is taken and comes back to the base-info page
        covers.mRecyclerView.getChildAt(0).performClick()
        settle()
        assertTrue(coverActivity.isFinishing)
        // The cover page's result is delivered to the wizard, which applies it to the timetable.
        shadowOf(activity).receiveResult(coverIntent, Activity.RESULT_OK, shadowOf(coverActivity).resultIntent)
        settle()
        assertEquals("class_schedule_cover_1", schedule.cover.get()!!.drawableName)
        assertFalse(schedule.cover.get()!!.vip)
    }

    @Test
    fun startAndEndDates() {
        openWizard()
        // One day after the current start date is picked on the day wheel only.
        val start = Calendar.getInstance().apply { timeInMillis = schedule.startDate.get(); add(Calendar.DATE, 1) }
        tapRow("开学日期")
        val days = find(dialog().window!!.decorView, DateWheelLayout::class.java).single().let { find(it, WheelView::class.java) }
        // Index 2 of the date wheels is the day of month.
        days[2].setCurrentPosition(days[2].data.indexOf(start.get(Calendar.DAY_OF_MONTH)))
        tapInDialog("确定")
        assertEquals(day(start.timeInMillis), day(schedule.startDate.get()))
        assertTrue(screen().contains(day(start.timeInMillis)))

        val end = Calendar.getInstance().apply { timeInMillis = schedule.endDate.get(); add(Calendar.DATE, -1) }
        tapRow("结束日期")
        val endDays = find(dialog().window!!.decorView, DateWheelLayout::class.java).single().let { find(it, WheelView::class.java) }
        endDays[2].setCurrentPosition(endDays[2].data.indexOf(end.get(Calendar.DAY_OF_MONTH)))
        tapInDialog("确定")
        assertEquals(day(end.timeInMillis), day(schedule.endDate.get()))
        assertTrue(screen().contains(day(end.timeInMillis)))
    }

    /** J15 and its rules: the end date follows the total weeks, the start date follows the current week. */
    @Test
    fun totalWeeksSetTheEndDateAndCurrentWeekSetsTheStartDate() {
        openWizard()
        tapRow("学期总周数")
        pickInList(18)
        assertEquals(18, WeekUtils.totalWeeks(schedule))
        assertTrue(screen().contains("18周"))
        // 18 weeks end at the Monday of week 18, 17 weeks after the start. For example, a start on
        // 2025-09-01 ends on 2025-12-29.
        val end = Calendar.getInstance().apply { timeInMillis = schedule.startDate.get(); add(Calendar.WEEK_OF_YEAR, 17) }
        assertEquals(day(end.timeInMillis), day(schedule.endDate.get()))
        // a start on the last Monday of 2025, which the calendar counts in 2026's first week
        schedule.startDate.set(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2025-12-29")!!.time)
        // A new total re-derives the end from the start set just above.
        tapRow("学期总周数")
        pickInList(20)
        // 20 weeks from 2025-12-29: 19 × 7 = 133 days later is 2026-05-11, even though the start
        // sits in the calendar's first week of 2026.
        assertEquals("2026-05-11", day(schedule.endDate.get()))

        tapRow("当前周")
        pickInList(3)
        // Choosing week 3 moves the start date, not the week count, so today falls in week 3.
        assertEquals(3, WeekUtils.currentWeek(schedule.startDate.get()))
        assertTrue(screen().contains("第3周"))
        // The expected start is this week's Monday, two weeks back.
        val monday = Calendar.getInstance().apply {
            // Monday-first must be set before DAY_OF_WEEK. Otherwise, on a Sunday, setting Monday
            // would move forward to the next day.
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            add(Calendar.WEEK_OF_YEAR, -2)
        }
        assertEquals(day(monday.timeInMillis), day(schedule.startDate.get()))
    }

    private fun openSectionTimes() {
        openWizard()
        tap(host.requireView(), "下一步")
    }

    private fun tapButton(labelRowIndex: Int, plus: Boolean) {
        // the four period rows: 早晨, 上午, 下午, 晚上 with [-] count [+]
        val label = listOf("早晨", "上午", "下午", "晚上")[labelRowIndex]
        val row = find(host.requireView(), TextView::class.java).first { it.text.toString() == label }.parent as ViewGroup
        // The row's first ImageView is [-] and its last is [+].
        val buttons = find(row, ImageView::class.java)
        (if (plus) buttons.last() else buttons.first()).performClick()
        settle()
    }

    /** J16 and its rule: each section's time follows the period start, the class length and the break. */
    @Test
    fun sectionTimesFollowCountsAndIntervals() {
        openSectionTimes()
        tapRow("每节课时长")
        find(dialog().window!!.decorView, EditText::class.java).single().setText("40")
        tapInDialog("确定")
        // With 40-minute classes and 10-minute breaks: 09:00-09:40 and 09:50-10:30 in the morning,
        // 14:10-14:50 and 15:00-15:40 in the afternoon.
        assertTrue(screen().containsAll(listOf("40分钟", "09:00-09:40", "09:50-10:30", "14:10-14:50", "15:00-15:40")))
        tapButton(1, plus = false)
        assertEquals(3, schedule.morningClassCount.get())
        assertFalse(screen().contains("10:30-11:10"))
        // the evening's only class removed, [+] first asks the period's start time
        tapButton(3, plus = false)
        assertEquals(0, schedule.eveningClassCount.get())
        tapButton(3, plus = true)
        val pickers = find(dialog().window!!.decorView, NumberPicker::class.java)
        pickers[0].value = 19
        pickers[1].value = 0
        tapInDialog("确定")
        // Start times are stored as minutes after midnight: 19:00 is 1140.
        assertEquals(19 * 60, schedule.eveningClassStartMinute.get())
        assertEquals(1, schedule.eveningClassCount.get())
        assertTrue(screen().containsAll(listOf("第6节课", "19:00-19:40")))
    }

    /** The time-conflict rule: a class length or a section that makes periods overlap is refused and rolled back. */
    @Test
    fun overlappingSectionsAreRefused() {
        openSectionTimes()
        // 4 morning classes of 45+10 minutes from 9:00 end before the afternoon at 14:10; 90 minutes would not
        tapRow("每节课时长")
        // 4 × 45 + 3 × 10 = 210 minutes ends at 12:30. With 90 it would be 4 × 90 + 30 = 390
        // minutes, ending at 15:30, past 14:10.
        find(dialog().window!!.decorView, EditText::class.java).single().setText("90")
        tapInDialog("确定")
        assertEquals("课程时间冲突，请重新设置", ShadowToast.getTextOfLatestToast())
        // The refused length is rolled back to the previous 45.
        assertEquals(45, schedule.classMinute.get())
        assertTrue(screen().contains("45分钟"))

        // a fifth morning class (12:40-13:25) would run into an afternoon starting at 13:00: refused
        schedule.afternoonClassStartMinute.set(13 * 60)
        // Four morning classes end at 12:30, before 13:00, so there is no conflict yet. The fifth
        // would start at 9:00 + 4 × 55 = 12:40.
        assertFalse(host.viewModel.hasTimeConflict())
        tapButton(1, plus = true)
        // The refused [+] leaves the count at 4.
        assertEquals(4, schedule.morningClassCount.get())
        assertEquals("课程时间冲突，请重新设置", ShadowToast.getTextOfLatestToast())
        assertFalse(screen().contains("12:40-13:25"))
        // a start before the previous period's end is a conflict, as is a day running past midnight
        schedule.afternoonClassStartMinute.set(12 * 60)
        // An afternoon at 12:00 starts before the morning's end at 12:30.
        assertTrue(host.viewModel.hasTimeConflict())
        schedule.afternoonClassStartMinute.set(14 * 60 + 10)
        // One evening class from 23:30 lasting 45 minutes would end at 24:15, past midnight.
        schedule.eveningClassStartMinute.set(23 * 60 + 30)
        assertTrue(host.viewModel.hasTimeConflict())
    }

    /** J17: the wizard's class list opens the class editor for a class of the timetable. */
    @Test
    fun classListOpensTheClassEditor() {
        openWizard()
        val entity = schedule
        entity.classInfoList.add(com.welsalia.kcb.data.db.entity.ClassInfoEntity(classScheduleId = 0).apply { name.set("高数"); isMainClass = true })
        tap(host.requireView(), "下一步")
        tap(host.requireView(), "下一步")
        assertTrue(screen().contains("高数"))
        (find(host.requireView(), TextView::class.java).first { it.text.toString() == "高数" }.parent as View).performClick()
        settle()
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(com.welsalia.kcb.module.classinfo.add.ClassInfoAddFragment::class.java.name, editor.getStringExtra("INTENT_FRAGMENT_NAME"))
        // The editor receives a one-element list holding the tapped class.
        assertEquals("高数", editor.getParcelableArrayListExtra<com.welsalia.kcb.data.db.entity.ClassInfoEntity>("class_info_list")!!.single().name.get())
        // the editor's result replaces the class in the list
        val changed = editor.getParcelableArrayListExtra<com.welsalia.kcb.data.db.entity.ClassInfoEntity>("class_info_list")!!.single().apply { name.set("线代") }
        // The editor returns its list under the same key it was given.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("class_info_list", arrayListOf(changed)))
        settle()
        assertTrue(screen().contains("线代"))
        assertEquals(listOf("线代"), schedule.classInfoList.map { it.name.get() })
    }

    /** 添加课程 on the class list opens the class editor for a new class; what it saves joins the list. */
    @Test
    fun addClassesFromTheClassList() {
        openWizard()
        tap(host.requireView(), "下一步")
        tap(host.requireView(), "下一步")
        // This runs the editor started by 添加课程 to completion: name, one time slot, then 完成.
        // [beforeName] runs on the editor before the name is set.
        fun addClass(name: String, weekDay: String, section: String, beforeName: (FragmentContainActivity) -> Unit = {}) {
            host.requireView().click("添加课程")
            runStartedPage(activity) { editor ->
                val screen = editor.window.decorView
                beforeName(editor)
                screen.click("课程名称")
                dialogView.views().filterIsInstance<EditText>().single().setText(name)
                dialogView.click("确定")
                screen.click("添加上课时间")
                runStartedPage(editor) { time ->
                    listOf(weekDay, section, "全选", "完成").forEach { time.window.decorView.click(it) }
                }
                screen.click("完成")
            }
        }
        // Before a name is entered, the editor's 完成 is refused and the editor stays open.
        addClass("高数", "周一", "2节") { editor ->
            editor.window.decorView.click("完成")
            assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast())
            assertFalse(editor.isFinishing)
        }
        assertTrue(screen().contains("高数"))
        addClass("线代", "周三", "3节")
        assertTrue(screen().containsAll(listOf("高数", "线代")))
        // New classes are appended in the order they were added.
        assertEquals(listOf("高数", "线代"), schedule.classInfoList.map { it.name.get() })
    }
}
