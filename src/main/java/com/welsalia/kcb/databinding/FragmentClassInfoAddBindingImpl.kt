/*
 * Binds the add-course screen to its page fragment and ClassInfoAddViewModel. It keeps the shown
 * name, background color and icon in step with the selected ClassInfoEntity, and wires five click
 * handlers to the page. Setters and observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits and touches only the views whose bits
 * are set. The selected entity's LiveData is watched in slot 3 and its icon, name and bgColor
 * fields in slots 0 to 2, so replacing the entity or editing one field both lead back here.
 * Lifecycle, invalidation and pending state are forwarded to the nested top bar binding.
 */
package com.welsalia.kcb.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import bindingadapter.ViewBindingAdapters
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.IntentBuilder
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.module.classinfo.add.ClassInfoAddFragment
import com.welsalia.kcb.module.classinfo.add.ClassInfoAddViewModel
import com.welsalia.kcb.module.classinfo.add.ShowInputDialogAction
import com.welsalia.kcb.module.classinfo.add.colorandicon.ClassInfoColorAndIconFragment
import com.welsalia.kcb.module.classinfo.add.time.ClassInfoTimeFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.rainy.dialog.DialogHelper

/**
 * The 4 passed up is the number of observed slots that onFieldChange handles (0 to 3). Index 9 is
 * the view with id pageContent and index 1 is the view holding the included top bar, as laid out
 * by the companion tables.
 */
class FragmentClassInfoAddBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    FragmentClassInfoAddBinding(
        bindingComponent,
        root,
        4,
        bindings[9] as RecyclerView?,
        bindings[1] as LinearLayout?
    ) {
    /**
     * Each listener object is created on the first bind that has a page and is reused afterwards;
     * only the fragment it points at is swapped through setValue.
     */
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickClassColorIconAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageOnClickClassNameAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickFinishAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageOnClickGotoAddTimeAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    /**
     * Bit map: 0x1 icon, 0x2 name, 0x4 bgColor, 0x8 selected-entity LiveData, 0x10 page, 0x20
     * viewModel, 0x40 full refresh. It starts with every bit set, though init replaces it with
     * 0x40.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: FrameLayout
    private val mboundView1: LayoutTopbarBinding
    private val mboundView2: LinearLayout
    private val mboundView3: TextView
    private val mboundView4: LinearLayout
    private val mboundView5: QMUIRoundButton
    private val mboundView6: ImageView
    private val mboundView7: QMUIRoundFrameLayout

    /**
     * Public entry point: mapBindings walks the inflated tree into a 10-slot array, using
     * sIncludes for the top bar and sViewsWithIds for the view found only by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
    )

    init {
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.setTag(null as Any?)
        // Slot 8 holds the included top bar's own binding, registered as contained so it is
        // tracked together with this one.
        this.mboundView1 = bindings[8] as LayoutTopbarBinding
        setContainedBinding(mboundView1)
        this.mboundView2 = bindings[2] as LinearLayout
        this.mboundView2.setTag(null as Any?)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null as Any?)
        this.mboundView4 = bindings[4] as LinearLayout
        this.mboundView4.setTag(null as Any?)
        this.mboundView5 = bindings[5] as QMUIRoundButton
        this.mboundView5.setTag(null as Any?)
        this.mboundView6 = bindings[6] as ImageView
        this.mboundView6.setTag(null as Any?)
        this.mboundView7 = bindings[7] as QMUIRoundFrameLayout
        this.mboundView7.setTag(null as Any?)
        this.paddingRoot.setTag(null as Any?)
        setRootTag(root)
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll()
    }

    /**
     * Reports pending work if any own bit is set; otherwise it defers to the top bar, which keeps
     * its own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return mboundView1.hasPendingBindings()
    }

    /**
     * Resets to just the full-refresh bit. 0x40 is part of every mask in executeBindings, so every
     * branch runs on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        mboundView1.invalidateAll()
        requestRebind()
    }

    /**
     * Called when an observable registered in slot localFieldId changes; slots 0 to 3 are the ones
     * registered in executeBindings. Returning true means a dirty bit was set, which makes the
     * framework request a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeViewModelOMainClassInfoEntityIcon(
                    `object` as ObservableField<String?>?,
                    fieldId
                )
            1 ->
                return onChangeViewModelOMainClassInfoEntityName(
                    `object` as ObservableField<String?>?,
                    fieldId
                )
            2 ->
                return onChangeViewModelOMainClassInfoEntityBgColor(
                    `object` as ObservableField<String?>?,
                    fieldId
                )
            3 ->
                return onChangeViewModelOMainClassInfoEntity(
                    `object` as MutableLiveData<ClassInfoEntity?>?,
                    fieldId
                )
        }
        return false
    }

    private fun onChangeViewModelOMainClassInfoEntityIcon(
        OMainClassInfoEntityIcon: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 (the whole observable) marks the icon bit 0x1; any other id returns false
        // and changes nothing.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelOMainClassInfoEntityName(
        OMainClassInfoEntityName: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        // Same rule as the icon callback, but sets the name bit 0x2.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelOMainClassInfoEntityBgColor(
        OMainClassInfoEntityBgColor: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        // Same rule, setting the bgColor bit 0x4.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4
                }
                return true
            }
        }
        return false
    }

    /**
     * Fires when the LiveData holding the selected entity emits. Bit 0x8 is in the icon, name and
     * color masks, so all three are re-read from the new entity.
     */
    private fun onChangeViewModelOMainClassInfoEntity(
        OMainClassInfoEntity: MutableLiveData<ClassInfoEntity?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8
                }
                return true
            }
        }
        return false
    }

    /**
     * Forwarding the owner lets the nested top bar observe LiveData as well; LiveData observed in
     * slot 3 also needs an owner to get updates.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView1.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Ids 28 and 34 route to setPage and setViewModel. Any other id returns false, telling the
     * caller this layout does not use that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            28 -> {
                setPage(variable as ClassInfoAddFragment?)
            }

            34 -> {
                setViewModel(variable as ClassInfoAddViewModel?)
            }

            else -> return false
        }
        return true
    }

    /**
     * Sets bit 0x10, which only the pageDirty mask 0x50 includes, so a new page rewires the
     * listeners without re-reading the entity fields.
     */
    override fun setPage(page: ClassInfoAddFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    /**
     * Bit 0x20 is in masks 0x6f, 0x69, 0x6a and 0x6c, so a new view model re-reads
     * selectedClassInfo and all three shown fields but leaves the listeners alone.
     */
    override fun setViewModel(viewModel: ClassInfoAddViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * Flags are copied and cleared under the lock, so changes arriving during this pass set fresh
     * bits and schedule another pass rather than being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page: ClassInfoAddFragment? = this.mPage
        val viewModel: ClassInfoAddViewModel? = this.mViewModel
        // 0x50 is the page bit or the full refresh.
        val pageDirty = dirtyFlags and 0x50L
        val onClickClassColorIcon: OnClickListenerImpl?
        val onClickBack: OnClickListenerImpl1?
        val onClickFinish: OnClickListenerImpl2?
        val onClickClassName: OnClickListenerImpl3?
        val onClickGotoAddTime: OnClickListenerImpl4?
        if (pageDirty != 0L && page != null) {
            var classColorIconListener = this.mPageOnClickClassColorIconAndroidViewViewOnClickListener
            if (classColorIconListener == null) {
                classColorIconListener = OnClickListenerImpl()
                this.mPageOnClickClassColorIconAndroidViewViewOnClickListener = classColorIconListener
            }
            onClickClassColorIcon = classColorIconListener.setValue(page)
            var backListener = this.mPageOnClickBackAndroidViewViewOnClickListener
            if (backListener == null) {
                backListener = OnClickListenerImpl1()
                this.mPageOnClickBackAndroidViewViewOnClickListener = backListener
            }
            onClickBack = backListener.setValue(page)
            var finishListener = this.mPageOnClickFinishAndroidViewViewOnClickListener
            if (finishListener == null) {
                finishListener = OnClickListenerImpl2()
                this.mPageOnClickFinishAndroidViewViewOnClickListener = finishListener
            }
            onClickFinish = finishListener.setValue(page)
            var classNameListener = this.mPageOnClickClassNameAndroidViewViewOnClickListener
            if (classNameListener == null) {
                classNameListener = OnClickListenerImpl3()
                this.mPageOnClickClassNameAndroidViewViewOnClickListener = classNameListener
            }
            onClickClassName = classNameListener.setValue(page)
            var gotoAddTimeListener = this.mPageOnClickGotoAddTimeAndroidViewViewOnClickListener
            if (gotoAddTimeListener == null) {
                gotoAddTimeListener = OnClickListenerImpl4()
                this.mPageOnClickGotoAddTimeAndroidViewViewOnClickListener = gotoAddTimeListener
            }
            onClickGotoAddTime = gotoAddTimeListener.setValue(page)
        } else {
            onClickGotoAddTime = null
            onClickClassColorIcon = null
            onClickBack = null
            onClickFinish = null
            onClickClassName = null
        }
        var oMainClassInfoEntityBgColorGet: String? = null
        var oMainClassInfoEntityNameGet: String? = null
        var oMainClassInfoEntityIconGet: String? = null
        // Runs on any of 0x6f: full refresh, view model, entity LiveData, or one of the three
        // fields. Example: only the name field changes, so dirtyFlags is 0x2. The LiveData is
        // re-registered and re-read, then only the 0x6a branch runs, and the icon and color views
        // are not touched.
        if ((dirtyFlags and 0x6fL) != 0L) {
            val oMainClassInfoEntity: LiveData<*>? = viewModel?.selectedClassInfo
            // Re-registering slot 3 moves the observer to the current view model's LiveData; a
            // null view model unregisters it and leaves the entity null.
            updateLiveDataRegistration(3, oMainClassInfoEntity)
            val classInfoEntity = oMainClassInfoEntity?.value as ClassInfoEntity?
            if ((dirtyFlags and 0x69L) != 0L) {
                val oMainClassInfoEntityIcon = classInfoEntity?.icon
                // Registration follows the current entity: when the entity is replaced, slot 0
                // moves to the new entity's icon field and stops watching the old one.
                updateRegistration(0, oMainClassInfoEntityIcon)
                oMainClassInfoEntityIconGet = oMainClassInfoEntityIcon?.get()
            }
            if ((dirtyFlags and 0x6aL) != 0L) {
                val oMainClassInfoEntityName = classInfoEntity?.name
                updateRegistration(1, oMainClassInfoEntityName)
                oMainClassInfoEntityNameGet = oMainClassInfoEntityName?.get()
            }
            if ((dirtyFlags and 0x6cL) != 0L) {
                val oMainClassInfoEntityBgColor = classInfoEntity?.bgColor
                updateRegistration(2, oMainClassInfoEntityBgColor)
                oMainClassInfoEntityBgColorGet = oMainClassInfoEntityBgColor?.get()
            }
        }
        // Listeners are pushed only when page-related bits changed, so ordinary field updates do
        // not reassign click handlers.
        if (pageDirty != 0L) {
            this.mboundView1.setOnClickBack(onClickBack)
            this.mboundView1.setOnClickRightBtn(onClickFinish)
            ViewBindingAdapters.setOnClick(this.mboundView2, onClickClassName)
            ViewBindingAdapters.setOnClick(this.mboundView4, onClickClassColorIcon)
            ViewBindingAdapters.setOnClick(this.mboundView7, onClickGotoAddTime)
        }
        // The top bar texts are constant and set only on a full refresh.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.mboundView1.setRightBtn("完成")
            this.mboundView1.setTitle("添加课程")
        }
        // The same masks that gate the reads gate the writes, so a null left over from a skipped
        // read never reaches a view.
        if ((dirtyFlags and 0x6aL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, oMainClassInfoEntityNameGet)
        }
        if ((dirtyFlags and 0x6cL) != 0L) {
            ViewBindingAdapters.setBgColor(this.mboundView5, oMainClassInfoEntityBgColorGet)
        }
        if ((dirtyFlags and 0x69L) != 0L) {
            ViewBindingAdapters.setImageDrawableName(this.mboundView6, oMainClassInfoEntityIconGet)
        }
        // Runs the top bar's pending bindings now, after its texts and listeners were set above.
        ViewDataBinding.executeBindingsOn(this.mboundView1)
    }

    /**
     * Static tables for mapBindings. The view at index 1 includes layout_topbar, whose binding
     * lands at index 8. The view with id pageContent has no expressions and lands at index 9.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(1, arrayOf("layout_topbar"), intArrayOf(8), intArrayOf(R.layout.layout_topbar))
            sViewsWithIds.put(R.id.pageContent, 9)
        }
    }

    // listeners

    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: ClassInfoAddFragment? = null

        /**
         * Opens ClassInfoTimeFragment with request code 1103, passing the view model's schedule
         * and an explicit null class_info. The !! relies on this listener reaching a view only
         * after setValue got a non-null page.
         */
        override fun onClick(view: View) {
            val value = this.value!!
            val classScheduleEntity: ClassScheduleEntity? = value.viewModel.classSchedule
            val builder = IntentBuilder(value)
            builder.requestCode = 1103
            builder.putExtra("class_schedule", classScheduleEntity)
            builder.putExtra("class_info", null)
            builder.startFragment(ClassInfoTimeFragment::class.java)
        }

        /**
         * Returns itself only when a fragment is set, so a null page yields a null listener and
         * clears the view's click handler.
         */
        fun setValue(value: ClassInfoAddFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: ClassInfoAddFragment? = null

        override fun onClick(view: View) {
            val value = this.value!!
            // Builds an input dialog action around the page and shows it on that page through
            // DialogHelper.
            DialogHelper.bindDialog(ShowInputDialogAction(value)).show(value)
        }

        fun setValue(value: ClassInfoAddFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: ClassInfoAddFragment? = null

        override fun onClick(view: View) {
            // Hands the clicked view to the page's onSaveClick.
            value!!.onSaveClick(view)
        }

        fun setValue(value: ClassInfoAddFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: ClassInfoAddFragment? = null

        override fun onClick(view: View) {
            // Typed as BaseFragment because goBack is called through that type.
            val value: BaseFragment = this.value!!
            value.goBack()
        }

        fun setValue(value: ClassInfoAddFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        private var value: ClassInfoAddFragment? = null

        /**
         * Opens ClassInfoColorAndIconFragment with request code 1104 and the currently selected
         * entity. The !! on the LiveData value means a click with no selected entity throws.
         */
        override fun onClick(view: View) {
            val value = this.value!!
            val classInfoEntity: ClassInfoEntity = value.viewModel.selectedClassInfo.value!!
            val builder = IntentBuilder(value)
            builder.putExtra("class_info", classInfoEntity)
            builder.requestCode = 1104
            builder.startFragment(ClassInfoColorAndIconFragment::class.java)
        }

        fun setValue(value: ClassInfoAddFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }
}
