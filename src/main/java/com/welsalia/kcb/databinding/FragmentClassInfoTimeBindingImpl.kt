/*
 * Binds the screen for editing a class's times to a page fragment and its view model, and turns
 * clicks into changes on the view model's selection lists. Setting the page or the view model, or
 * a change to the class info's teacher or place observable field, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under a lock and refreshes
 * only the views whose inputs changed. Fixed wiring such as the top bar title and the click
 * callbacks runs only after a full invalidation. Eleven numbered click callbacks go through
 * _internalCallbackOnClick, while four page listeners open input dialogs, validate and return the
 * edited class info as an activity result, or exit.
 */
package com.welsalia.kcb.databinding

import callback.ClickCallback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import util.DensityUtil

import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.kcb.data.bean.SelectItem
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.module.classinfo.add.time.ClassInfoTimeFragment
import com.welsalia.kcb.module.classinfo.add.time.ClassInfoTimeViewModel
import com.welsalia.kcb.module.classinfo.add.time.WeekToggleAdapter
import com.welsalia.kcb.module.classinfo.add.time.InputDialogConfigurator
import com.welsalia.kcb.module.classinfo.add.time.PlaceSetter
import com.welsalia.kcb.module.classinfo.add.time.TeacherSetter
import com.welsalia.kcb.module.classinfo.add.time.SelectItemToggler
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

import com.rainy.dialog.DialogHelper

import bindingadapter.ViewBindingAdapters

import toast.ToastHelper

import logging.AppLogger

/**
 * Dirty bits used throughout are 0x1 for the teacher field, 0x2 for the place field, 0x4 for the
 * page, 0x8 for the view model and 0x10 for a full invalidation. A combined mask such as 0x19
 * means a change to the teacher field, the view model, or a full invalidation.
 */
class FragmentClassInfoTimeBindingImpl : FragmentClassInfoTimeBinding, ClickCallback.Listener {

    /**
     * Listener instances are cached and reused across rebinds; executeBindings only points them at
     * the current page.
     */
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickFinishAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickPlaceAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageOnClickTeacherAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with just the
     * full-invalidation bit before the first bind.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: FrameLayout
    /**
     * Included top-bar binding; it receives the title, the right button text and the back and
     * finish listeners.
     */
    private val mboundView1: LayoutTopbarBinding
    private val mboundView10: TextView
    private val mboundView11: TextView
    private val mboundView12: LinearLayout
    private val mboundView13: TextView
    private val mboundView14: LinearLayout
    private val mboundView15: TextView
    private val mboundView2: QMUIRoundLinearLayout
    /**
     * Seven included toggle-button bindings, in weekday order; they get weekDays[0] through
     * weekDays[6] and click callbacks 1 to 7.
     */
    private val mboundView21: LayoutCommonToggleBtnBinding
    private val mboundView22: LayoutCommonToggleBtnBinding
    private val mboundView23: LayoutCommonToggleBtnBinding
    private val mboundView24: LayoutCommonToggleBtnBinding
    private val mboundView25: LayoutCommonToggleBtnBinding
    private val mboundView26: LayoutCommonToggleBtnBinding
    private val mboundView27: LayoutCommonToggleBtnBinding
    private val mboundView3: LinearLayout
    private val mboundView4: LinearLayout
    private val mboundView5: LinearLayout
    private val mboundView6: LinearLayout
    /**
     * Week grid; its adapter and spacing decoration are created lazily in executeBindings.
     */
    private val mboundView7: RecyclerView
    private val mboundView8: TextView
    private val mboundView9: TextView
    /**
     * One callback per source id from 1 to 11. Ids 8 to 11 belong to the text views mboundView8 to
     * mboundView11, and the rest belong to the toggle buttons.
     */
    private val mCallback11: View.OnClickListener
    private val mCallback6: View.OnClickListener
    private val mCallback2: View.OnClickListener
    private val mCallback9: View.OnClickListener
    private val mCallback5: View.OnClickListener
    private val mCallback1: View.OnClickListener
    private val mCallback8: View.OnClickListener
    private val mCallback4: View.OnClickListener
    private val mCallback10: View.OnClickListener
    private val mCallback7: View.OnClickListener
    private val mCallback3: View.OnClickListener

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during binding
     * sets fresh bits and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        var ml: Long
        synchronized(this) {
            ml = mDirtyFlags
            mDirtyFlags = 0
        }
        val page: ClassInfoTimeFragment? = mPage
        val viewModel: ClassInfoTimeViewModel? = this.mViewModel
        // 0x14 means the page changed or a full invalidation happened; it gates both building and
        // applying the four page listeners.
        val pageDirty = ml and 0x14L
        var onClickPlace: OnClickListenerImpl? = null
        var onClickFinish: OnClickListenerImpl1? = null
        var onClickTeacher: OnClickListenerImpl2? = null
        var onClickBack: OnClickListenerImpl3? = null
        // With a null page the listeners stay null, so the top bar and the place and teacher rows
        // lose their click handlers.
        if (pageDirty != 0L && page != null) {
            onClickPlace = (mPageOnClickPlaceAndroidViewViewOnClickListener
                ?: OnClickListenerImpl().also { mPageOnClickPlaceAndroidViewViewOnClickListener = it }).setValue(page)
            onClickFinish = (mPageOnClickFinishAndroidViewViewOnClickListener
                ?: OnClickListenerImpl1().also { mPageOnClickFinishAndroidViewViewOnClickListener = it }).setValue(page)
            onClickTeacher = (mPageOnClickTeacherAndroidViewViewOnClickListener
                ?: OnClickListenerImpl2().also { mPageOnClickTeacherAndroidViewViewOnClickListener = it }).setValue(page)
            onClickBack = (mPageOnClickBackAndroidViewViewOnClickListener
                ?: OnClickListenerImpl3().also { mPageOnClickBackAndroidViewViewOnClickListener = it }).setValue(page)
        }
        var weekDay0: SelectItem? = null
        var weekDay1: SelectItem? = null
        var weekDay2: SelectItem? = null
        var weekDay3: SelectItem? = null
        var weekDay4: SelectItem? = null
        var weekDay5: SelectItem? = null
        var weekDay6: SelectItem? = null
        var mClassInfoTeacher: String? = null
        var mClassInfoPlace: String? = null
        var mViewModelWeeks: ArrayList<SelectItem>? = null
        var mViewModelMorningSections: ArrayList<SelectItem>? = null
        var noonSections: ArrayList<SelectItem>? = null
        var sAfternoonSections: ArrayList<SelectItem>? = null
        var eveningSections: ArrayList<SelectItem>? = null
        // 0x1b covers either observable field, the view model, or a full invalidation; the view
        // model is read only inside this block.
        if ((ml and 0x1bL) != 0L) {
            // 0x18 means the view model changed or a full invalidation happened; the selection
            // lists are read only then.
            if ((ml and 0x18L) != 0L) {
                var weekDays: ArrayList<SelectItem>? = null
                if (viewModel != null) {
                    mViewModelWeeks = viewModel.weeks
                    weekDays = viewModel.weekDays
                    sAfternoonSections = viewModel.afternoonSections
                    noonSections = viewModel.noonSections
                    eveningSections = viewModel.eveningSections
                    mViewModelMorningSections = viewModel.morningSections
                }
                // weekDays needs at least seven entries, with index 0 feeding the first toggle
                // button; a shorter list throws IndexOutOfBoundsException here.
                if (weekDays != null) {
                    weekDay3 = weekDays[3]
                    weekDay2 = weekDays[2]
                    weekDay1 = weekDays[1]
                    weekDay0 = weekDays[0]
                    weekDay6 = weekDays[6]
                    weekDay5 = weekDays[5]
                    weekDay4 = weekDays[4]
                }
            }
            val classInfo: ClassInfoEntity? = viewModel?.classInfo
            // Registration repeats on each matching pass, so swapping the view model or its
            // classInfo moves the observer to the new teacher field; slot 0 sends its changes to
            // onFieldChange.
            if ((ml and 0x19L) != 0L) {
                val teacherField = classInfo?.teacher
                updateRegistration(0, teacherField)
                mClassInfoTeacher = teacherField?.get()
            }
            // Same as for the teacher, using slot 1 for the place field.
            if ((ml and 0x1aL) != 0L) {
                val placeField = classInfo?.place
                updateRegistration(1, placeField)
                mClassInfoPlace = placeField?.get()
            }
        }
        // The title, the right button text and the eleven callbacks depend on no variable, so they
        // are set only on a full invalidation.
        if ((ml and 0x10L) != 0L) {
            mboundView1.setTitle("添加课程时间")
            mboundView1.setRightBtn("完成")
            ViewBindingAdapters.setOnClick(mboundView10, mCallback10)
            ViewBindingAdapters.setOnClick(mboundView11, mCallback11)
            mboundView21.getRoot().setOnClickListener(mCallback1)
            mboundView22.getRoot().setOnClickListener(mCallback2)
            mboundView23.getRoot().setOnClickListener(mCallback3)
            mboundView24.getRoot().setOnClickListener(mCallback4)
            mboundView25.getRoot().setOnClickListener(mCallback5)
            mboundView26.getRoot().setOnClickListener(mCallback6)
            mboundView27.getRoot().setOnClickListener(mCallback7)
            ViewBindingAdapters.setOnClick(mboundView8, mCallback8)
            ViewBindingAdapters.setOnClick(mboundView9, mCallback9)
        }
        // Runs even when page is null, which replaces the earlier listeners with null.
        if (pageDirty != 0L) {
            mboundView1.setOnClickBack(onClickBack)
            mboundView1.setOnClickRightBtn(onClickFinish)
            ViewBindingAdapters.setOnClick(mboundView12, onClickPlace)
            ViewBindingAdapters.setOnClick(mboundView14, onClickTeacher)
        }
        // The place text follows bit 0x2 as well as view model changes; it is null when there is
        // no view model.
        if ((ml and 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(mboundView13, mClassInfoPlace)
        }
        // The teacher text follows bit 0x1 in the same way, going to mboundView15.
        if ((ml and 0x19L) != 0L) {
            TextViewBindingAdapter.setText(mboundView15, mClassInfoTeacher)
        }
        if ((ml and 0x18L) != 0L) {
            mboundView21.setViewModel(weekDay0)
            mboundView22.setViewModel(weekDay1)
            mboundView23.setViewModel(weekDay2)
            mboundView24.setViewModel(weekDay3)
            mboundView25.setViewModel(weekDay4)
            mboundView26.setViewModel(weekDay5)
            mboundView27.setViewModel(weekDay6)
            // Each section group is handed, with its own container, to a static binder on the view
            // model class.
            ClassInfoTimeViewModel.bindClassEditList(mboundView3, mViewModelMorningSections)
            ClassInfoTimeViewModel.bindClassEditList(mboundView4, noonSections)
            ClassInfoTimeViewModel.bindClassEditList(mboundView5, sAfternoonSections)
            ClassInfoTimeViewModel.bindClassEditList(mboundView6, eveningSections)
            // Week list: seven-column grid, adapter created once
            with(mboundView7) {
                // The decoration is added only together with the first adapter, so repeated
                // rebinds don't stack extra spacing.
                if(adapter == null) {
                    addItemDecoration(
                        GridSpacingItemDecoration(
                            7,
                            DensityUtil.dpToPx(16, context),
                            true
                        )
                    )
                    adapter = WeekToggleAdapter(
                        ListHelperGetSimpleItemCallbackClosure(),
                        SelectItemToggler()
                    )
                }
                (adapter as CommonAdapter<SelectItem>).submitList(mViewModelWeeks)
            }
        }
        // Included bindings are run at once, so their views update in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView1)
        ViewDataBinding.executeBindingsOn(mboundView21)
        ViewDataBinding.executeBindingsOn(mboundView22)
        ViewDataBinding.executeBindingsOn(mboundView23)
        ViewDataBinding.executeBindingsOn(mboundView24)
        ViewDataBinding.executeBindingsOn(mboundView25)
        ViewDataBinding.executeBindingsOn(mboundView26)
        ViewDataBinding.executeBindingsOn(mboundView27)
    }
    /**
     * True when this binding or any included binding has changes not yet applied; the lock covers
     * only this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView1.hasPendingBindings())
            return true
        if (mboundView21.hasPendingBindings())
            return true
        if (mboundView22.hasPendingBindings())
            return true
        if (mboundView23.hasPendingBindings())
            return true
        if (mboundView24.hasPendingBindings())
            return true
        if (mboundView25.hasPendingBindings())
            return true
        if (mboundView26.hasPendingBindings())
            return true
        if (mboundView27.hasPendingBindings())
            return true
        return false
    }
    /**
     * Resets the flags to the full-invalidation bit alone; finer bits aren't needed because 0x10
     * is part of every mask tested in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        mboundView1.invalidateAll()
        mboundView21.invalidateAll()
        mboundView22.invalidateAll()
        mboundView23.invalidateAll()
        mboundView24.invalidateAll()
        mboundView25.invalidateAll()
        mboundView26.invalidateAll()
        mboundView27.invalidateAll()
        requestRebind()
    }
    /**
     * Local field ids match the slots passed to updateRegistration, 0 for the teacher and 1 for
     * the place; any other id is ignored and returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelMClassInfoEntityTeacher(obj as ObservableField<String>?, fieldId)
            }
            1 -> {
                return onChangeViewModelMClassInfoEntityPlace(obj as ObservableField<String>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only property id 0 counts as a change; it sets the place bit 0x2, which on the next pass
     * refreshes only mboundView13, and returning true asks for that rebind.
     */
    private fun onChangeViewModelMClassInfoEntityPlace(field: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * Property id 0 sets the teacher bit 0x1, which on the next pass refreshes only mboundView15.
     */
    private fun onChangeViewModelMClassInfoEntityTeacher(field: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * The lifecycle owner is passed on to every included binding as well as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView1.setLifecycleOwner(lifecycleOwner)
        mboundView21.setLifecycleOwner(lifecycleOwner)
        mboundView22.setLifecycleOwner(lifecycleOwner)
        mboundView23.setLifecycleOwner(lifecycleOwner)
        mboundView24.setLifecycleOwner(lifecycleOwner)
        mboundView25.setLifecycleOwner(lifecycleOwner)
        mboundView26.setLifecycleOwner(lifecycleOwner)
        mboundView27.setLifecycleOwner(lifecycleOwner)
    }
    /**
     * Accepts only the two variable ids that setPage and setViewModel notify; any other id returns
     * false and nothing is stored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            28 -> {
                setPage(variable as ClassInfoTimeFragment?)
            }
            34 -> {
                setViewModel(variable as ClassInfoTimeViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    /**
     * Sets bit 0x4, which rebuilds and reattaches only the four page listeners.
     */
    override fun setPage(page: ClassInfoTimeFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }
    /**
     * Sets bit 0x8, which is in every view-model mask, so a new view model refreshes the toggles,
     * section lists, week grid, teacher and place and registers the new observable fields.
     */
    override fun setViewModel(viewModel: ClassInfoTimeViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }
    /**
     * sourceId is the id each ClickCallback was built with. Ids 1 to 7 pass weekday index id minus
     * one to toggleSelect, and ids 8 to 11 rewrite every week's select flag. Nothing happens
     * without a view model.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            // Selects weeks whose number (index + 1, as the finish listener counts them) is even,
            // so index 1 is week 2; every other week is cleared.
            11 -> {
                mViewModel?.weeks?.let{ list ->
                    list.forEachIndexed { index, selectItem ->
                        selectItem.select.set(index % 2 == 1)
                    }
                }
            }
            6 -> {
                mViewModel?.toggleSelect(5)
            }
            2 -> {
                mViewModel?.toggleSelect(1)
            }
            9 -> {
                // Selects every week.
                mViewModel?.weeks?.let{ list ->
                    list.forEach { selectItem ->
                        selectItem.select.set(true)
                    }
                }
            }
            5 -> {
                mViewModel?.toggleSelect(4)
            }
            1 -> {
                mViewModel?.toggleSelect(0)
            }
            8 -> {
                // Clears every week.
                mViewModel?.weeks?.let{ list ->
                    list.forEach { selectItem ->
                        selectItem.select.set(false)
                    }
                }
            }
            4 -> {
                mViewModel?.toggleSelect(3)
            }
            // Selects odd-numbered weeks, so index 0 is week 1 and index 2 is week 3; the rest are
            // cleared.
            10 -> {
                mViewModel?.weeks?.let{ list ->
                    list.forEachIndexed { index, selectItem ->
                        selectItem.select.set(index % 2 == 0)
                    }
                }
            }
            7 -> {
                mViewModel?.toggleSelect(6)
            }
            3 -> {
                mViewModel?.toggleSelect(2)
            }
            else -> {
            }
        }
    }
    /**
     * Opens an input dialog for the class place, filled with the current place or an empty text,
     * with PlaceSetter given the page.
     */
    class OnClickListenerImpl : View.OnClickListener{
        private var value: ClassInfoTimeFragment? = null
        /**
         * Returns null for a null page, so executeBindings attaches no listener; otherwise it
         * returns this same instance.
         */
        fun setValue(value: ClassInfoTimeFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
        override fun onClick(view: View) {
            // The page must have been set through setValue before any click.
            var page = value!!
            // 创建并配置对话框
            DialogHelper.bindDialog(
                InputDialogConfigurator(
                    "上课地点",
                    "请输入上课地点",
                    page.viewModel.classInfo.place.get() ?: "",
                    PlaceSetter(page)
                )
            ).show(page)
        }
    }
    /**
     * Validates the selections, copies them into the view model's classInfo as 1-based numbers,
     * and returns that classInfo in a RESULT_OK intent before finishing the activity.
     */
    class OnClickListenerImpl1 : View.OnClickListener{
        private var value: ClassInfoTimeFragment? = null
        fun setValue(value: ClassInfoTimeFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
        override fun onClick(view: View) {
            var page = value!!
            // Lazy values make validation stop at the first empty list: weeks aren't scanned when
            // no weekday is selected, nor sections when no week is. Example: weekday items at
            // indexes 0 and 2 selected give [1, 3].
            val days by  lazy{ page.viewModel.weekDays.mapIndexed{ index, selectItem ->
                if (selectItem.select.get()== true) {
                    index + 1
                } else {
                    null
                }
            }.filterNotNull() }
            val zc by lazy { page.viewModel.weeks.mapIndexed{ index, selectItem ->
                    if (selectItem.select.get()== true)
                    index + 1
                else
                    null
            }.filterNotNull() }
            // Sections are numbered continuously across morning, noon, afternoon and evening
            val morning by lazy {ArrayList<Int>().apply {
                // Despite its name, morning gathers every selected section. Example: with 4
                // morning and 1 noon section, noon index 0 becomes 5 and afternoon index 0 becomes
                // 6, using the current list sizes.
                addAll(page.viewModel.morningSections.mapIndexed { index, selectItem ->
                    if (selectItem.select.get()== true)
                        index + 1
                    else
                        null
                }.filterNotNull())
                addAll(page.viewModel.noonSections.mapIndexed { index, selectItem ->
                    if (selectItem.select.get()== true)
                        index + page.viewModel.morningSections.size + 1
                    else
                        null
                }.filterNotNull())
                addAll(page.viewModel.afternoonSections.mapIndexed { index, selectItem ->
                    if (selectItem.select.get()== true)
                        index + page.viewModel.morningSections.size + page.viewModel.noonSections.size + 1
                    else
                        null
                }.filterNotNull())
                addAll(page.viewModel.eveningSections.mapIndexed { index, selectItem ->
                    if (selectItem.select.get()== true)
                        index + page.viewModel.morningSections.size + page.viewModel.noonSections.size + page.viewModel.afternoonSections.size + 1
                    else
                        null
                }.filterNotNull())
            }}
            // Checks run in order: weekdays, then weeks, then sections, and only the first failing
            // message is shown.
            ToastHelper.show(page, when{
                days.isEmpty() -> "请选择上课时间"
                zc.isEmpty() -> "请选择上课周次"
                morning.isEmpty() -> "请选择上课节次"
                else -> {
                    // classInfo is changed in place, and its three lists end up holding exactly
                    // the current selection.
                    page.viewModel.classInfo.apply {
                        // 清空之前的周次列表，然后添加新选择的周次
                        weekList.clear()
                        weekList.addAll(zc)

                        // 清空之前的星期几列表，然后添加新选择的星期几
                        weekDayList.clear()
                        weekDayList.addAll(days)

                        // 清空之前的上课节次列表，然后添加新选择的上课节次
                        classList.clear()

                        classList.addAll(morning)
                    }

                    // 创建一个 Bundle 对象，用来传递数据
                    val data = Bundle()

                    // 将 classInfo 对象放入 Bundle 中
                    data.putParcelable("class_info", page.viewModel.classInfo)

                    // The result bundle carries classInfo under the key class_info.
                    val activity = page.activity

                    // 执行以下代码，前提是 activity 不为 null 并且没有处于销毁状态
                    activity?.let {
                        // When the activity is already finishing, no result is set and the same
                        // log line is written as in the null case below.
                        if (!it.isFinishing) {
                            // 创建一个 Intent 对象，用来设置返回的结果
                            val resultIntent = Intent().apply {
                                // 将 Bundle 中的数据放入 Intent 中
                                putExtras(data)
                            }

                            // 设置 Activity 的结果为 RESULT_OK，并附带 Intent 数据
                            it.setResult(Activity.RESULT_OK, resultIntent)

                            // 结束当前的 Activity
                            it.finish()
                        } else {
                            // 如果 Activity 正在销毁或者已经销毁，记录日志并忽略操作
                            AppLogger.log("IntentUtils activity is null or is finishing")
                        }
                    } ?: run {
                        // 如果 activity 是 null，记录日志
                        AppLogger.log("IntentUtils activity is null or is finishing")
                    }


                    // This return leaves onClick itself, skipping the enclosing ToastHelper.show,
                    // so no toast appears after a successful save.
                    return
                }
            })
        }
    }
    /**
     * Opens an input dialog for the teacher, filled with the current teacher or an empty text,
     * with TeacherSetter given the page.
     */
    class OnClickListenerImpl2 : View.OnClickListener{
        private var value: ClassInfoTimeFragment? = null
        fun setValue(value: ClassInfoTimeFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
        override fun onClick(view: View) {
            var page = value!!
            // 创建并配置对话框
            DialogHelper.bindDialog(
                InputDialogConfigurator(
                    "授课教师",
                    "请输入授课教师",
                    page.viewModel.classInfo.teacher.get() ?: "",
                    TeacherSetter(page)
                )
            ).show(page)
        }
    }
    /**
     * The back listener hands the work to the page's exitActivity.
     */
    class OnClickListenerImpl3 : View.OnClickListener{
        private var value: ClassInfoTimeFragment? = null
        fun setValue(value: ClassInfoTimeFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
        override fun onClick(view: View) {
            value!!.exitActivity()
        }
    }
    /**
     * Describes included layouts for mapBindings. Slot 1 holds the top bar at binding index 16,
     * and slot 2 holds seven toggle buttons at indexes 17 to 23; 24 is the total slot count.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray?
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(24)
            sIncludes.setIncludes(1, 
                arrayOf("layout_topbar"), 
                intArrayOf(16), 
                intArrayOf(2131559273))
            sIncludes.setIncludes(2, 
                arrayOf("layout_common_toggle_btn", "layout_common_toggle_btn", "layout_common_toggle_btn", "layout_common_toggle_btn", "layout_common_toggle_btn", "layout_common_toggle_btn", "layout_common_toggle_btn"), 
                intArrayOf(17, 18, 19, 20, 21, 22, 23), 
                intArrayOf(2131559271, 2131559271, 2131559271, 2131559271, 2131559271, 2131559271, 2131559271))
            // No views are looked up by id; each one is reached by its binding index.
            sViewsWithIds = null
        }
    }
    /**
     * Maps the inflated view tree into 24 slots and passes them to the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 24, sIncludes, sViewsWithIds))
    /**
     * 2 is the number of local observable slots used by updateRegistration (teacher and place);
     * objs[1] goes to the superclass as a LinearLayout.
     */
    private constructor(component: DataBindingComponent?, view: View, objs: Array<Any?>) : super(component, view, 2, objs[1] as LinearLayout) {
        // Plain views have their tags cleared after lookup, while included layouts are registered
        // through setContainedBinding.
        this.mboundView0 = objs[0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = objs[16] as LayoutTopbarBinding
        setContainedBinding(mboundView1)
        this.mboundView10 = objs[10] as TextView
        this.mboundView10.setTag(null)
        this.mboundView11 = objs[11] as TextView
        this.mboundView11.setTag(null)
        this.mboundView12 = objs[12] as LinearLayout
        this.mboundView12.setTag(null)
        this.mboundView13 = objs[13] as TextView
        this.mboundView13.setTag(null)
        this.mboundView14 = objs[14] as LinearLayout
        this.mboundView14.setTag(null)
        this.mboundView15 = objs[15] as TextView
        this.mboundView15.setTag(null)
        this.mboundView2 = objs[2] as QMUIRoundLinearLayout
        this.mboundView2.setTag(null)
        this.mboundView21 = objs[17] as LayoutCommonToggleBtnBinding
        setContainedBinding(mboundView21)
        this.mboundView22 = objs[18] as LayoutCommonToggleBtnBinding
        setContainedBinding(mboundView22)
        this.mboundView23 = objs[19] as LayoutCommonToggleBtnBinding
        setContainedBinding(mboundView23)
        this.mboundView24 = objs[20] as LayoutCommonToggleBtnBinding
        setContainedBinding(mboundView24)
        this.mboundView25 = objs[21] as LayoutCommonToggleBtnBinding
        setContainedBinding(mboundView25)
        this.mboundView26 = objs[22] as LayoutCommonToggleBtnBinding
        setContainedBinding(mboundView26)
        this.mboundView27 = objs[23] as LayoutCommonToggleBtnBinding
        setContainedBinding(mboundView27)
        this.mboundView3 = objs[3] as LinearLayout
        this.mboundView3.setTag(null)
        this.mboundView4 = objs[4] as LinearLayout
        this.mboundView4.setTag(null)
        this.mboundView5 = objs[5] as LinearLayout
        this.mboundView5.setTag(null)
        this.mboundView6 = objs[6] as LinearLayout
        this.mboundView6.setTag(null)
        this.mboundView7 = objs[7] as RecyclerView
        this.mboundView7.setTag(null)
        this.mboundView8 = objs[8] as TextView
        this.mboundView8.setTag(null)
        this.mboundView9 = objs[9] as TextView
        this.mboundView9.setTag(null)
        paddingRoot.setTag(null)
        setRootTag(view)
        // Callbacks are built after all views exist; each id is a sourceId that
        // _internalCallbackOnClick switches on.
        this.mCallback11 = ClickCallback(this, 11)
        this.mCallback6 = ClickCallback(this, 6)
        this.mCallback2 = ClickCallback(this, 2)
        this.mCallback9 = ClickCallback(this, 9)
        this.mCallback5 = ClickCallback(this, 5)
        this.mCallback1 = ClickCallback(this, 1)
        this.mCallback8 = ClickCallback(this, 8)
        this.mCallback4 = ClickCallback(this, 4)
        this.mCallback10 = ClickCallback(this, 10)
        this.mCallback7 = ClickCallback(this, 7)
        this.mCallback3 = ClickCallback(this, 3)
        // Sets the full-invalidation bit and asks for the first bind.
        invalidateAll()
    }
}
