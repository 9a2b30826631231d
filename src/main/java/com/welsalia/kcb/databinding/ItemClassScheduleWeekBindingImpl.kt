/*
 * Binds one week of a class timetable: a ClassScheduleEntity held in a MutableLiveData, plus a
 * week number, is spread over seven included day layouts, a TextView, a list of period times and a
 * grid of class cells. Each setter sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under a lock and updates only the views whose inputs changed.
 * The LiveData is observed as local field 0, so a newly posted value sets the same bit as calling
 * setClassSchedule. The period list and the grid are both built from the entity's per-section
 * class counts, so the grid has one column per period of the day.
 */
package com.welsalia.kcb.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.base.widget.IndexDividerItemDecoration
import com.welsalia.kcb.BR
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ScheduleClass
import com.welsalia.kcb.data.bean.ScheduleClassInfo
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.module.main.home.HomeViewModel
import com.welsalia.kcb.module.main.home.NonScrollingGridLayoutManager
import com.welsalia.kcb.module.main.home.ScheduleClassAdapter
import com.welsalia.kcb.module.main.home.ScheduleClassSpanSizeLookup
import com.welsalia.kcb.module.main.home.ScheduleClassInfoAdapter
import com.welsalia.base.arch.list.adapter.AdapterItemListener
import util.DensityUtil

/**
 * Holds the views that mapBindings returns. boundView11 to boundView17 are the seven included day
 * bindings, and each is given a fixed day number from 1 to 7 on a full rebind.
 */
class ItemClassScheduleWeekBindingImpl : ItemClassScheduleWeekBinding {
    // views
    private val boundView0: LinearLayout
    private val boundView1: LinearLayout
    private val boundView11: ItemClassScheduleWeekDayBinding
    private val boundView12: ItemClassScheduleWeekDayBinding
    private val boundView13: ItemClassScheduleWeekDayBinding
    private val boundView14: ItemClassScheduleWeekDayBinding
    private val boundView15: ItemClassScheduleWeekDayBinding
    private val boundView16: ItemClassScheduleWeekDayBinding
    private val boundView17: ItemClassScheduleWeekDayBinding
    /**
     * boundView3 shows the list of period start and end times, and boundView4 shows the grid of
     * class cells.
     */
    private val boundView2: TextView
    private val boundView3: RecyclerView
    private val boundView4: RecyclerView

    // members
    private var dirtyFlags: Long = -1

    /**
     * mapBindings fills slots 0 to 11. Slots 0 to 4 are plain views and slots 5 to 11 are the
     * included day bindings declared in sIncludes. sViewsWithIds is null, so no view is looked up
     * by id.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds)
    )

    /**
     * The 1 passed to super reserves one observable slot, which the schedule LiveData uses as
     * local field 0.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, 1) {
        boundView0 = os[0] as LinearLayout
        boundView0.tag = null
        boundView1 = os[1] as LinearLayout
        boundView1.tag = null
        boundView11 = os[5] as ItemClassScheduleWeekDayBinding
        // Registers each day binding as a child of this binding, so this binding's rebinds also
        // drive the included layouts.
        setContainedBinding(boundView11)
        boundView12 = os[6] as ItemClassScheduleWeekDayBinding
        setContainedBinding(boundView12)
        boundView13 = os[7] as ItemClassScheduleWeekDayBinding
        setContainedBinding(boundView13)
        boundView14 = os[8] as ItemClassScheduleWeekDayBinding
        setContainedBinding(boundView14)
        boundView15 = os[9] as ItemClassScheduleWeekDayBinding
        setContainedBinding(boundView15)
        boundView16 = os[10] as ItemClassScheduleWeekDayBinding
        setContainedBinding(boundView16)
        boundView17 = os[11] as ItemClassScheduleWeekDayBinding
        setContainedBinding(boundView17)
        boundView2 = os[2] as TextView
        boundView2.tag = null
        boundView3 = os[3] as RecyclerView
        boundView3.tag = null
        boundView4 = os[4] as RecyclerView
        boundView4.tag = null
        // setRootTag stores this binding on the root view. The tags on the inner views are cleared
        // just above.
        setRootTag(view)
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll()
    }

    override fun invalidateAll() {
        // Bit 8 means a full rebind, while the setters use bit 1 for the schedule, bit 2 for the
        // listener and bit 4 for the week. Assigning 8 instead of or-ing it in is enough, because
        // every mask in executeBindings includes bit 8.
        synchronized(this) { dirtyFlags = 8 }
        boundView11.invalidateAll()
        boundView12.invalidateAll()
        boundView13.invalidateAll()
        boundView14.invalidateAll()
        boundView15.invalidateAll()
        boundView16.invalidateAll()
        boundView17.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        // Bindings are pending if this binding has unprocessed bits or any day binding reports
        // pending work.
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return (boundView11.hasPendingBindings() ||
                boundView12.hasPendingBindings() ||
                boundView13.hasPendingBindings() ||
                boundView14.hasPendingBindings() ||
                boundView15.hasPendingBindings() ||
                boundView16.hasPendingBindings() ||
                boundView17.hasPendingBindings())
    }

    /**
     * Bit 2 only matches the 0xf mask. The listener reaches the grid only when the grid adapter is
     * created, because it is passed in at that point.
     */
    override fun setOnItemClickListener(listener: AdapterItemListener<ScheduleClass>?) {
        this.mOnItemClickListener = listener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(27)
        super.requestRebind()
    }

    override fun setClassSchedule(classSchedule: MutableLiveData<ClassScheduleEntity>?) {
        // Registering first moves observation from any earlier LiveData to this one, or to none
        // for null, so later posts call onFieldChange with local field 0.
        updateLiveDataRegistration(0, classSchedule)
        this.mClassSchedule = classSchedule
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * A null week is unboxed to 0 for the grid and the TextView, but the day bindings receive the
     * raw nullable value.
     */
    override fun setWeek(week: Int?) {
        this.mWeek = week
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    /**
     * Passes the owner down so that the seven included day bindings share this item's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        boundView11.lifecycleOwner = lifecycleOwner
        boundView12.lifecycleOwner = lifecycleOwner
        boundView13.lifecycleOwner = lifecycleOwner
        boundView14.lifecycleOwner = lifecycleOwner
        boundView15.lifecycleOwner = lifecycleOwner
        boundView16.lifecycleOwner = lifecycleOwner
        boundView17.lifecycleOwner = lifecycleOwner
    }

    /**
     * Only local field 0, the schedule LiveData, is observed here, so any other id reports no
     * change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeClassSchedule(`object` as MutableLiveData<ClassScheduleEntity>, fieldId)
        }
        return false
    }

    private fun onChangeClassSchedule(classScheduleData: MutableLiveData<ClassScheduleEntity>, fieldId: Int): Boolean {
        when (fieldId) {
            // A new LiveData value arrives as BR._all. It sets the schedule bit, and returning
            // true asks the framework to rebind.
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    /**
     * Routes each variable id to its setter, using the same ids the setters pass to
     * notifyPropertyChanged. It returns false for any other id, so the caller knows the value was
     * not applied.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            27 -> setOnItemClickListener(value as AdapterItemListener<ScheduleClass>?)
            2 -> setClassSchedule(value as MutableLiveData<ClassScheduleEntity>?)
            35 -> setWeek(value as Int?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The bits are copied and reset under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var classScheduleJavaLangObjectNull = false
        var classScheduleGetValue: ClassScheduleEntity? = null
        // The fields are read once into locals, so every block below works from the same values.
        val onItemClickListener = mOnItemClickListener
        val classSchedule = mClassSchedule
        val weekJavaLangObjectNull = mWeek
        var weekInt = 0
        // Every mask used below is a subset of 0xf, so reading the LiveData value and unboxing the
        // week once here serves all of them.
        if (dirtyFlags and 0xfL != 0L) {
            classScheduleJavaLangObjectNull = classSchedule != null
            if (classScheduleJavaLangObjectNull) {
                classScheduleGetValue = classSchedule!!.getValue()
            }
            weekInt = ViewDataBinding.safeUnbox(weekJavaLangObjectNull)
        }
        // Mask 0xc matches a week change or a full rebind.
        if (dirtyFlags and 0xcL != 0L) {
            boundView11.week = weekJavaLangObjectNull
            boundView12.week = weekJavaLangObjectNull
            boundView13.week = weekJavaLangObjectNull
            boundView14.week = weekJavaLangObjectNull
            boundView15.week = weekJavaLangObjectNull
            boundView16.week = weekJavaLangObjectNull
            boundView17.week = weekJavaLangObjectNull
        }
        // Mask 9 matches a schedule change or a full rebind. The day bindings receive the entity
        // even when it is null, but the period list is only rebuilt for a non-null value.
        if (dirtyFlags and 9L != 0L) {
            boundView11.classSchedule = classScheduleGetValue
            boundView12.classSchedule = classScheduleGetValue
            boundView13.classSchedule = classScheduleGetValue
            boundView14.classSchedule = classScheduleGetValue
            boundView15.classSchedule = classScheduleGetValue
            boundView16.classSchedule = classScheduleGetValue
            boundView17.classSchedule = classScheduleGetValue

            if (classScheduleGetValue != null) {
                // The adapter and the divider are created only once, and later passes only submit
                // a new list.
                if (boundView3.adapter == null) {
                    boundView3.addItemDecoration(IndexDividerItemDecoration(boundView3.context))
                    val itemCallback = ListHelperGetSimpleItemCallbackClosure<ScheduleClassInfo>()
                    boundView3.adapter = ScheduleClassInfoAdapter(itemCallback)
                }
                // each section restarts at its own start time; classes follow each other with a break in between
                val list = ArrayList<ScheduleClassInfo>()
                // Numbering continues across sections through list.size + 1, while startTime
                // restarts at each section's start minute. For example, with no early-morning
                // classes, 2 morning classes from minute 480, a classMinute of 45 and a
                // classGapMinute of 10, followed by 1 afternoon class from minute 840, the list is
                // (1,480,525), (2,535,580), (3,840,885).
                var startTime = 0
                // An empty section adds no entries and leaves startTime unchanged, because the
                // next section resets it at its own index 0.
                for (index in 0 until classScheduleGetValue.earlyMorningClassCount.get()) {
                    if (index == 0) {
                        startTime = classScheduleGetValue.earlyMorningClassStartMinute.get()
                    }
                    // Each entry ends classMinute after its start, and the next entry in the
                    // section starts classGapMinute after that end.
                    list.add(ScheduleClassInfo(list.size + 1, startTime, classScheduleGetValue.classMinute.get() + startTime))
                    startTime += classScheduleGetValue.classGapMinute.get() + classScheduleGetValue.classMinute.get()
                }
                for (index in 0 until classScheduleGetValue.morningClassCount.get()) {
                    if (index == 0) {
                        startTime = classScheduleGetValue.morningClassStartMinute.get()
                    }
                    list.add(ScheduleClassInfo(list.size + 1, startTime, classScheduleGetValue.classMinute.get() + startTime))
                    startTime += classScheduleGetValue.classGapMinute.get() + classScheduleGetValue.classMinute.get()
                }
                for (index in 0 until classScheduleGetValue.afternoonClassCount.get()) {
                    if (index == 0) {
                        startTime = classScheduleGetValue.afternoonClassStartMinute.get()
                    }
                    list.add(ScheduleClassInfo(list.size + 1, startTime, classScheduleGetValue.classMinute.get() + startTime))
                    startTime += classScheduleGetValue.classGapMinute.get() + classScheduleGetValue.classMinute.get()
                }
                for (index in 0 until classScheduleGetValue.eveningClassCount.get()) {
                    if (index == 0) {
                        startTime = classScheduleGetValue.eveningClassStartMinute.get()
                    }
                    list.add(ScheduleClassInfo(list.size + 1, startTime, classScheduleGetValue.classMinute.get() + startTime))
                    startTime += classScheduleGetValue.classGapMinute.get() + classScheduleGetValue.classMinute.get()
                }

                (boundView3.adapter as CommonAdapter<ScheduleClassInfo>).submitList(list.toList())
            }
        }

        if (dirtyFlags and 0xdL != 0L) {
            // Mask 0xd matches a schedule change, a week change or a full rebind. The TextView
            // helper receives the unboxed week, so a null week is passed as 0.
            HomeViewModel.bindClassScheduleDay(boundView2, classScheduleGetValue, weekInt, null)
        }

        if (dirtyFlags and 8L != 0L) {
            // The day numbers never change, so they are set only on a full rebind.
            boundView11.day = 1
            boundView12.day = 2
            boundView13.day = 3
            boundView14.day = 4
            boundView15.day = 5
            boundView16.day = 6
            boundView17.day = 7
        }

        if (dirtyFlags and 0xfL != 0L) {
            if (classScheduleGetValue != null) {
                // The total number of periods in a day becomes the grid's span count. For example,
                // 0 + 4 + 4 + 2 gives 10 columns.
                val dayClassCount =
                    classScheduleGetValue.earlyMorningClassCount.get() + classScheduleGetValue.morningClassCount.get() + classScheduleGetValue.afternoonClassCount.get() + classScheduleGetValue.eveningClassCount.get()

                // The layout manager, the spacing and the adapter are rebuilt when no adapter
                // exists yet or when the number of periods differs from the current span count.
                // Otherwise the existing adapter and its listener are kept.
                if (boundView4.adapter == null || (boundView4.layoutManager as? GridLayoutManager)?.spanCount != dayClassCount) {
                    boundView4.layoutManager =
                        NonScrollingGridLayoutManager(dayClassCount, boundView4.context)
                    // The decoration at index 0 is removed before the new one is added, so that
                    // spacing does not stack up after each change of span count.
                    if (boundView4.itemDecorationCount > 0) {
                        boundView4.removeItemDecorationAt(0)
                    }
                    boundView4.addItemDecoration(
                        GridSpacingItemDecoration(
                            dayClassCount,
                            DensityUtil.dpToPx(1, boundView4.context),
                            false
                        )
                    )
                    val itemCallback = ListHelperGetSimpleItemCallbackClosure<ScheduleClass>()
                    boundView4.adapter = ScheduleClassAdapter(itemCallback, onItemClickListener)
                }

                // The list holds one cell per period for each of the 7 days, minus the periods
                // that are merged into an earlier cell, so it has at most 7 × dayClassCount
                // entries.
                val listScheduleClass = ArrayList<ScheduleClass>().apply {
                    val classInfoList = classScheduleGetValue.classInfoList

                    // Only classes whose weekList contains the bound week are kept. Cells are then
                    // produced day by day and period by period, so all of day 1's periods come
                    // before day 2's.
                    classInfoList.filter { weekInt in it.weekList }.let {
                        for (weekDay in 1..7) {
                            val classLit =
                                it.filter { weekDay in it.weekDayList }
                            for (classNumber in 1..dayClassCount) {
                                // If several classes claim the same period on the same day, the
                                // first one in classInfoList wins.
                                val classBean =
                                    classLit.firstOrNull { classNumber in it.classList }
                                // consecutive periods of the same class are merged into one cell
                                if (classNumber != 1
                                    && classBean != null
                                    && classBean.name.get() == lastOrNull()?.name?.get()
                                ) {
                                    last().also {
                                        it.count += 1
                                        it.classSignList.add("${weekInt},${weekDay},${classNumber}")
                                    }
                                    continue
                                }
                                add(
                                    if (classBean != null) {
                                        ScheduleClass(
                                            classBean.id,
                                            classBean.name,
                                            classBean.bgColor,
                                            classNumber,
                                            1,
                                            classBean.place,
                                            classBean.teacher,
                                            classBean.icon
                                        ).apply {
                                            // Each sign string has the form week,day,period and
                                            // records which grid slot this cell covers.
                                            classSignList.add("${weekInt},${weekDay},${classNumber}")
                                            // signed is true when any entry of signClassList
                                            // splits into exactly three comma-separated parts that
                                            // match this week, day and period. It is checked only
                                            // for the cell's first period, because merged periods
                                            // only append to classSignList.
                                            signed.set(
                                                classBean.signClassList.indexOfFirst {
                                                    val classSign = it.split(",")
                                                    if (classSign.size == 3) {
                                                        classSign[0].toInt() == weekInt &&
                                                                classSign[1].toInt() == weekDay &&
                                                                classSign[2].toInt() == classNumber
                                                    } else {
                                                        false
                                                    }
                                                } != -1
                                            )
                                        }
                                    } else ScheduleClass(
                                        null,
                                        ObservableField(),
                                        ObservableField(),
                                        0,
                                        1,
                                        ObservableField(),
                                        ObservableField()
                                    )
                                )
                            }
                        }
                    }
                }

                (boundView4.layoutManager as GridLayoutManager).spanSizeLookup =
                    ScheduleClassSpanSizeLookup(listScheduleClass)

                (boundView4.adapter as CommonAdapter<ScheduleClass>).submitList(listScheduleClass.toList())
            }
        }
        // The children run their pending bindings now, so the week, schedule and day numbers set
        // above reach their views in this same pass.
        ViewDataBinding.executeBindingsOn(boundView11)
        ViewDataBinding.executeBindingsOn(boundView12)
        ViewDataBinding.executeBindingsOn(boundView13)
        ViewDataBinding.executeBindingsOn(boundView14)
        ViewDataBinding.executeBindingsOn(boundView15)
        ViewDataBinding.executeBindingsOn(boundView16)
        ViewDataBinding.executeBindingsOn(boundView17)
    }

    companion object {
        /**
         * Declares that container 1 holds seven copies of the day layout, placed at binding slots
         * 5 to 11.
         */
        private val sIncludes: IncludedLayouts
        private val sViewsWithIds: SparseIntArray? = null

        init {
            sIncludes = IncludedLayouts(12)
            sIncludes.setIncludes(
                1,
                arrayOf<String>(
                    "item_class_schedule_week_day",
                    "item_class_schedule_week_day",
                    "item_class_schedule_week_day",
                    "item_class_schedule_week_day",
                    "item_class_schedule_week_day",
                    "item_class_schedule_week_day",
                    "item_class_schedule_week_day"
                ),
                intArrayOf(5, 6, 7, 8, 9, 10, 11),
                intArrayOf(
                    R.layout.item_class_schedule_week_day,
                    R.layout.item_class_schedule_week_day,
                    R.layout.item_class_schedule_week_day,
                    R.layout.item_class_schedule_week_day,
                    R.layout.item_class_schedule_week_day,
                    R.layout.item_class_schedule_week_day,
                    R.layout.item_class_schedule_week_day
                )
            )
        }
    }
}
