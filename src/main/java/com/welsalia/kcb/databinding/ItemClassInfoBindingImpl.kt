/*
 * Shows one class-schedule entry by copying a ScheduleClassInfo's number, start time and end time
 * into three TextViews under a FrameLayout root. Every change goes through the same cycle:
 * setViewModel or invalidateAll sets a dirty bit and requests a rebind, then executeBindings reads
 * and clears the bits under the object's lock and rewrites all three texts. Nothing observable is
 * registered, so changes inside the held ScheduleClassInfo appear only after setViewModel or
 * invalidateAll runs again.
 */
package com.welsalia.kcb.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.welsalia.kcb.data.bean.ScheduleClassInfo
import app.schedule.ClassScheduleBindings

class ItemClassInfoBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ItemClassInfoBinding(component, view, 0) {
    /**
     * Bit 0x1 comes from setViewModel and bit 0x2 from invalidateAll; executeBindings acts when
     * either is set, so the mask 3 covers both.
     */
    private var mDirtyFlags = -1L
    private val mboundView0: FrameLayout
    private val mboundView1: TextView
    private val mboundView2: TextView
    private val mboundView3: TextView

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds))

    public override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2 }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0L) true else false }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The snapshot and the reset happen under one lock, so a setViewModel that arrives during
        // the view updates sets its bit again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val startTime: Int
        val endTime: Int
        var viewModelNum = 0
        val viewModelNumString: String?
        val mViewModel = this.mViewModel
        // With a null view model all three values stay 0, so the first view shows "0" and both
        // time views show formatMinutes(0).
        if (dirtyFlags and 3L != 0L) {
            if (mViewModel != null) {
                startTime = mViewModel.startTime
                viewModelNum = mViewModel.num
                endTime = mViewModel.endTime
            } else {
                endTime = 0
                startTime = 0
            }
            // String concatenation turns the int into text, so num 3 becomes "3".
            viewModelNumString = "" + viewModelNum
        } else {
            endTime = 0
            viewModelNumString = null
            startTime = 0
        }
        if (dirtyFlags and 3L != 0L) {
            TextViewBindingAdapter.setText(mboundView1, viewModelNumString)
            mboundView2.setText(ClassScheduleBindings.formatMinutes(startTime))
            mboundView3.setText(ClassScheduleBindings.formatMinutes(endTime))
        }
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 34 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (34 == variableId) {
            viewModel = variable as ScheduleClassInfo?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ScheduleClassInfo?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    init {
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        setRootTag(view)
        // Init ends with invalidateAll, so the first executeBindings pass fills all three views
        // even before a view model is set.
        invalidateAll()
    }
}
