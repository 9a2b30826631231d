/*
 * Binds the color-and-icon picker screen to its page fragment; only the top bar is bound, with a
 * fixed title and a back button wired to the page. setPage sets a dirty bit and requests a rebind.
 * executeBindings clears the bits, updates the top bar, then runs the nested top bar binding. No
 * observables are tracked, so onFieldChange never marks anything dirty.
 */
package com.welsalia.kcb.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.widget.itab.IQMUITabSegment
import com.welsalia.kcb.R
import com.welsalia.kcb.module.classinfo.add.colorandicon.ClassInfoColorAndIconFragment
import com.welsalia.kcb.module.classinfo.add.colorandicon.ClassInfoColorAndIconViewModel
import com.qmuiteam.qmui.widget.QMUIViewPager

/**
 * The 0 passed up means no observed slots. Index 1 holds the top bar include; indices 3 and 4 are
 * the tab segment and view pager found by id.
 */
class FragmentClassInfoColorAndIconBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    FragmentClassInfoColorAndIconBinding(
        bindingComponent,
        root,
        0,
        bindings[1] as LinearLayout?,
        bindings[3] as IQMUITabSegment?,
        bindings[4] as QMUIViewPager?
    ) {
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    /**
     * Bits: 0x1 page, 0x4 full refresh. It starts with all bits set, then init resets it to 0x4.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: FrameLayout
    private val mboundView1: LayoutTopbarBinding

    /**
     * mapBindings fills a 5-slot array from the inflated tree using the companion tables.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    init {
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.setTag(null as Any?)
        // Slot 2 is the included top bar's binding, tracked as contained so invalidation and
        // pending checks reach it.
        this.mboundView1 = bindings[2] as LayoutTopbarBinding
        setContainedBinding(mboundView1)
        this.paddingRoot.setTag(null as Any?)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * True while any own bit is set; otherwise it returns whatever the top bar reports.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return mboundView1.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        mboundView1.invalidateAll()
        requestRebind()
    }

    /**
     * Always false, because nothing is registered for observation in this binding.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            else -> return false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView1.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Ids 28 and 34 route to setPage and setViewModel; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            28 -> {
                setPage(variable as ClassInfoColorAndIconFragment?)
            }

            34 -> {
                setViewModel(variable as ClassInfoColorAndIconViewModel?)
            }

            else -> return false
        }
        return true
    }

    /**
     * Bit 0x1 is in the pageDirty mask 0x5, so the next pass rewires the back button to the new
     * page, or clears it for null.
     */
    override fun setPage(page: ClassInfoColorAndIconFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: ClassInfoColorAndIconViewModel?) {
        this.mViewModel = viewModel
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page: ClassInfoColorAndIconFragment? = this.mPage
        // 0x5 is the page bit or the full refresh. Example: after setPage(null), dirtyFlags is
        // 0x1, the listener becomes null, and setOnClickBack(null) clears the back button.
        val pageDirty = dirtyFlags and 0x5L
        val onClickBack: OnClickListenerImpl?
        if (pageDirty != 0L && page != null) {
            var backListener = this.mPageOnClickBackAndroidViewViewOnClickListener
            if (backListener == null) {
                backListener = OnClickListenerImpl()
                this.mPageOnClickBackAndroidViewViewOnClickListener = backListener
            }
            onClickBack = backListener.setValue(page)
        } else {
            onClickBack = null
        }
        // The title is constant and set only on a full refresh.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.mboundView1.setTitle("选择色彩和图标")
        }
        if (pageDirty != 0L) {
            this.mboundView1.setOnClickBack(onClickBack)
        }
        // Pushes the top bar's own pending changes after the title and listener were set.
        ViewDataBinding.executeBindingsOn(this.mboundView1)
    }

    /**
     * The view at index 1 includes layout_topbar, bound at index 2. icTablayout and viewpager have
     * no expressions and are looked up by id into indices 3 and 4.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(5)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(1, arrayOf("layout_topbar"), intArrayOf(2), intArrayOf(R.layout.layout_topbar))
            sViewsWithIds.put(R.id.icTablayout, 3)
            sViewsWithIds.put(R.id.viewpager, 4)
        }
    }

    // listeners

    class OnClickListenerImpl : View.OnClickListener {
        private var value: ClassInfoColorAndIconFragment? = null

        override fun onClick(view: View) {
            // The !! holds because setValue hands this listener to the top bar only with a
            // non-null page; it is typed as BaseFragment because goBack is called through that
            // type.
            val value: BaseFragment = this.value!!
            value.goBack()
        }

        /**
         * A null page returns null, so the back button loses its handler.
         */
        fun setValue(value: ClassInfoColorAndIconFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }
}
