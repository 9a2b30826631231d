package com.welsalia.kcb.module.main.todo

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TabWidget
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.haibin.calendarview.CalendarView
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.TodoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import util.clearTime
import java.util.Calendar

/** The Todo tab: day list and calendar marks (J20), add (J21), change date (J22), done (J23), delete (J24). */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TodoFragmentTest {
    /**
     * The getter reads the database from the provider on every use, rather than keeping one
     * instance.
     */
    private val dao get() = ClassScheduleDataBase.DatabaseProvider.database.todoDao()
    private lateinit var page: TodoFragment

    private val today = Calendar.getInstance().apply { clearTime() }
    /** Another day of this month. */
    private val otherDay = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) < 28) 1 else -1) }

    private fun save(content: String, day: Calendar) = runBlocking {
        TodoEntity(content = ObservableField(content), time = ObservableLong(day.timeInMillis)).also { it.id = dao.insert(it) }
    }

    private fun stored() = runBlocking { dao.getAllTodos() }

    /** Opens the app to its main screen and taps the Todo tab (tab 0). */
    private fun openTodoPage() {
        val main = AppTestSupport.launchMain()
        main.findViewById<TabWidget>(android.R.id.tabs).getChildTabViewAt(0).performClick()
        AppTestSupport.idleUntil { main.supportFragmentManager.fragments.any { it is TodoFragment && it.view != null } }
        page = main.supportFragmentManager.fragments.filterIsInstance<TodoFragment>().single()
        settle()
    }

    /** Runs the main looper until the database work and re-binds are done, and lays the screen out. */
    private fun settle() {
        // Ten rounds of idling let chained database work and rebinds finish before the layout
        // pass.
        repeat(10) { AppTestSupport.idle() }
        layOut(page.requireActivity().window.decorView)
        AppTestSupport.idle()
    }

    private fun layOut(root: View) {
        // The width is exactly 1080 and the height is at most 1920. This gives every view a
        // definite size before tapDay and marked divide it into cells.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : View> find(view: View, type: Class<T>): List<T> = when {
        // A matching view is returned without searching inside it.
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun listTexts() = texts(page.mRecyclerView)
    private fun pageTexts() = texts(page.requireView())
    private fun item(index: Int = 0) = page.mRecyclerView.getChildAt(index)
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun click(dialog: Dialog, text: String) {
        // The last match is used, so when a label appears more than once, the one latest in
        // traversal order gets the click.
        find(dialog.window!!.decorView, TextView::class.java).last { it.text.toString() == text }.performClick()
        settle()
    }

    private fun calendar(root: View = page.requireView()) = find(root, CalendarView::class.java).single()

    /** Taps [day] in the month grid of [calendarView] (weeks start on Sunday). */
    private fun tapDay(calendarView: CalendarView, day: Calendar) {
        // Child 1 of the CalendarView is treated as its month grid, the same view marked() casts
        // to CustomMonthView.
        val monthView = calendarView.getChildAt(1)
        layOut(calendarView.rootView)
        val first = (day.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // DAY_OF_WEEK is 1 for Sunday, so the first of the month sits at column DAY_OF_WEEK − 1.
        // For a month starting on a Wednesday (4), day 10 gives index 3 + 9 = 12.
        val index = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1
        val cellWidth = monthView.width / 7f
        val cellHeight = monthView.height / 6f
        // Index 12 gives column 5 and row 1, so the touch lands at 5.5 cell widths and 1.5 cell
        // heights.
        val x = (index % 7 + 0.5f) * cellWidth
        val y = (index / 7 + 0.5f) * cellHeight
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point and time make a single tap.
        monthView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        monthView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** Whether the page's calendar draws the todo mark under [day]. */
    private fun marked(day: Calendar): Boolean {
        val monthView = calendar().getChildAt(1) as CustomMonthView
        // The month view is drawn into an ARGB bitmap so one pixel can be read back.
        val bitmap = Bitmap.createBitmap(monthView.width, monthView.height, Bitmap.Config.ARGB_8888)
        monthView.draw(Canvas(bitmap))
        val first = (day.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val index = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1
        val cellWidth = monthView.width / 7
        val cellHeight = monthView.height / 6
        val x = index % 7 * cellWidth + cellWidth / 2
        // This uses integer arithmetic: x is the cell's horizontal centre, and y is three marker
        // offsets above the cell's bottom edge. The day counts as marked only if that pixel
        // exactly matches markerPaint's colour.
        val y = index / 7 * cellHeight + cellHeight - monthView.markerOffset * 3
        return bitmap.getPixel(x, y) == monthView.markerPaint.color
    }

    @Test
    fun dayListShowsTheSelectedDaysTodosAndTheCalendarMarksDaysWithTodos() {
        save("交作业", today)
        save("去图书馆", otherDay)
        openTodoPage()

        assertEquals(listOf("交作业"), listTexts().filter { it == "交作业" || it == "去图书馆" })
        assertTrue(marked(today))
        assertTrue(marked(otherDay))

        tapDay(calendar(), otherDay)
        // Tapping a day must store its midnight milliseconds as selectedTime.
        assertEquals(otherDay.timeInMillis, page.viewModel.selectedTime.value)
        assertTrue("去图书馆" in listTexts())
        assertFalse("交作业" in listTexts())
    }

    @Test
    fun addDialogSavesContentDateAndMinutes() {
        openTodoPage()
        assertTrue("暂无待办" in pageTexts())
        assertFalse(marked(today))

        // The add button is found by its content description, and single() requires exactly one
        // match.
        val add = ArrayList<View>().also { page.requireView().findViewsWithText(it, "添加待办", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        add.performClick()
        settle()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.contentEdit).setText("背单词")
        // the duration row opens the minute input
        (dialog.findViewById<TextView>(R.id.minute).parent as View).performClick()
        settle()
        val minuteDialog = latestDialog()
        // The minute input dialog must hold exactly one EditText.
        find(minuteDialog.window!!.decorView, EditText::class.java).single().setText("45")
        click(minuteDialog, "确定")
        assertEquals("45", dialog.findViewById<TextView>(R.id.minute).text.toString())
        click(dialog, "确定")

        val todo = stored().single()
        assertEquals(listOf("背单词", 45, today.timeInMillis, 0), listOf(todo.content.get(), todo.minutes.get(), todo.time.get(), todo.status.get()))
        assertFalse(dialog.isShowing)
        // The list shows the minutes with a "min" suffix.
        assertTrue(listTexts().containsAll(listOf("背单词", "45min")))
        assertTrue(marked(today))
    }

    @Test
    fun aTodoSavedOnADayShowsOnThatDayOnlyAndMarksIt() {
        openTodoPage()
        // onClickAdd is called directly rather than tapping the button.
        page.onClickAdd(page.requireView())
        settle()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.contentEdit).setText("体检")
        tapDay(calendar(dialog.window!!.decorView), otherDay)
        click(dialog, "确定")

        assertEquals(otherDay.timeInMillis, stored().single().time.get())
        assertFalse("体检" in listTexts())
        assertTrue(marked(otherDay))
        assertFalse(marked(today))
        tapDay(calendar(), otherDay)
        assertTrue("体检" in listTexts())
    }

    @Test
    fun emptyContentIsRefused() {
        openTodoPage()
        page.onClickAdd(page.requireView())
        settle()
        val dialog = latestDialog()
        click(dialog, "确定")

        // An empty entry is refused with a toast, the dialog stays open and nothing is stored.
        assertEquals("请输入待办事项", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertTrue(stored().isEmpty())
    }

    @Test
    fun clockChangesTheTodosDate() {
        val todo = save("还书", today)
        openTodoPage()
        item().findViewById<View>(R.id.clock_img).performClick()
        settle()
        val dialog = latestDialog()
        // turn the year wheel one on: the same day next year
        val years = find(dialog.window!!.decorView, DateWheelLayout::class.java).single().getChildAt(0) as WheelView
        // Moving the year wheel one step forward keeps the month and day.
        years.setCurrentPosition(years.currentPosition + 1)
        click(dialog, "确定")

        val nextYear = (today.clone() as Calendar).apply { add(Calendar.YEAR, 1) }
        // Only the year of the stored time changes.
        assertEquals(nextYear.timeInMillis, stored().single { it.id == todo.id }.time.get())
        assertFalse("还书" in listTexts())
        assertFalse(marked(today))
    }

    @Test
    fun checkMarksTheTodoDone() {
        val todo = save("跑步", today)
        openTodoPage()
        val check = item().findViewById<ViewGroup>(R.id.chk_image)
        check.performClick()
        settle()

        // A tap on the check area sets status to 1.
        assertEquals(1, stored().single { it.id == todo.id }.status.get())
        val done = page.requireContext().getDrawable(R.drawable.ic_todo_done)!!
        // Drawables are compared by constantState, because each load returns a new Drawable
        // object.
        assertEquals(done.constantState, (check.getChildAt(0) as ImageView).drawable.constantState)
    }

    @Test
    fun deleteRemovesTheTodoAfterConfirming() {
        save("开会", today)
        openTodoPage()
        item().findViewById<View>(R.id.deleteT).performClick()
        settle()
        val dialog = latestDialog()
        // The confirmation dialog must show the delete question before 确认 is tapped.
        assertTrue("确认删除该待办事项吗？" in texts(dialog.window!!.decorView))
        click(dialog, "确认")

        assertTrue(stored().isEmpty())
        assertFalse("开会" in listTexts())
        // After the delete, the empty text returns and today loses its mark.
        assertTrue("暂无待办" in pageTexts())
        assertFalse(marked(today))
    }
}
