/*
 * Binds an observable load-more state to a progress bar and a text label. Setting the state
 * registers it for change callbacks and sets a dirty bit. Field changes and invalidateAll also set
 * bits. executeBindings takes those bits under the lock, reads the state once and maps its ordinal
 * through a switch table to the bar's visibility and the label's text.
 */
package com.welsalia.base.databinding

import com.welsalia.base.R
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import mappings.LoadMoreStateMappings

/**
 * Slots 0–2 of the bindings array hold tagged views, and slot 3 holds the LinearLayout found by
 * id.
 */
open class BaseLoadMoreLayoutBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: android.view.View,
    bindings: Array<Any?>
) : com.welsalia.base.databinding.BaseLoadMoreLayoutBinding(
    bindingComponent,
    root,
    1,
    bindings[3] as android.widget.LinearLayout?,
    bindings[0] as android.widget.FrameLayout?,
    bindings[1] as android.widget.ProgressBar?,
    bindings[2] as android.widget.TextView?
) {
    /**
     * Bit 1 marks a state change and bit 2 a full invalidation. Starting at -1 keeps everything
     * pending until invalidateAll sets it to 2.
     */
    private var mDirtyFlags = -1L

    init {
        loadMoreRoot.tag = null
        pbLoadMore.tag = null
        tvLoadMore.tag = null
        setRootTag(root)
        // This schedules the first bind once the views are set up.
        invalidateAll()
    }

    /**
     * Only field id 0 sets bit 1. Other ids return false, so no rebind follows.
     */
    private fun onChangeLoadMoreState(field: androidx.databinding.ObservableField<LoadMoreState>?, fieldId: Int): Boolean = when (fieldId) {
        0 -> synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
            true
        }
        else -> false
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { this.mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so only bit 2 remains, and the 3L mask in
            // executeBindings still catches it.
            this.mDirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeLoadMoreState(obj as androidx.databinding.ObservableField<LoadMoreState>?, fieldId)
        else -> false
    }

    override fun setLoadMoreState(loadMoreState: androidx.databinding.ObservableField<LoadMoreState>?) {
        // Registers slot 0, so changes inside the ObservableField reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, loadMoreState)
        this.mLoadMoreState = loadMoreState
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Id 8 is the same id that setLoadMoreState announces. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        8 -> {
            setLoadMoreState(variable as androidx.databinding.ObservableField<LoadMoreState>?)
            true
        }
        else -> false
    }

    public override fun executeBindings() {
        // The flags are read and cleared in one locked step, so changes that arrive during the
        // bind mark a fresh pass.
        val mDirtyFlags = synchronized(this) {
            this.mDirtyFlags.also { this.mDirtyFlags = 0L }
        }
        val loadMoreState = this.mLoadMoreState
        val flag = mDirtyFlags and 3L
        // With no state object or a null value, neither view is touched and both keep their
        // earlier visibility and text.
        val value = if (flag != 0L && loadMoreState != null) loadMoreState.get() else null
        if (flag != 0L && value != null) {
            // Only switch case 1 shows the bar. An ordinal that maps to 3, for example, hides it
            // and sets the error text.
            val progressBarVisibility =
                if (LoadMoreStateMappings.loadMoreStateSwitchMap[value!!.ordinal] == 1) android.view.View.VISIBLE else android.view.View.GONE
            pbLoadMore.visibility = progressBarVisibility
            val value2 = when (LoadMoreStateMappings.loadMoreStateSwitchMap[value.ordinal]) {
                1 -> tvLoadMore.resources.getString(R.string.list_loading)
                2 -> tvLoadMore.resources.getString(R.string.list_load_finish)
                3 -> tvLoadMore.resources.getString(R.string.list_load_error)
                // Case 4 and unmapped ordinals clear the label.
                4 -> ""
                5 -> tvLoadMore.resources.getString(R.string.list_no_more)
                else -> ""
            }
            tvLoadMore.text = value2
        }
    }

    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        /**
         * Index 3 matches bindings[3], and mapBindings fills 4 slots.
         */
        private val sViewsWithIds: android.util.SparseIntArray = android.util.SparseIntArray().also { sparseIntArray ->
            sparseIntArray.put(R.id.load_more_content, 3)
        }
    }

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: android.view.View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )
}
