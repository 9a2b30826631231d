/*
 * Holds the schedule being created or edited. The default is a 20-week term starting in the
 * current week, and the view model keeps the four daily periods from overlapping. Each of the four
 * add functions, reached through the callback classes, raises one period's class count through
 * increment. increment undoes the raise and shows a toast when hasTimeConflict reports an overlap,
 * then bumps changeCount so observers redraw. mAction and onSave are hooks the pages set for
 * picking a start time and for the preview.
 */
package com.welsalia.kcb.module.classschedule.add

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.MutableLiveData
import com.welsalia.kcb.data.bean.ClassScheduleCover
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.module.base.MYBaseViewModel
import toast.ToastHelper
import util.clearTime
import util.setMondayFirst
import java.util.Calendar

/**
 * 新建/编辑课程表向导的数据，由向导的各个页面共享（Activity 作用域）
 */
class ClassScheduleAddViewModel(app: Application) : MYBaseViewModel(app) {

    val context: Context = app

    /** 新课程表：本周一开学，20 周 */
    val classSchedule = MutableLiveData(Calendar.getInstance().let { calendar ->
        setMondayFirst(calendar)
        calendar.clearTime()
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val startDate = calendar.timeInMillis
        // Adding 19 weeks to week 1 lands in week 20 at the same clock time, so the end value is
        // 19 weeks after the start.
        calendar.add(Calendar.WEEK_OF_YEAR, 19)
        ClassScheduleEntity(
            null,
            ObservableField("我的课程表"),
            ObservableField(ClassScheduleCover("#FFFFC17F", "class_schedule_cover_1", false)),
            ObservableLong(startDate),
            ObservableLong(calendar.timeInMillis),
            ObservableInt(45),
            ObservableInt(10),
            ObservableInt(1),
            ObservableInt(8 * 60),
            ObservableInt(4),
            ObservableInt(9 * 60),
            ObservableInt(2),
            ObservableInt(14 * 60 + 10),
            ObservableInt(1),
            ObservableInt(16 * 60 + 40)
        )
    })

    /** 课节设置每次变化加一，页面据此重绘课节列表 */
    val changeCount = MutableLiveData(0)

    /** 课节页：为一个还没有课的时段选择开始时间 */
    lateinit var mAction: ClassScheduleAddCallback

    /** 预览（由向导页面设置） */
    var onSave: (() -> Unit)? = null

    /**
     * 早读、上午、下午、晚上依次排开：有课的时段结束前，后一个有课的时段不能开始，最后一节不能过零点
     */
    fun hasTimeConflict(): Boolean {
        val entity = classSchedule.value!!
        // Each class takes its own length plus the gap after it. With 45-minute classes and
        // 10-minute gaps, that is 55 minutes.
        val needMinute = entity.classMinute.get() + entity.classGapMinute.get()
        var end = 0
        listOf(
            entity.earlyMorningClassCount to entity.earlyMorningClassStartMinute,
            entity.morningClassCount to entity.morningClassStartMinute,
            entity.afternoonClassCount to entity.afternoonClassStartMinute,
            entity.eveningClassCount to entity.eveningClassStartMinute
        ).forEach { (count, start) ->
            if (count.get() > 0) {
                // A period with no classes is skipped and doesn't move end, so its start time is
                // never checked.
                if (start.get() < end) {
                    return true
                }
                // Four classes starting at 540 (9:00) with 55 minutes each end at 540 + 220 = 760.
                // A later period starting before 760 is a conflict.
                end = start.get() + count.get() * needMinute
            }
        }
        // The last class needs no trailing gap. Four classes from 1260 (21:00) give 1480 − 10 =
        // 1470, which exceeds 1440, so that is a conflict. With no classes at all, 0 − gap never
        // exceeds 1440.
        return end - entity.classGapMinute.get() > 24 * 60
    }

    interface ClassScheduleAddCallback {
        fun pickEarlyMorningStartTime(callback: AddEarlyMorningClassCallback)
        fun pickAfternoonStartTime(callback: AddAfternoonClassCallback)
        fun pickEveningStartTime(callback: AddEveningClassCallback)
        fun pickMorningStartTime(callback: AddMorningClassCallback)
    }

    companion object {
        // 给一个时段加一节课；与其他时段冲突时撤回
        private fun increment(viewModel: ClassScheduleAddViewModel, count: ObservableInt) {
            // The count is raised before the check, because hasTimeConflict reads the counts from
            // the entity.
            count.set(count.get() + 1)
            if (viewModel.hasTimeConflict()) {
                count.set(count.get() - 1)
                ToastHelper.show(viewModel.context, "课程时间冲突，请重新设置")
            }
            // changeCount is bumped even after an undo, so the page redraws either way. The !!
            // relies on its initial value of 0.
            viewModel.changeCount.value = viewModel.changeCount.value!! + 1
        }

        /** 早读加一节 */
        @JvmStatic
        fun addEarlyMorningClass(viewModel: ClassScheduleAddViewModel) =
            increment(viewModel, viewModel.classSchedule.value!!.earlyMorningClassCount)

        /** 上午加一节 */
        @JvmStatic
        fun addMorningClass(viewModel: ClassScheduleAddViewModel) =
            increment(viewModel, viewModel.classSchedule.value!!.morningClassCount)

        /** 下午加一节 */
        @JvmStatic
        fun addAfternoonClass(viewModel: ClassScheduleAddViewModel) =
            increment(viewModel, viewModel.classSchedule.value!!.afternoonClassCount)

        /** 晚上加一节 */
        @JvmStatic
        fun addEveningClass(viewModel: ClassScheduleAddViewModel) =
            increment(viewModel, viewModel.classSchedule.value!!.eveningClassCount)
    }
}
