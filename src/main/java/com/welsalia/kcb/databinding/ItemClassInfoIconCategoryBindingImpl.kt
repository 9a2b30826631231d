/*
 * Binds a ClassInfoIconCategory to a row made of a title, a VIP icon and a RecyclerView grid of
 * icons. Setters and observable changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under a lock and updates only the views whose
 * bits are set. The vip ObservableBoolean is registered as local field 0, so its changes come back
 * through onFieldChange. The grid adapter is built on the first bind that has a listener, and
 * later binds reuse it.
 */
package com.welsalia.kcb.databinding

import bindingadapter.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.module.mine.vip.MultiTypeClickListener
import com.welsalia.kcb.data.bean.ClassInfoIcon
import com.welsalia.kcb.data.bean.ClassInfoIconCategory
import com.welsalia.kcb.module.classinfo.add.icon.ClassInfoIconFragment
import com.welsalia.kcb.module.classinfo.add.icon.ClassInfoIconAdapter
import util.DensityUtil

class ItemClassInfoIconCategoryBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ItemClassInfoIconCategoryBinding(component, view, 1) {
    /**
     * Bits are 0x1 for a vip change, 0x2 for view model set, 0x4 for listener set and 0x8 for a
     * full invalidate; the starting value -1 marks everything dirty until init calls
     * invalidateAll.
     */
    private var mDirtyFlags = -1L
    private val mboundView0: LinearLayout
    private val mboundView1: TextView
    private val mboundView2: ImageView
    private val mboundView3: RecyclerView

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds))

    public override fun invalidateAll() {
        // This assigns rather than ORs, because 0x8 alone falls inside every mask used in
        // executeBindings (0xb, 0xa and 0xe), so one bit reruns every binding.
        synchronized(this) { mDirtyFlags = 8 }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0L) true else false }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing under the lock means a change made during binding sets fresh bits
        // and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mViewModel = this.mViewModel
        val mOnIconClickListener = this.mOnIconClickListener
        var viewModelName: String? = null
        val viewModelVipGet: Boolean
        // Masks are 0xb for vip, view model or invalidate, 0xa for view model or invalidate, and
        // 0xe for view model, listener or invalidate. For example, flags 0x4 (listener only) skip
        // the text and icon branches and only refresh the grid.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xbL != 0L) {
                val viewModelVip: ObservableBoolean? = mViewModel?.vip
                // Registering slot 0 again swaps the observed field to the current view model's
                // vip; with a null view model, null is registered and the icon is hidden.
                updateRegistration(0, viewModelVip)
                viewModelVipGet = viewModelVip?.get() ?: false
            } else {
                viewModelVipGet = false
            }
            if (dirtyFlags and 0xaL != 0L && mViewModel != null) {
                viewModelName = mViewModel.name
            }
        } else {
            viewModelVipGet = false
        }
        val iconListDirty = 0xeL and dirtyFlags
        if (dirtyFlags and 0xaL != 0L) {
            TextViewBindingAdapter.setText(mboundView1, viewModelName)
        }
        if (dirtyFlags and 0xbL != 0L) {
            ViewBindingAdapters.setVisible(mboundView2, viewModelVipGet)
        }
        // While the listener is null nothing is submitted, even if the view model changed.
        if (iconListDirty != 0L && mOnIconClickListener != null) {
            // The grid adapter is created once, later binds only submit a new list
            if (mboundView3.adapter == null) {
                // Adding the decoration only when the adapter is first created keeps it from
                // stacking on rebinds; 16 dp is converted to pixels for the view's density.
                mboundView3.addItemDecoration(GridSpacingItemDecoration(5, DensityUtil.dpToPx(16, mboundView3.context), false))
                val itemCallback = ListHelperGetSimpleItemCallbackClosure<ClassInfoIcon>()
                val iconClickListener = MultiTypeClickListener(mOnIconClickListener, 2)
                mboundView3.adapter = ClassInfoIconAdapter(itemCallback, iconClickListener)
            }
            val adapter = mboundView3.adapter
            (adapter as CommonAdapter<ClassInfoIcon>).submitList(mViewModel?.iconList)
        }
    }

    private fun onChangeViewModelVip(ob: ObservableBoolean?, index: Int): Boolean {
        // Only slot 0 (the vip field) is ever registered, so any other index reports no change.
        if (index == 0) {
            synchronized(this) {
                // Bit 0x1 is picked up only by the 0xb branch, so a vip flip refreshes just the
                // icon visibility.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeViewModelVip(obj as ObservableBoolean?, fieldId)
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        // 34 and 26 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller knows it was not handled.
        if (34 == variableId) {
            setViewModel(variable as ClassInfoIconCategory?)
        } else {
            if (26 == variableId) {
                onIconClickListener = variable as ClassInfoIconFragment.IconSelectListener?
            } else {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ClassInfoIconCategory?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setOnIconClickListener(onIconClickListener: ClassInfoIconFragment.IconSelectListener?) {
        mOnIconClickListener = onIconClickListener
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * mapBindings supplies the four views in layout order; clearing their tags and then calling
     * invalidateAll schedules the first full bind.
     */
    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as ImageView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as RecyclerView
        mboundView3.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
