/*
 * Loads the schedule to display, fills weekList with 1 to the schedule's total weeks, picks the
 * week to show, then calls mRefreshAction. A schedule passed in the bundle is used directly.
 * Without one, a background task reads every stored schedule, inserting a seasonal default when
 * the table is empty. It then selects the schedule whose id matches the saved preference. Refresh
 * events repeat the whole load, and the companion binding adapter turns a schedule, week and
 * weekday into header text.
 */
package com.welsalia.kcb.module.main.home

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ScheduleClass
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.module.base.MYBaseViewModel
import event.RefreshScheduleEvent
import prefs.getSpInt
import util.PrefsHelper
import util.clearTime
import util.setMondayFirst
import toast.ToastHelper
import logging.AppLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import schedule.WeekUtils
import java.util.Calendar

class HomeViewModel(
    app: Application, bundle: Bundle?
) : MYBaseViewModel(app) {

    /**
     * Week numbers are 1-based; this stays 1 until a schedule has loaded.
     */
    val currentWeek = MutableLiveData(1)

    /**
     * Refilled on every load, e.g. a 16-week schedule gives 1..16.
     */
    val weekList = arrayListOf<Int>()

    fun initClassSchedule() {
        // hasClassSchedule is fixed at construction, so for a bundle-built model every refresh
        // event re-applies the bundle data and never reads the database.
        if (hasClassSchedule) {
            currentSchedule.value = classSchedule!!
            // The entity's class list is replaced with the bundle's list, or emptied when the
            // bundle has none.
            currentSchedule.value!!.classInfoList.clear()
            currentSchedule.value!!.classInfoList.addAll(classInfoList ?: emptyList())
            val weeksOfEntity = WeekUtils.totalWeeks(currentSchedule.value!!)
            weekList.clear()
            weekList.addAll(1..weeksOfEntity)
            val currentWeek = WeekUtils.currentWeek(currentSchedule.value!!.startDate.get())
            // A non-positive result from WeekUtils is shown as week 1.
            this.currentWeek.value = if (currentWeek <= 0) 1 else currentWeek
            mRefreshAction()
        } else {
            val task = execute {
                val classScheduleDao =
                    ClassScheduleDataBase.DatabaseProvider.database.classScheduleDao()
                val classScheduleEntities = classScheduleDao.getAll()
                // The block returns a non-empty list in both branches, so the it[0] fallback below
                // always has an element.
                if (classScheduleEntities.isNotEmpty()) {
                    classScheduleEntities
                } else {
                    // Calendar.MONTH is zero-based: January (0) and September to December (8-11)
                    // get the autumn default, February to August the spring one.
                    val month = Calendar.getInstance().get(Calendar.MONTH)
                    val defaultSchedule = if (month == 0 || month > 7) {
                        ClassScheduleDataBase.defaultAutumnSchedule
                    } else {
                        ClassScheduleDataBase.defaultSpringSchedule
                    }
                    // The id returned by insert is copied onto the entity so the id lookup and
                    // preference write below can use it.
                    val id = classScheduleDao.insert(defaultSchedule)
                    defaultSchedule.id = id
                    listOf(defaultSchedule)
                }
            }
            task.setSuccessCallback {
                // This is 0L when no schedule id has been saved.
                val currentScheduleId =
                    PrefsHelper.getLong(app, "sp_current_class_schedule_id", 0L)
                currentSchedule.value =
                    it!!.find { it.id == currentScheduleId } ?: kotlin.run {
                        PrefsHelper.putValue(
                            app,
                            "sp_current_class_schedule_id",
                            it[0].id!!
                        )
                        it[0]
                    }
                currentSchedule.value!!.loadClassInfoList()
                weekList.clear()
                val totalWeeks = WeekUtils.totalWeeks(currentSchedule.value!!)
                weekList.addAll(1..totalWeeks)
                val currentWeek = WeekUtils.currentWeek(currentSchedule.value!!.startDate.get())
                AppLogger.log("initClassSchedule currentWeek: $currentWeek")
                // When WeekUtils gives no positive week, the saved week (default 1) is used, but a
                // saved week beyond this schedule's length, e.g. 18 of 16, is reset to 1 in
                // preferences and shown as 1.
                this@HomeViewModel.currentWeek.value = if (currentWeek <= 0) app.getSpInt(
                    1,
                    "sp_current_class_schedule_week"
                ) .let {
                    if (it <= totalWeeks) it else {
                        PrefsHelper.putValue(
                            app,
                            "sp_current_class_schedule_week",
                            1
                        )
                        1
                    }
                } else currentWeek
                mRefreshAction()
            }
            // On failure, currentSchedule, weekList and currentWeek keep their previous values.
            task.setFailureCallback {
                AppLogger.log("initClassSchedule error: ${it.stackTraceToString()}")
                ToastHelper.show(app, "课程表加载失败")
            }
        }
    }

    val classSchedule: ClassScheduleEntity? = bundle?.getParcelable("class_schedule")
    val classInfoList: ArrayList<ClassInfoEntity>? =
        bundle?.getParcelableArrayList("class_info_list")
    val hasClassSchedule = classSchedule != null
    val currentSchedule = MutableLiveData<ClassScheduleEntity>()

    companion object {
        @JvmStatic
        @BindingAdapter(
            requireAll = false,
            value = ["bindClassScheduleWeekMonth", "bindCurWeek", "bindCurWeekDay"]
        )
        // With requireAll false the adapter runs even when only some attributes are set, and it
        // does nothing without a schedule.
        fun bindClassScheduleDay(
            textView: TextView,
            entity: ClassScheduleEntity?,
            curWeek: Int,
            curWeekDay: Int?
        ) {
            if (entity == null) return
            // Steps back from the start date to the first day of its week, then forward (curWeek -
            // 1) weeks, e.g. week 3 adds 14 days.
            val startCalendar = Calendar.getInstance().also {
                setMondayFirst(it)
                it.timeInMillis = entity.startDate.get()
                it.set(Calendar.DAY_OF_WEEK, it.firstDayOfWeek)
                // 这个星期是本学期中的第几周
                it.add(Calendar.DATE, (curWeek - 1) * 7)
            }
            val year = startCalendar.get(Calendar.YEAR)
            val month = startCalendar.get(Calendar.MONTH) + 1
            if (curWeekDay == null) {
                // With no weekday the cell shows the two-digit month above the year, e.g. month 3
                // as "03".
                textView.text = "${if (month < 10) "0$month" else month}\n$year"
            } else {
                // Weekday 1 is the week's first day, e.g. 3 adds two days.
                startCalendar.add(Calendar.DATE, curWeekDay - 1)
                val todayCalendar = Calendar.getInstance().apply {
                    clearTime()
                }
                // Instants are compared exactly, so this only matches when the computed day has
                // the same cleared time as today.
                if (todayCalendar.timeInMillis == startCalendar.timeInMillis) {
                    textView.setBackgroundResource(R.drawable.bg_oval_accent)
                    textView.text = "今"
                } else {
                    // Clears the marker so a cell that showed today loses it when rebound to
                    // another date.
                    textView.background = null
                    textView.text = startCalendar.get(Calendar.DATE).toString()
                }
            }
        }
    }

    /**
     * Must be assigned before initClassSchedule finishes a load, or reading this lateinit property
     * throws.
     */
    lateinit var mRefreshAction: () -> Unit

    /**
     * Delivered on the main thread, where setting the LiveData values in initClassSchedule is
     * allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshClassSchedule(refreshScheduleEvent: RefreshScheduleEvent) {
        initClassSchedule()
    }

    var selectedClass: ScheduleClass? = null
}
