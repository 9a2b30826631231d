package com.welsalia.kcb.module.main.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableField
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.FragmentActivity
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app with its own MyApplication (AppTestRunner: backend stand-in, Koin, a new database), opens the main
 * screen on its Home tab, or a timetable page the way IntentBuilder opens it (FragmentContainActivity).
 */
@RunWith(AppTestRunner::class)
abstract class HomePagesTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val database get() = ClassScheduleDataBase.DatabaseProvider.database

    /** The main screen, on its Home tab */
    fun openHome(): Pair<FragmentActivity, HomeFragment> {
        val main = AppTestSupport.launchMain()
        // single() fails when the main screen holds no HomeFragment or more than one.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Until the pager has an adapter it has no pages, so clicks and text lookups in it would
        // find nothing.
        waitUntil { home.mViewBinding.viewPager.adapter != null }
        return main to home
    }

    fun idle() = AppTestSupport.idle()

    fun waitUntil(condition: () -> Boolean) = AppTestSupport.idleUntil(condition)

    /** Opens [page] in FragmentContainActivity, as IntentBuilder.startFragment does */
    fun open(page: Class<*>, extras: Bundle = Bundle()): FragmentContainActivity =
        open(Intent(app, FragmentContainActivity::class.java).putExtras(extras).putExtra("INTENT_FRAGMENT_NAME", page.name))

    fun open(intent: Intent): FragmentContainActivity = AppTestSupport.openPage(intent)

    /** Runs the page [from] started for a result, lets [use] work in it and hands its result back to [from] */
    fun runStartedPage(from: Activity, use: (FragmentContainActivity) -> Unit) {
        // The !! fails the test when from started no activity for a result.
        val started = shadowOf(from).nextStartedActivityForResult!!
        val page = open(started.intent)
        use(page)
        // The result is read only once the page is finishing, so resultCode and resultIntent hold
        // what the page set.
        waitUntil { page.isFinishing }
        // by its own request code: Robolectric keys receiveResult by the intent, the same for every page opened in FragmentContainActivity
        shadowOf(from).callOnActivityResult(started.requestCode, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        idle()
    }

    /**
     * Depth first, each group listed before its children, so text() and click() take the first
     * match in that order.
     */
    fun View.views(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).views() } else listOf(this)

    /** The view showing [text], or the first line of its text */
    fun View.text(text: String): TextView? = views().filterIsInstance<TextView>().let { views -> views.firstOrNull { it.text?.toString() == text } ?: views.firstOrNull { it.text?.toString()?.startsWith("$text\n") == true } }

    /** Clicks the view showing [text], or its nearest clickable parent */
    fun View.click(text: String) {
        var view: View? = text(text) ?: throw AssertionError("no view shows $text")
        // Walks up to the first ancestor with a click listener, since a label inside a clickable
        // row has none of its own; view!! fails when no ancestor has one.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    val dialogView: View get() = ShadowDialog.getLatestDialog()!!.window!!.decorView

    fun schedule(): ClassScheduleEntity = runBlocking {
        // With id null the insert adds a new row, and its returned key is written back so slots
        // can refer to this timetable.
        val schedule = ClassScheduleDataBase.defaultAutumnSchedule.copy(id = null, name = ObservableField("大二上"))
        schedule.id = database.classScheduleDao().insert(schedule)
        schedule
    }

    fun slot(schedule: ClassScheduleEntity, name: String, weekDay: Int, sections: List<Int>, main: Boolean) = runBlocking {
        // Every slot runs in weeks 1 to 25 with colour #A2C5EB and icon food_1, which the colour
        // test compares against.
        val slot = ClassInfoEntity(
            null, schedule.id!!, ObservableField(name), ObservableField("#A2C5EB"), mutableListOf(weekDay), sections.toMutableList(),
            ObservableField("教一 101"), ObservableField("王老师"), (1..25).toMutableList(), ObservableField("food_1"), main
        )
        slot.id = database.classInfoDao().insert(slot)
        slot
    }

    fun slotsOf(schedule: ClassScheduleEntity) = runBlocking { database.classInfoDao().findByClassScheduleId(schedule.id!!) }
}
