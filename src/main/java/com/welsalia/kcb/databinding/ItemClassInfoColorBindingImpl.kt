/*
 * Draws one selectable colour swatch: an ImageView tinted with a ClassInfoColor's colour string,
 * plus a `vip` ImageView whose drawable follows the selected state and whose visibility depends on
 * both selection and the vip flag. Two ObservableBooleans on the model are watched: vip at local
 * id 0 and select at local id 1. onFieldChange turns their callbacks into dirty bits, and
 * executeBindings reads and clears those bits and updates only the parts whose inputs changed. The
 * select value decides whether the vip value is read at all.
 */
package com.welsalia.kcb.databinding

import bindingadapter.ViewBindingAdapters
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.data.bean.ClassInfoColor

class ItemClassInfoColorBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ItemClassInfoColorBinding(component, view, 2, bindings[2] as ImageView) {
    /**
     * Bit 0x1 means vip changed, 0x2 select changed, 0x4 the view model was replaced, and 0x8
     * invalidateAll. The bits from 0x10 up are only set on the local copy inside executeBindings
     * to record which branch was taken.
     */
    private var mDirtyFlags = -1L
    private val mboundView0: FrameLayout
    private val mboundView1: ImageView

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds))

    public override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 8 }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0L) true else false }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val mViewModel = this.mViewModel
        var vipVisible = false
        val viewModelColor: Int
        val viewModelSelectGet: Boolean
        val selectDrawable: Drawable?
        if (dirtyFlags and 0xfL != 0L) {
            // The colour string is parsed only when the model was replaced or everything was
            // invalidated; a null model tints with 0.
            viewModelColor = if (dirtyFlags and 0xcL != 0L && mViewModel != null) Color.parseColor(mViewModel.color) else 0
            val viewModelSelect: ObservableBoolean? = mViewModel?.select
            // The select observable is registered again on every pass, so after the model is
            // replaced the listener follows the new model's select field.
            updateRegistration(1, viewModelSelect)
            viewModelSelectGet = viewModelSelect?.get() ?: false
            if (dirtyFlags and 0xeL != 0L) {
                dirtyFlags = dirtyFlags or if (viewModelSelectGet) 32L else 16L
            }
            if (dirtyFlags and 0xfL != 0L) {
                // 0x40 marks that the vip state still has to be read
                dirtyFlags = dirtyFlags or if (viewModelSelectGet) 0x80L else 0x40L
            }
            if (dirtyFlags and 0xeL != 0L) {
                // The drawable is one of two resources chosen by select, and it is loaded only for
                // select, model or full-invalidation changes. A vip change on its own keeps the
                // current drawable.
                selectDrawable = AppCompatResources.getDrawable(vip.context, if (viewModelSelectGet) 2131231108 else 2131231107)
            } else {
                selectDrawable = null
            }
        } else {
            viewModelColor = 0
            viewModelSelectGet = false
            selectDrawable = null
        }
        // Bit 0x40 is set only when select is false, so vip is read and registered only for an
        // unselected swatch.
        val vipDirty = 0x40L and dirtyFlags
        val viewModelVipShown: Boolean
        if (vipDirty != 0L) {
            val viewModelVip: ObservableBoolean? = mViewModel?.vip
            updateRegistration(0, viewModelVip)
            val viewModelVipGet = viewModelVip?.get() ?: false
            if (vipDirty != 0L) {
                dirtyFlags = dirtyFlags or if (viewModelVipGet) 512L else 256L
            }
            if (viewModelVipGet) {
                // An unselected swatch shows vip only if vip is true and AuditChecker also reports
                // true.
                viewModelVipShown = AuditChecker.Companion.isAppOnlineUnshielded()
            } else {
                viewModelVipShown = false
            }
        } else {
            viewModelVipShown = false
        }
        val visibleDirty = 0xfL and dirtyFlags
        if (visibleDirty != 0L) {
            // Trace: select true gives visible; select false with vip false gives hidden; select
            // false with vip true depends on the AuditChecker result.
            vipVisible = if (viewModelSelectGet) true else viewModelVipShown
        }
        if (0xcL and dirtyFlags != 0L) {
            // The tint uses the same 0xc mask as the parse, so it is applied only when
            // viewModelColor was actually computed.
            mboundView1.setImageTintList(ColorStateList.valueOf(viewModelColor))
        }
        if (dirtyFlags and 0xeL != 0L) {
            ImageViewBindingAdapter.setImageDrawable(vip, selectDrawable)
        }
        if (visibleDirty != 0L) {
            ViewBindingAdapters.setVisible(vip, vipVisible)
        }
    }

    private fun onChangeViewModelSelect(ob: ObservableBoolean?, index: Int): Boolean {
        // Only field id 0, the change notification for the whole ObservableBoolean, marks select
        // dirty; any other id returns false and triggers no rebind.
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVip(ob: ObservableBoolean?, index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // The local ids match the updateRegistration calls: 0 is the vip observable and 1 is the
        // select observable. Any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewModelSelect(obj as ObservableBoolean?, fieldId)
        }
        return onChangeViewModelVip(obj as ObservableBoolean?, fieldId)
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            viewModel = variable as ClassInfoColor?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ClassInfoColor?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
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
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        vip.setTag(null)
        setRootTag(view)
        // The tag resets and setRootTag come before invalidateAll, which sets bit 0x8 so that the
        // first pass runs every branch.
        invalidateAll()
    }
}
