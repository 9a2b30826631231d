/*
 * Drives the timetable list reached from Home's title and checks each action against Home's view
 * model, the stored rows and shared preferences. openListFromHome launches the main screen, waits
 * for Home's current timetable, stores a second timetable with one class, taps the title and waits
 * until both timetables show as rows. Each test must call it first, because it sets the lateinit
 * home and list fields that row() and the checks read. Rows are found by the texts they show,
 * through a depth-first walk of the view tree.
 */
package com.welsalia.kcb.module.classschedule.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ClassScheduleCover
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddFragment
import com.welsalia.kcb.module.main.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.sharedPrefs

/** J19: the timetable list opened from the Home page's title: switch, edit, delete (and delete the current one). */
@RunWith(AppTestRunner::class)
class ClassScheduleListTest {
    /**
     * A getter, so every access reads the provider's database at that moment rather than one
     * captured when the test instance was built.
     */
    private val database get() = ClassScheduleDataBase.DatabaseProvider.database
    private lateinit var home: HomeFragment
    private lateinit var list: ClassScheduleListFragment

    /**
     * A matching view is returned without searching inside it; only non-matching ViewGroups are
     * descended.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * Only shown views count, so a hidden delete button's text stays out until the row reveals it.
     */
    private fun texts(view: View) = find(view, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    /** The row of the list showing [name]. */
    private fun row(name: String): View = (0 until list.mRecyclerView.childCount).map { list.mRecyclerView.getChildAt(it) }
        .single { texts(it).contains(name) }

    /**
     * runBlocking runs the suspending DAO call to completion on the test thread.
     */
    private fun stored() = runBlocking { database.classScheduleDao().getAll() }

    /** Main screen → Home's title → the timetable list, with a second timetable stored besides the default one. */
    private fun openListFromHome() {
        val main = AppTestSupport.launchMain()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        AppTestSupport.idleUntil { home.viewModel.currentSchedule.value != null }
        runBlocking {
            // The start and end dates are copied from the current timetable, so both timetables
            // cover the same term.
            val second = ClassScheduleEntity(
                null, ObservableField("考研课表"), ObservableField(ClassScheduleCover("#FFA2D3DA", "class_schedule_cover_3")),
                ObservableLong(home.viewModel.currentSchedule.value!!.startDate.get()), ObservableLong(home.viewModel.currentSchedule.value!!.endDate.get()),
                ObservableInt(45), ObservableInt(10), ObservableInt(0), ObservableInt(0), ObservableInt(4), ObservableInt(8 * 60),
                ObservableInt(4), ObservableInt(14 * 60), ObservableInt(0), ObservableInt(0)
            )
            // insert returns the new row id, which the class below needs as its timetable id.
            second.id = database.classScheduleDao().insert(second)
            // This single class lets deletingTheCurrentTimetable check that deleting a timetable
            // also removes its classes.
            database.classInfoDao().insert(ClassInfoEntity(null, second.id!!).apply { name.set("政治") })
        }
        home.topBar!!.performClick()
        val activity = AppTestSupport.followToPage(main)
        list = activity.supportFragmentManager.fragments.filterIsInstance<ClassScheduleListFragment>().single()
        // Two rows means the default timetable plus the one inserted above.
        AppTestSupport.idleUntil { list.mRecyclerView.childCount == 2 }
    }

    @Test
    fun switchEditAndDeleteTimetables() {
        openListFromHome()
        val defaultName = home.viewModel.currentSchedule.value!!.name.get()!!
        // contains compares whole texts, so the 使用 check below matches only a view showing exactly
        // 使用, not 使用中.
        assertTrue(texts(row(defaultName)).contains("使用中"))
        assertTrue(texts(row("考研课表")).contains("使用"))

        // switch: the Home grid follows
        row("考研课表").findViewById<View>(R.id.use).performClick()
        AppTestSupport.idleUntil { home.viewModel.currentSchedule.value!!.name.get() == "考研课表" }
        assertTrue(texts(row("考研课表")).contains("使用中"))
        // The pref must hold the switched timetable's id; 0 is only the fallback when the key is
        // absent.
        assertEquals(stored().single { it.name.get() == "考研课表" }.id, list.requireContext().sharedPrefs().getLong("sp_current_class_schedule_id", 0))

        // edit: the wizard opens with the timetable
        row(defaultName).performClick()
        // A tap on the row itself, not on its use button, starts the wizard with that timetable as
        // an extra.
        val wizard = shadowOf(list.requireActivity()).nextStartedActivity
        assertEquals(ClassScheduleAddFragment::class.java.name, wizard.getStringExtra("INTENT_FRAGMENT_NAME"))
        assertEquals(defaultName, wizard.getParcelableExtra<ClassScheduleEntity>("class_schedule")!!.name.get())

        // delete: a long press shows the delete buttons, the dialog confirms
        assertFalse(row(defaultName).findViewById<View>(R.id.delete).isShown)
        // The long press reveals the delete button that was hidden just above.
        row(defaultName).performLongClick()
        AppTestSupport.idle()
        row(defaultName).findViewById<View>(R.id.delete).performClick()
        AppTestSupport.idle()
        // single fails unless the dialog shows exactly one 确认.
        find(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java).single { it.text.toString() == "确认" }.performClick()
        AppTestSupport.idleUntil { list.mRecyclerView.childCount == 1 }
        assertEquals(listOf("考研课表"), stored().map { it.name.get() })
        // The deleted timetable was not current, so Home keeps 考研课表.
        assertEquals("考研课表", home.viewModel.currentSchedule.value!!.name.get())
    }

    /** Deleting the current timetable deletes its classes, and Home and the list move to the one left. */
    @Test
    fun deletingTheCurrentTimetable() {
        openListFromHome()
        val defaultName = home.viewModel.currentSchedule.value!!.name.get()!!
        // Switching first makes the timetable deleted below the current one.
        row("考研课表").findViewById<View>(R.id.use).performClick()
        AppTestSupport.idleUntil { home.viewModel.currentSchedule.value!!.name.get() == "考研课表" }
        val deletedId = stored().single { it.name.get() == "考研课表" }.id!!

        row("考研课表").performLongClick()
        AppTestSupport.idle()
        row("考研课表").findViewById<View>(R.id.delete).performClick()
        AppTestSupport.idle()
        find(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java).single { it.text.toString() == "确认" }.performClick()
        // Both conditions are awaited because the list and Home update separately.
        AppTestSupport.idleUntil { list.mRecyclerView.childCount == 1 && home.viewModel.currentSchedule.value!!.name.get() == defaultName }
        assertEquals(listOf(defaultName), stored().map { it.name.get() })
        // Uses the id captured before deletion, since the row itself is gone.
        assertTrue(runBlocking { database.classInfoDao().findByClassScheduleId(deletedId) }.isEmpty())
        assertTrue(texts(row(defaultName)).contains("使用中"))
        // The pref now points at the only remaining timetable.
        assertEquals(stored().single().id, list.requireContext().sharedPrefs().getLong("sp_current_class_schedule_id", 0))
    }
}
