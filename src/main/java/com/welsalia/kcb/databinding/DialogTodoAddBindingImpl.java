/*
 * Implements the to-do add dialog binding by recording changed click listeners in a bit mask and
 * reapplying only those on the next binding pass. Each setter stores its listener, sets its bit
 * under the object lock, notifies property observers and requests a rebind. executeBindings then
 * takes and clears the mask and hands each affected listener to ViewBindingAdapters.setOnClick for
 * one of five views. The constructor finds all eleven views once through mapBindings and marks
 * everything dirty, so the first pass wires every listener.
 */
package com.welsalia.kcb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.kcb.BR;
import com.welsalia.kcb.R;

import bindingadapter.ViewBindingAdapters;

public class DialogTodoAddBindingImpl extends DialogTodoAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the views exposed by the abstract class to their slots, 6 to 10; slots 0
        // to 5 are not listed here and are held only by the private fields below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentEdit, 6);
        sViewsWithIds.put(R.id.time_btn, 7);
        sViewsWithIds.put(R.id.minute, 8);
        sViewsWithIds.put(R.id.month, 9);
        sViewsWithIds.put(R.id.calendarView, 10);
    }
    /**
     * The root container and the views at slots 1 to 5 that receive the click listeners.
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public DialogTodoAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into an array of 11 slots, one for each slot
        // number read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogTodoAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle; slots 10,
        // 6, 8, 9 and 7 are cast in the order the parent constructor declares its views.
        super(bindingComponent, root, 0
            , (com.haibin.calendarview.CalendarView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[7]
            );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        // Clears the tag each mapped view carried so that mapBindings could find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Links this binding to the root view, so a later lookup from that view can return it.
        setRootTag(root);
        // Must come last: the field initializer set every bit, and this narrows the mask to 0x20,
        // a bit that each test in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x21, 0x24, 0x22, 0x30,
                // 0x28), so this one bit makes all five listeners be reapplied.
                mDirtyFlags = 0x20L;
        }
        // Schedules a binding pass instead of applying the listeners at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x20 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout doesn't declare, so the caller can tell that the
        // value was ignored; a value of the wrong type for a known id fails in the cast instead.
        boolean variableSet = true;
        if (BR.onClickCancel == variableId) {
            setOnClickCancel((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickSelectMinutes == variableId) {
            setOnClickSelectMinutes((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickConfirm == variableId) {
            setOnClickConfirm((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickNextMonth == variableId) {
            setOnClickNextMonth((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickPreMonth == variableId) {
            setOnClickPreMonth((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickCancel(@Nullable android.view.View.OnClickListener OnClickCancel) {
        this.mOnClickCancel = OnClickCancel;
        synchronized(this) {
            // Bit 0x1 stands for the cancel listener; the lock keeps this read-modify-write from
            // losing bits that other setters set or that executeBindings clears at the same time.
            mDirtyFlags |= 0x1L;
        }
        // Informs property observers at once, but the view itself only changes when the requested
        // rebind runs.
        notifyPropertyChanged(BR.onClickCancel);
        super.requestRebind();
    }
    @Override
    public void setOnClickSelectMinutes(@Nullable android.view.View.OnClickListener OnClickSelectMinutes) {
        this.mOnClickSelectMinutes = OnClickSelectMinutes;
        synchronized(this) {
            // Bit 0x2 is the select-minutes listener; the remaining setters use 0x4, 0x8 and 0x10
            // in the same pattern.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickSelectMinutes);
        super.requestRebind();
    }
    @Override
    public void setOnClickConfirm(@Nullable android.view.View.OnClickListener OnClickConfirm) {
        this.mOnClickConfirm = OnClickConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickConfirm);
        super.requestRebind();
    }
    @Override
    public void setOnClickNextMonth(@Nullable android.view.View.OnClickListener OnClickNextMonth) {
        this.mOnClickNextMonth = OnClickNextMonth;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickNextMonth);
        super.requestRebind();
    }
    @Override
    public void setOnClickPreMonth(@Nullable android.view.View.OnClickListener OnClickPreMonth) {
        this.mOnClickPreMonth = OnClickPreMonth;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClickPreMonth);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClickCancel = mOnClickCancel;
        android.view.View.OnClickListener onClickSelectMinutes = mOnClickSelectMinutes;
        android.view.View.OnClickListener onClickConfirm = mOnClickConfirm;
        android.view.View.OnClickListener onClickNextMonth = mOnClickNextMonth;
        android.view.View.OnClickListener onClickPreMonth = mOnClickPreMonth;
        // Example: after only setOnClickConfirm the mask is 0x4; 0x4 & 0x21 is 0, so cancel is
        // skipped, while 0x4 & 0x24 is nonzero, so only mboundView2 is updated.
        if ((dirtyFlags & 0x21L) != 0) {
            // The listener is passed on as stored, including null when the setter was never
            // called.
            ViewBindingAdapters.setOnClick(this.mboundView1, onClickCancel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapters.setOnClick(this.mboundView2, onClickConfirm);
        }
        // Select-minutes goes to the LinearLayout at slot 3, and the pre-month and next-month
        // listeners go to the images at slots 4 and 5.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapters.setOnClick(this.mboundView3, onClickSelectMinutes);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapters.setOnClick(this.mboundView4, onClickPreMonth);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapters.setOnClick(this.mboundView5, onClickNextMonth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickCancel
        flag 1 (0x2L): onClickSelectMinutes
        flag 2 (0x4L): onClickConfirm
        flag 3 (0x8L): onClickNextMonth
        flag 4 (0x10L): onClickPreMonth
        flag 5 (0x20L): null
    flag mapping end*/
}
