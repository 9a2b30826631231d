/*
 * Binds a class schedule's base-info form to its views: the name, the cover color, the start and
 * end dates, the current week and the total week count. Data comes from the view model's
 * classSchedule LiveData and from the entity's observable fields, and each change only sets a bit
 * in dirtyFlags. A later rebind runs executeBindings, which takes and clears those bits, registers
 * observers again and updates only the views whose bits are set. Six small reusable listeners hold
 * the page fragment and open picker or edit dialogs, or start the cover list fragment. setPage and
 * setViewModel both need a non-null value before the rows can be clicked and the texts can be
 * filled.
 */
package com.welsalia.kcb.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import bindingadapter.ViewBindingAdapters
import com.welsalia.base.util.IntentBuilder
import com.welsalia.kcb.data.bean.ClassScheduleCover
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddViewModel
import com.welsalia.kcb.module.classschedule.add.baseinfo.ClassScheduleAddBaseInfoFragment
import com.welsalia.kcb.module.classschedule.add.baseinfo.CurWeekChangedHandler
import com.welsalia.kcb.module.classschedule.add.baseinfo.DatePickerDialogBinder
import com.welsalia.kcb.module.classschedule.add.baseinfo.EndDateChangedHandler
import com.welsalia.kcb.module.classschedule.add.baseinfo.ListPickerDialogBinder
import com.welsalia.kcb.module.classschedule.add.baseinfo.NameEditDialogBinder
import com.welsalia.kcb.module.classschedule.add.baseinfo.StartDateChangedHandler
import com.welsalia.kcb.module.classschedule.add.baseinfo.TotalWeekChangedHandler
import com.welsalia.kcb.module.classschedule.add.baseinfo.cover.list.ClassScheduleCoverListFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rainy.dialog.DialogHelper
import schedule.WeekUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The 5 passed to the base class is the number of observable slots; ids 0 to 4 are used both in
 * onFieldChange and in the registrations in executeBindings.
 */
class FragmentClassScheduleAddBaseInfoBindingImpl private constructor(component: DataBindingComponent?, root: View, os: Array<Any?>) : FragmentClassScheduleAddBaseInfoBinding(component, root, 5) {

    /**
     * Collects the 13 bound views under root into an array, which the private constructor then
     * reads by index.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds))

    private var mPageOnClickClassScheduleCoverAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickClassScheduleCurWeekAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mPageOnClickClassScheduleEndDateAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageOnClickClassScheduleNameAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickClassScheduleStartDateAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageOnClickClassScheduleTotalWeekAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark the LiveData, cover, end date, name and start date
     * fields as changed; 0x20 marks the page and 0x40 the view model; 0x80 means rebind
     * everything. Each executeBindings pass reads the flags and sets them back to 0. The -1 start
     * value never lasts, because init calls invalidateAll.
     */
    private var dirtyFlags: Long = -1L

    /**
     * The array indices follow the order the views were collected in, not the order on screen, so
     * index 10 is the start date text while index 9 is its row.
     */
    private val mboundView0: FrameLayout = os[0] as FrameLayout
    private val nameRow: LinearLayout = os[1] as LinearLayout
    private val startDateText: TextView = os[10] as TextView
    private val endDateRow: LinearLayout = os[11] as LinearLayout
    private val endDateText: TextView = os[12] as TextView
    private val nameText: TextView = os[2] as TextView
    private val coverRow: LinearLayout = os[3] as LinearLayout
    private val coverButton: QMUIRoundButton = os[4] as QMUIRoundButton
    private val totalWeekRow: LinearLayout = os[5] as LinearLayout
    private val totalWeekText: TextView = os[6] as TextView
    private val curWeekRow: LinearLayout = os[7] as LinearLayout
    private val curWeekText: TextView = os[8] as TextView
    private val startDateRow: LinearLayout = os[9] as LinearLayout

    /**
     * Tags are cleared once the views have been collected, setRootTag ties this binding to its
     * root view, and invalidateAll schedules the first full bind.
     */
    init {
        mboundView0.tag = null
        nameRow.tag = null
        startDateText.tag = null
        endDateRow.tag = null
        endDateText.tag = null
        nameText.tag = null
        coverRow.tag = null
        coverButton.tag = null
        totalWeekRow.tag = null
        totalWeekText.tag = null
        curWeekRow.tag = null
        curWeekText.tag = null
        startDateRow.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Sets the page bit 0x20, so the next pass rebuilds and attaches the six click listeners; 28
     * is the same id that setVariable routes to this method.
     */
    override fun setPage(page: ClassScheduleAddBaseInfoFragment?) {
        this.mPage = page
        synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    /**
     * Returns false for any id other than 28 or 34, so callers can tell that the variable does not
     * belong to this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            28 -> setPage(value as ClassScheduleAddBaseInfoFragment?)
            34 -> setViewModel(value as ClassScheduleAddViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Sets bit 0x40. Every data mask in executeBindings contains 0x40, so a new view model
     * refreshes all the texts and the cover color but leaves the listeners alone.
     */
    override fun setViewModel(viewModel: ClassScheduleAddViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * Any bit still set, including the all-bits value 0x80, means a bind is pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    /**
     * Overwrites the flags with 0x80 rather than adding to them. Every mask tested in
     * executeBindings contains 0x80, so this single bit makes the next pass update every view.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x80L }
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, wrapperVar: Any?, index: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelClassSchedule(wrapperVar as MutableLiveData<ClassScheduleEntity>?, index)
            1 -> onChangeViewModelClassScheduleCover(wrapperVar as ObservableField<ClassScheduleCover>?, index)
            2 -> onChangeViewModelClassScheduleEndDate(wrapperVar as ObservableLong?, index)
            3 -> onChangeViewModelClassScheduleName(wrapperVar as ObservableField<String>?, index)
            4 -> onChangeViewModelClassScheduleStartDate(wrapperVar as ObservableLong?, index)
            else -> false
        }
    }

    /**
     * Only a change reported with id 0 counts; any other id is ignored and nothing is marked. The
     * four handlers below follow the same rule, each for its own bit.
     */
    private fun onChangeViewModelClassSchedule(viewModelClass: MutableLiveData<ClassScheduleEntity>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        return true
    }

    private fun onChangeViewModelClassScheduleCover(viewModelClassScheduleCover: ObservableField<ClassScheduleCover>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        return true
    }

    private fun onChangeViewModelClassScheduleEndDate(viewModelClassScheduleEndDate: ObservableLong?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        return true
    }

    private fun onChangeViewModelClassScheduleName(viewModelClassScheduleName: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
        return true
    }

    private fun onChangeViewModelClassScheduleStartDate(viewModelClassScheduleStartDate: ObservableLong?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
        return true
    }

    /**
     * The flags are copied and cleared inside the lock. A change that arrives while views are
     * being updated then sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dataBindingInternal_j_dirtyFlags: Long
        synchronized(this) {
            dataBindingInternal_j_dirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val page = this.mPage
        val viewModel = this.mViewModel
        var endDateClickListener: OnClickListenerImpl? = null
        var nameClickListener: OnClickListenerImpl1? = null
        var startDateClickListener: OnClickListenerImpl2? = null
        var coverClickListener: OnClickListenerImpl3? = null
        var curWeekClickListener: OnClickListenerImpl4? = null
        var totalWeekClickListener: OnClickListenerImpl5? = null

        // Listeners are rebuilt only when the page changed or on a full rebind (0xa0 = 0x80 |
        // 0x20). With a null page all six stay null, and null is what the rows receive.
        if ((dataBindingInternal_j_dirtyFlags and 0xa0L) != 0L && page != null) {
            // Each listener object is created once and cached in its field; later passes only
            // point it at the current page.
            var endDateListener = mPageOnClickClassScheduleEndDateAndroidViewViewOnClickListener
            if (endDateListener == null) {
                endDateListener = OnClickListenerImpl()
                mPageOnClickClassScheduleEndDateAndroidViewViewOnClickListener = endDateListener
            }
            endDateClickListener = endDateListener.setValue(page)
            var nameListener = mPageOnClickClassScheduleNameAndroidViewViewOnClickListener
            if (nameListener == null) {
                nameListener = OnClickListenerImpl1()
                mPageOnClickClassScheduleNameAndroidViewViewOnClickListener = nameListener
            }
            nameClickListener = nameListener.setValue(page)
            var startDateListener = mPageOnClickClassScheduleStartDateAndroidViewViewOnClickListener
            if (startDateListener == null) {
                startDateListener = OnClickListenerImpl2()
                mPageOnClickClassScheduleStartDateAndroidViewViewOnClickListener = startDateListener
            }
            startDateClickListener = startDateListener.setValue(page)
            var coverListener = mPageOnClickClassScheduleCoverAndroidViewViewOnClickListener
            if (coverListener == null) {
                coverListener = OnClickListenerImpl3()
                mPageOnClickClassScheduleCoverAndroidViewViewOnClickListener = coverListener
            }
            coverClickListener = coverListener.setValue(page)
            var curWeekListener = mPageOnClickClassScheduleCurWeekAndroidViewViewOnClickListener
            if (curWeekListener == null) {
                curWeekListener = OnClickListenerImpl4()
                mPageOnClickClassScheduleCurWeekAndroidViewViewOnClickListener = curWeekListener
            }
            curWeekClickListener = curWeekListener.setValue(page)
            var totalWeekListener = mPageOnClickClassScheduleTotalWeekAndroidViewViewOnClickListener
            if (totalWeekListener == null) {
                totalWeekListener = OnClickListenerImpl5()
                mPageOnClickClassScheduleTotalWeekAndroidViewViewOnClickListener = totalWeekListener
            }
            totalWeekClickListener = totalWeekListener.setValue(page)
        }

        var classSchedule: ClassScheduleEntity? = null
        var name: String? = null
        var startDate = 0L
        var endDate = 0L
        var classScheduleIsNull = false
        // 0xdf is every bit except the page bit, because a new page alone does not change any
        // data.
        if ((dataBindingInternal_j_dirtyFlags and 0xdfL) != 0L) {
            val classScheduleLiveData = viewModel?.classSchedule
            // Slot 0 matches localFieldId 0 in onFieldChange. The registration is updated on each
            // pass, so replacing the LiveData or the view model moves the observer to the new one.
            updateLiveDataRegistration(0, classScheduleLiveData)
            classSchedule = classScheduleLiveData?.value
            // 0xd5 groups the bits that affect either date. Both dates are read together because
            // the total week label needs both of them, even when only one has changed.
            if ((dataBindingInternal_j_dirtyFlags and 0xd5L) != 0L) {
                val endDateField = classSchedule?.endDate
                val startDateField = classSchedule?.startDate
                updateRegistration(2, endDateField)
                updateRegistration(4, startDateField)
                // A missing entity or field gives 0L, which the date formatters below then print
                // as that instant.
                endDate = endDateField?.get() ?: 0L
                startDate = startDateField?.get() ?: 0L
            }
            // 0xc9 covers a name change, a new entity, a new view model and a full rebind. With a
            // null entity the name stays null and the text is cleared.
            if ((dataBindingInternal_j_dirtyFlags and 0xc9L) != 0L) {
                val nameField = classSchedule?.name
                updateRegistration(3, nameField)
                name = nameField?.get()
            }
            // The bits set here exist only in the local copy. They decide which cover color branch
            // runs below and are never written back to dirtyFlags.
            if ((dataBindingInternal_j_dirtyFlags and 0xc3L) != 0L) {
                classScheduleIsNull = classSchedule == null
                // 0x200: fall back to the default color, 0x100: read the cover's color
                dataBindingInternal_j_dirtyFlags = if (classScheduleIsNull) {
                    dataBindingInternal_j_dirtyFlags or 0x200L
                } else {
                    dataBindingInternal_j_dirtyFlags or 0x100L
                }
            }
        }

        var coverColor: String? = null
        // The cover field is read and registered in slot 1 only when an entity exists; with a null
        // entity the 0x100 bit is never set and this block is skipped.
        if ((dataBindingInternal_j_dirtyFlags and 0x100L) != 0L) {
            val coverField = classSchedule?.cover
            updateRegistration(1, coverField)
            val cover = coverField?.get()
            coverColor = cover?.color
        }
        // 0xc3 covers a cover change, a new entity, a new view model and a full rebind. When none
        // of these is set, the color is not applied at all.
        val coverDirtyFlags = dataBindingInternal_j_dirtyFlags and 0xc3L
        if (coverDirtyFlags != 0L) {
            if (classScheduleIsNull) {
                // A null entity replaces any color read above with this fixed fallback color
                // string.
                coverColor = "#FFFFE2B2"
            }
        } else {
            coverColor = null
        }

        // Setting the rows again on each page change keeps the listeners pointed at the current
        // page.
        if ((dataBindingInternal_j_dirtyFlags and 0xa0L) != 0L) {
            ViewBindingAdapters.setOnClick(nameRow, nameClickListener)
            ViewBindingAdapters.setOnClick(endDateRow, endDateClickListener)
            ViewBindingAdapters.setOnClick(coverRow, coverClickListener)
            ViewBindingAdapters.setOnClick(totalWeekRow, totalWeekClickListener)
            ViewBindingAdapters.setOnClick(curWeekRow, curWeekClickListener)
            ViewBindingAdapters.setOnClick(startDateRow, startDateClickListener)
        }
        // 0xd1 leaves out the end date bit, because neither the start date text nor the current
        // week number uses the end date.
        if ((dataBindingInternal_j_dirtyFlags and 0xd1L) != 0L) {
            // Formats the epoch milliseconds as year-month-day, with the locale fixed so the
            // digits do not depend on the device settings.
            startDateText.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(startDate)
            // The label wraps the week number that WeekUtils.currentWeek works out from the start
            // date.
            curWeekText.text = "第" + WeekUtils.currentWeek(startDate) + "周"
        }
        if ((dataBindingInternal_j_dirtyFlags and 0xc5L) != 0L) {
            endDateText.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(endDate)
        }
        if ((dataBindingInternal_j_dirtyFlags and 0xc9L) != 0L) {
            TextViewBindingAdapter.setText(nameText, name)
        }
        if (coverDirtyFlags != 0L) {
            ViewBindingAdapters.setBgColor(coverButton, coverColor)
        }
        if ((dataBindingInternal_j_dirtyFlags and 0xd5L) != 0L) {
            // Uses both dates, so it runs under the same mask 0xd5 that loaded them.
            totalWeekText.text = "" + WeekUtils.weeksBetween(startDate, endDate) + "周"
        }
    }

    /**
     * Opens a list picker for the term's total week count with the values 10 to 30 (21 choices),
     * preselecting the current total from WeekUtils.totalWeeks. The chosen value goes to
     * TotalWeekChangedHandler. This needs a page and a loaded classSchedule, since the !! calls
     * throw otherwise.
     */
    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: ClassScheduleAddBaseInfoFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            val totalWeeks = WeekUtils.totalWeeks(value.viewModel.classSchedule.value!!)
            val weeks = (10..30).toList()
            DialogHelper.bindDialog(ListPickerDialogBinder("学期总周数", weeks, totalWeeks, TotalWeekChangedHandler(value))).show(value)
        }

        /**
         * Returns null for a null page, so the binding then attaches no listener instead of one
         * that would throw when clicked.
         */
        fun setValue(value: ClassScheduleAddBaseInfoFragment?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Offers weeks 1 to the current total, preselecting the week that WeekUtils.currentWeek works
     * out from the start date. For example, a total of 18 gives 18 choices; a total below 1 gives
     * an empty list.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: ClassScheduleAddBaseInfoFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            val totalWeeks = WeekUtils.totalWeeks(value.viewModel.classSchedule.value!!)
            val currentWeek = WeekUtils.currentWeek(value.viewModel.classSchedule.value!!.startDate.get())
            val weeks = (1..totalWeeks).toList()
            DialogHelper.bindDialog(ListPickerDialogBinder("当前是第几周", weeks, currentWeek, CurWeekChangedHandler(value))).show(value)
        }

        fun setValue(value: ClassScheduleAddBaseInfoFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Opens ClassScheduleCoverListFragment with from_mine set to false. Request code 1106 lets the
     * page match the result that comes back to this request.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: ClassScheduleAddBaseInfoFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            val builder = IntentBuilder(value)
            builder.putExtra("from_mine", false)
            builder.requestCode = 1106
            builder.startFragment(ClassScheduleCoverListFragment::class.java)
        }

        fun setValue(value: ClassScheduleAddBaseInfoFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Opens a date picker for the term start, preselecting the current start date. Its range runs
     * from one year before now up to the current end date, so the start can never be picked after
     * the end.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: ClassScheduleAddBaseInfoFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            val startDate = Date(value.viewModel.classSchedule.value!!.startDate.get())
            // earliest selectable start date is one year back
            val minDate = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
            val maxDate = Date(value.viewModel.classSchedule.value!!.endDate.get())
            DialogHelper.bindDialog(DatePickerDialogBinder("学期开始时间", minDate, maxDate, startDate, StartDateChangedHandler(value))).show(value)
        }

        fun setValue(value: ClassScheduleAddBaseInfoFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Opens the name edit dialog; the dialog binder gets the page itself and does not receive any
     * current value from here.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: ClassScheduleAddBaseInfoFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            DialogHelper.bindDialog(NameEditDialogBinder(value)).show(value)
        }

        fun setValue(value: ClassScheduleAddBaseInfoFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Opens a date picker for the term end, preselecting the current end date. The earliest choice
     * is the current start date, so the end can never be picked before the start.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: ClassScheduleAddBaseInfoFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            val endDate = Date(value.viewModel.classSchedule.value!!.endDate.get())
            val minDate = Date(value.viewModel.classSchedule.value!!.startDate.get())
            // latest selectable end date is one year ahead
            val maxDate = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time
            DialogHelper.bindDialog(DatePickerDialogBinder("学期结束时间", minDate, maxDate, endDate, EndDateChangedHandler(value))).show(value)
        }

        fun setValue(value: ClassScheduleAddBaseInfoFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * With no included layouts and no views found only by id, all 13 views are collected through
     * their binding tags.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
