/*
 * Binds a class-info dialog layout to a ScheduleClass, a tab ObservableInt and nine click
 * listeners, and updates only the views whose inputs changed. Setters and observable-change
 * callbacks each OR one bit into mDirtyFlags while holding the object's monitor, then request a
 * rebind. executeBindings later takes and clears those bits in one step, and uses bit masks to
 * decide which values to read and which views to write. The ScheduleClass fields are registered
 * for observation inside executeBindings, so a new view model is observed only after the next
 * binding pass. Bit 0x2000 from invalidateAll is part of every mask, so it forces a full refresh.
 */
package com.welsalia.kcb.databinding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ScheduleClass
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import bindingadapter.ViewBindingAdapters

/**
 * Takes the view array built by mapBindings. Index 16 holds the view with id btn_cancel and is
 * handed to the superclass as a RecyclerView. The 5 matches the five local field ids (0 to 4) that
 * onFieldChange dispatches on.
 */
class DialogClassInfoBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DialogClassInfoBinding(component, root, 5, bindings[16] as RecyclerView) {
    private val mboundView0: FrameLayout
    private val mboundView1: TextView
    private val mboundView10: TextView
    private val mboundView11: ImageView
    private val mboundView12: ScrollView
    private val mboundView13: QMUIRoundFrameLayout
    private val mboundView14: TextView
    private val mboundView15: TextView
    private val mboundView2: LinearLayout
    private val mboundView3: QMUIRoundFrameLayout
    private val mboundView4: QMUIRoundFrameLayout
    private val mboundView5: ImageView
    private val mboundView6: QMUIRoundFrameLayout
    private val mboundView7: TextView
    private val mboundView8: QMUIRoundFrameLayout
    private val mboundView9: QMUIRoundFrameLayout
    /**
     * Pending-update bits. 0x1, 0x2, 0x4, 0x8 and 0x10 are for bgColor, signed, tab, icon and
     * name. 0x20 through 0x1000 are for the setters, in declaration order. 0x2000 is for
     * invalidateAll. The field starts at -1, but init calls invalidateAll, which overwrites it
     * with 0x2000 before any binding pass.
     */
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings walks the root for 17 views and places btn_cancel at index 16, as sViewsWithIds
     * directs.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 17, sIncludes, sViewsWithIds)
    )

    /**
     * Assigns 0x2000 rather than ORing it in. Every mask in executeBindings includes 0x2000, so
     * the next pass rereads every input and writes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L
        }
        requestRebind()
    }

    /**
     * True from the moment any bit is set until executeBindings takes and clears the flags.
     */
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
     * Routes a generic variable id to its typed setter. Ids not listed return false, so the caller
     * knows this layout has no such variable. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            setOnClickGotoAddClassTime(variable as View.OnClickListener?)
        } else if (13 == variableId) {
            setOnClickBgColorAndIcon(variable as View.OnClickListener?)
        } else if (24 == variableId) {
            setOnClickSign(variable as View.OnClickListener?)
        } else if (16 == variableId) {
            setOnClickDelete(variable as View.OnClickListener?)
        } else if (30 == variableId) {
            setTab(variable as ObservableInt?)
        } else if (19 == variableId) {
            setOnClickName(variable as View.OnClickListener?)
        } else if (34 == variableId) {
            setViewModel(variable as ScheduleClass?)
        } else if (25 == variableId) {
            setOnClickTimeAndPlace(variable as View.OnClickListener?)
        } else if (12 == variableId) {
            setOnClickBaseInfo(variable as View.OnClickListener?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 bgColor, 1 signed, 2 tab, 3 icon, 4
     * name. Returns whether a rebind is needed. Any other slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelBgColor(`object` as ObservableField<String?>, fieldId)
            1 -> return onChangeViewModelSigned(`object` as ObservableBoolean, fieldId)
            2 -> return onChangeTab(`object` as ObservableInt, fieldId)
            3 -> return onChangeViewModelIcon(`object` as ObservableField<String?>, fieldId)
            4 -> return onChangeViewModelName(`object` as ObservableField<String?>, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 marks the field dirty; any other id returns false and leaves the flags
     * unchanged. The next four handlers follow the same pattern, each with its own bit.
     */
    private fun onChangeViewModelBgColor(ViewModelBgColor: ObservableField<String?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSigned(ViewModelSigned: ObservableBoolean, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeTab(Tab: ObservableInt, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIcon(ViewModelIcon: ObservableField<String?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelName(ViewModelName: ObservableField<String?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Flags are read and zeroed in one locked step. A change that arrives during the pass
     * therefore sets fresh bits for the following pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        var tab: Int
        var viewModelSigned = false
        var viewModelBgColor: String? = null
        var tabColor1 = 0
        var tabColor2 = 0
        var tabGone = false
        var viewModelIconDrawable: Drawable? = null
        var viewModelName: String? = null
        var viewModelSignDrawable: Drawable? = null
        var viewModelIcon: String? = null
        var viewModelSignColor = 0
        var viewModelSignBgColor: String? = null
        var viewModelSign: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The setter fields are copied into locals once, so the whole pass works from a single
        // snapshot of them.
        val onClickGotoAddClassTime = mOnClickGotoAddClassTime
        val onClickBgColorAndIcon = mOnClickBgColorAndIcon
        val onClickSign = mOnClickSign
        val onClickDelete = mOnClickDelete
        val tab2 = mTab
        val onClickName = mOnClickName
        val viewModel = mViewModel
        val onClickTimeAndPlace = mOnClickTimeAndPlace
        val onClickBaseInfo = mOnClickBaseInfo
        // Runs on a tab change (0x4) or a full refresh, and a null tab counts as 0. Example: tab 1
        // gives tabGone false and viewModelSigned true, so mboundView14 gets "#FF777777" and
        // mboundView15 gets "#ffff9771". A tab other than 0 or 1 makes both flags false, and both
        // views get "#FF777777".
        if (dirtyFlags and 0x2004 != 0L) {
            if (tab2 == null) {
                tab = 0
            } else {
                tab = tab2.get()
            }
            tabGone = tab == 0
            viewModelSigned = tab == 1
            if (dirtyFlags and 0x2004 != 0L) {
                dirtyFlags = if (tabGone) {
                    dirtyFlags or 0x200000
                } else {
                    dirtyFlags or 0x100000
                }
            }
            if (dirtyFlags and 0x2004 != 0L) {
                dirtyFlags = if (viewModelSigned) {
                    dirtyFlags or 0x80000
                } else {
                    dirtyFlags or 0x40000
                }
            }
            tabColor1 = Color.parseColor(if (tabGone) "#ffff9771" else "#FF777777")
            tabColor2 = Color.parseColor(if (viewModelSigned) "#ffff9771" else "#FF777777")
        }
        // 0x241B covers the four observed view-model fields (0x1, 0x2, 0x8, 0x10), a new view
        // model (0x400) and a full refresh. Each inner block re-registers its slot, so later
        // changes to that field on the current view model reach onFieldChange.
        if (dirtyFlags and 0x241B != 0L) {
            if (dirtyFlags and 0x2401 != 0L) {
                val viewModelBgColorXmlToString2 = `viewModel`?.bgColor
                // Registration comes before the read, so after setViewModel slot 0 listens to the
                // new model's bgColor field instead of the old one.
                updateRegistration(0, viewModelBgColorXmlToString2)
                viewModelBgColor = viewModelBgColorXmlToString2?.get()
            }
            if (dirtyFlags and 0x2402 != 0L) {
                val viewModelSignedField = `viewModel`?.signed
                updateRegistration(1, viewModelSignedField)
                // A null view model or a null signed field counts as not signed.
                val signed = viewModelSignedField?.get() ?: false
                if (dirtyFlags and 0x2402 != 0L) {
                    dirtyFlags = if (signed) {
                        dirtyFlags or 0x8000L or 0x20000L or 0x800000L or 0x2000000L or 0x8000000L
                    } else {
                        dirtyFlags or 0x4000L or 0x10000L or 0x400000L or 0x1000000L or 0x4000000L
                    }
                }
                // The text, text color, background color string and both drawables all branch on
                // the same signed value, so the sign area always shows one consistent state.
                viewModelSignDrawable = AppCompatResources.getDrawable(
                    mboundView10.context,
                    if (signed) 2131231133 else 2131231134
                )
                viewModelSign = if (signed) "\u5df2\u7b7e\u5230" else "\u672a\u7b7e\u5230"
                viewModelSignColor = Color.parseColor(if (signed) "#FF52C16A" else "#FFDE565B")
                viewModelSignBgColor = if (signed) "#FFD7FCDF" else "#FFFFE5E6"
                viewModelIconDrawable = AppCompatResources.getDrawable(
                    mboundView11.context,
                    if (signed) 2131231084 else 2131231081
                )
            }
            if (dirtyFlags and 0x2408 != 0L) {
                val viewModelIconField = `viewModel`?.icon
                updateRegistration(3, viewModelIconField)
                viewModelIcon = viewModelIconField?.get()
            }
            if (dirtyFlags and 0x2410 != 0L) {
                val viewModelNameField = `viewModel`?.name
                updateRegistration(4, viewModelNameField)
                viewModelName = viewModelNameField?.get()
            }
        }
        // These masks decide listener rebinding: 0x800 comes from setOnClickTimeAndPlace and
        // 0x1000 from setOnClickBaseInfo, each combined with 0x2000.
        val tabTagCache1 = dirtyFlags and 0x2800
        val viewModelBaseInfoTabTagCache = dirtyFlags and 0x3000
        // The name is shown in two views, and both are written from the same read.
        if (dirtyFlags and 0x2410 != 0L) {
            TextViewBindingAdapter.setText(mboundView1, viewModelName)
            TextViewBindingAdapter.setText(mboundView7, viewModelName)
        }
        // The 0x2402 block above runs under the same mask, so these locals always hold values
        // computed in this pass, even when the view model is null.
        if (dirtyFlags and 0x2402 != 0L) {
            TextViewBindingAdapter.setText(mboundView10, viewModelSign)
            mboundView10.setTextColor(viewModelSignColor)
            mboundView10.setCompoundDrawablesWithIntrinsicBounds(
                viewModelSignDrawable,
                null,
                null,
                null
            )
            ImageViewBindingAdapter.setImageDrawable(mboundView11, viewModelIconDrawable)
            ViewBindingAdapters.setBgColor(mboundView9, viewModelSignBgColor)
        }
        // With tab 0, setVisible gets true for mboundView2 and false for mboundView12; with tab 1
        // the two values swap.
        if (0x2004L and dirtyFlags != 0L) {
            ViewBindingAdapters.setVisible(mboundView12, viewModelSigned)
            mboundView14.setTextColor(tabColor1)
            mboundView15.setTextColor(tabColor2)
            ViewBindingAdapters.setVisible(mboundView2, tabGone)
        }
        // Each listener is rebound only when its own setter bit or 0x2000 is set.
        if (0x2020L and dirtyFlags != 0L) {
            ViewBindingAdapters.setOnClick(mboundView13, onClickGotoAddClassTime)
        }
        if (viewModelBaseInfoTabTagCache != 0x0L) {
            ViewBindingAdapters.setOnClick(mboundView14, onClickBaseInfo)
        }
        if (tabTagCache1 != 0x0L) {
            ViewBindingAdapters.setOnClick(mboundView15, onClickTimeAndPlace)
        }
        if (dirtyFlags and 0x2040 != 0L) {
            ViewBindingAdapters.setOnClick(mboundView3, onClickBgColorAndIcon)
        }
        // viewModelBgColor is null when the view model or its field is null, and it is passed to
        // setBgColor unchanged.
        if (dirtyFlags and 0x2401 != 0L) {
            ViewBindingAdapters.setBgColor(mboundView4, viewModelBgColor)
        }
        if (dirtyFlags and 0x2408 != 0L) {
            ViewBindingAdapters.setImageDrawableName(mboundView5, viewModelIcon)
        }
        if (dirtyFlags and 0x2200 != 0L) {
            ViewBindingAdapters.setOnClick(mboundView6, onClickName)
        }
        if (dirtyFlags and 0x2100 != 0L) {
            ViewBindingAdapters.setOnClick(mboundView8, onClickDelete)
        }
        if (dirtyFlags and 0x2080 != 0L) {
            ViewBindingAdapters.setOnClick(mboundView9, onClickSign)
        }
    }

    /**
     * Each setter stores the value and sets its bit under the lock. It then notifies with the same
     * id that setVariable maps to it and schedules a rebind. The listener reaches its view only in
     * the next executeBindings.
     */
    override fun setOnClickGotoAddClassTime(OnClickGotoAddClassTime: View.OnClickListener?) {
        mOnClickGotoAddClassTime = OnClickGotoAddClassTime
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    override fun setOnClickBgColorAndIcon(OnClickBgColorAndIcon: View.OnClickListener?) {
        mOnClickBgColorAndIcon = OnClickBgColorAndIcon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setOnClickSign(OnClickSign: View.OnClickListener?) {
        mOnClickSign = OnClickSign
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setOnClickDelete(OnClickDelete: View.OnClickListener?) {
        mOnClickDelete = OnClickDelete
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Registers the ObservableInt in slot 2 first. Later set() calls on it then reach onChangeTab
     * and set bit 0x4 without setTab being called again.
     */
    override fun setTab(Tab: ObservableInt?) {
        updateRegistration(2, Tab)
        mTab = Tab
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    override fun setOnClickName(OnClickName: View.OnClickListener?) {
        mOnClickName = OnClickName
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * Registers nothing itself. Bit 0x400 is part of all four view-model masks, so the next pass
     * registers the model's bgColor, signed, icon and name fields.
     */
    override fun setViewModel(ViewModel: ScheduleClass?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun setOnClickTimeAndPlace(OnClickTimeAndPlace: View.OnClickListener?) {
        mOnClickTimeAndPlace = OnClickTimeAndPlace
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setOnClickBaseInfo(OnClickBaseInfo: View.OnClickListener?) {
        mOnClickBaseInfo = OnClickBaseInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * btn_cancel is the only view given an index by id, and it lands at index 16.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.btn_cancel, 16)
        }
    }

    /**
     * Runs after the property initializers, so mDirtyFlags is still -1 here until invalidateAll
     * sets it to 0x2000. Each view is cast from a fixed index, and a view of another type at that
     * index fails the cast.
     */
    init {
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView10 = bindings[10] as TextView
        mboundView10.setTag(null)
        mboundView11 = bindings[11] as ImageView
        mboundView11.setTag(null)
        mboundView12 = bindings[12] as ScrollView
        mboundView12.setTag(null)
        mboundView13 = bindings[13] as QMUIRoundFrameLayout
        mboundView13.setTag(null)
        mboundView14 = bindings[14] as TextView
        mboundView14.setTag(null)
        mboundView15 = bindings[15] as TextView
        mboundView15.setTag(null)
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as QMUIRoundFrameLayout
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as QMUIRoundFrameLayout
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as ImageView
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as QMUIRoundFrameLayout
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as TextView
        mboundView7.setTag(null)
        mboundView8 = bindings[8] as QMUIRoundFrameLayout
        mboundView8.setTag(null)
        mboundView9 = bindings[9] as QMUIRoundFrameLayout
        mboundView9.setTag(null)
        // Links this binding to the root view.
        setRootTag(root)
        // Schedules the first binding pass, which refreshes everything.
        invalidateAll()
    }
}
