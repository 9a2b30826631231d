/*
 * Binds a confirm dialog layout (title, message and two round buttons) to a
 * CommonConfirmViewModel. No LiveData is observed, so the views refresh only when setViewModel
 * (bit 0x1) or invalidateAll (bit 0x2) marks the mask dirty and a rebind runs. executeBindings
 * reads the title, message, button texts and colors. It uses a default when a color is null,
 * passes visibility from whether the title and message exist, and wires the buttons to
 * onNegativeClick and onPositiveClick through reused listener wrappers.
 */
package com.welsalia.common.databinding

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import bindingadapter.ViewBindingAdapters
import dialog.CommonConfirmViewModel

class AhzyDialogCommonConfirmBindingImpl @JvmOverloads constructor(
    bindingComponent: DataBindingComponent?, root: View
) : AhzyDialogCommonConfirmBinding(bindingComponent, root, 0) {
    private var mViewModelOnClickNegativeAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mViewModelOnClickPositiveAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    /**
     * Starts at -1 (all bits set); init replaces it with the full-refresh bit through
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
    private val mboundView1: android.widget.TextView
    private val mboundView2: android.widget.TextView
    private val mboundView3: com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
    private val mboundView4: com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Bit 0x2 is inside the 0x3 mask that executeBindings tests, so it forces the whole pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No LiveData slots are registered, so no field change can ever make this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variable: Int, variableValue: Any?): Boolean {
        var variableSet = true
        // Only id 34 (viewModel) is accepted; any other id returns false.
        if (34 == variable) {
            setViewModel(variableValue as CommonConfirmViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: CommonConfirmViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * Takes and clears the mask under the lock, so a setViewModel call during the pass queues
     * another rebind instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelNegativeColor: Int? = null
        var viewModelMessageGetValue: String? = null
        var ViewModelOnNegativeClickJavaLangObjectNull: OnClickListenerImpl? = null
        var viewModelNegativeTextGetValue: String? = null
        var viewModelPositiveTextGetValue: String? = null
        var ViewModelOnPositiveClickJavaLangObjectNull: OnClickListenerImpl1? = null
        var viewModelPositiveColor: Int? = null
        var viewModelTitleGetValue: String? = null
        var viewModelNegativeColorNull = false
        var viewModelMessageGetValueNotNull = false
        var viewModelPositiveColorNull = false
        var viewModelTitleGetValueNotNull = false
        var viewModelNegativeColorInt = 0
        var viewModelPositiveColorInt = 0
        val viewModel = mViewModel
        if (dirtyFlags and 0x3L != 0L) {
            // With a null view model every value stays null: texts are cleared, both colors fall
            // back to their defaults and both listeners stay null.
            if (viewModel != null) {
                viewModelNegativeColor = viewModel.negativeColor
                viewModelMessageGetValue = viewModel.message
                if (mViewModelOnClickNegativeAndroidViewViewOnClickListener == null) {
                    ViewModelOnNegativeClickJavaLangObjectNull = OnClickListenerImpl()
                    mViewModelOnClickNegativeAndroidViewViewOnClickListener =
                        ViewModelOnNegativeClickJavaLangObjectNull
                } else {
                    ViewModelOnNegativeClickJavaLangObjectNull =
                        mViewModelOnClickNegativeAndroidViewViewOnClickListener
                }
                ViewModelOnNegativeClickJavaLangObjectNull =
                    ViewModelOnNegativeClickJavaLangObjectNull!!.setValue(viewModel)
                viewModelNegativeTextGetValue = viewModel.negativeText
                viewModelPositiveTextGetValue = viewModel.positiveText
                if (mViewModelOnClickPositiveAndroidViewViewOnClickListener == null) {
                    ViewModelOnPositiveClickJavaLangObjectNull = OnClickListenerImpl1()
                    mViewModelOnClickPositiveAndroidViewViewOnClickListener =
                        ViewModelOnPositiveClickJavaLangObjectNull
                } else {
                    ViewModelOnPositiveClickJavaLangObjectNull =
                        mViewModelOnClickPositiveAndroidViewViewOnClickListener
                }
                ViewModelOnPositiveClickJavaLangObjectNull =
                    ViewModelOnPositiveClickJavaLangObjectNull!!.setValue(viewModel)
                viewModelPositiveColor = viewModel.positiveColor
                viewModelTitleGetValue = viewModel.title
            }
            // These flags are computed outside the null check, so a missing view model gives the
            // null-color flags true and the not-null flags false.
            viewModelNegativeColorNull = viewModelNegativeColor == null
            viewModelMessageGetValueNotNull = viewModelMessageGetValue != null
            viewModelPositiveColorNull = viewModelPositiveColor == null
            viewModelTitleGetValueNotNull = viewModelTitleGetValue != null
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = if (viewModelNegativeColorNull) {
                    dirtyFlags or 0x8L
                } else {
                    dirtyFlags or 0x4L
                }
            }
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = if (viewModelPositiveColorNull) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            // Example: negativeColor null gives parseColor("#ffffff") and positiveColor null gives
            // parseColor("#666666"). The !! unboxing only runs when the matching null flag is
            // false.
            viewModelNegativeColorInt =
                if (viewModelNegativeColorNull) Color.parseColor("#ffffff") else viewModelNegativeColor!!
            viewModelPositiveColorInt =
                if (viewModelPositiveColorNull) Color.parseColor("#666666") else viewModelPositiveColor!!
        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(
                mboundView1, viewModelTitleGetValue
            )
            // Visibility follows only whether the value is non-null, so an empty title still gets
            // true.
            ViewBindingAdapters.setVisible(
                mboundView1, viewModelTitleGetValueNotNull
            )
            TextViewBindingAdapter.setText(
                mboundView2, viewModelMessageGetValue
            )
            ViewBindingAdapters.setVisible(
                mboundView2, viewModelMessageGetValueNotNull
            )
            // The text color is set on every dirty pass, even when the default was chosen, which
            // overrides any color the layout set.
            mboundView3.setTextColor(viewModelNegativeColorInt)
            TextViewBindingAdapter.setText(
                mboundView3, viewModelNegativeTextGetValue
            )
            // setValue returns null for a null view model, so the button then gets a null
            // listener.
            ViewBindingAdapters.setOnClick(mboundView3, ViewModelOnNegativeClickJavaLangObjectNull)
            mboundView4.setTextColor(viewModelPositiveColorInt)
            TextViewBindingAdapter.setText(
                mboundView4, viewModelPositiveTextGetValue
            )
            ViewBindingAdapters.setOnClick(mboundView4, ViewModelOnPositiveClickJavaLangObjectNull)
        }
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        private var value: CommonConfirmViewModel? = null
        fun setValue(value: CommonConfirmViewModel?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * Forwards the tap to the view model; the binding itself does not close the dialog.
         */
        override fun onClick(arg0: View) {
            value!!.onNegativeClick()
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: CommonConfirmViewModel? = null
        fun setValue(value: CommonConfirmViewModel?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            value!!.onPositiveClick()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * No views are looked up by id alone; all five slots are found through their layout tags.
         */
        private val sViewsWithIds: SparseIntArray? = null
    }

    init {
        mDirtyFlags = -0x1
        // mapBindings fills a 5-slot array: the root layout, the title, the message and the
        // negative and positive buttons.
        val bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        mboundView0 = bindings[0] as QMUIRoundLinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as QMUIRoundButton
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as QMUIRoundButton
        mboundView4.setTag(null)
        setRootTag(root)
        // Queues the first full bind once all views are cached and their lookup tags cleared.
        invalidateAll()
    }
}
