/*
 * Keeps a five-view input dialog in step with seven values: a title, an input hint, an input
 * value, cancel and confirm texts and two click listeners. Each setter stores its value, sets one
 * bit in mDirtyFlags under the object lock, reports the change by its numeric id and asks for a
 * rebind. executeBindings later takes and clears the bits and writes only the changed values into
 * the views, so the constructor must call invalidateAll last for the first pass to fill every
 * view.
 */
package com.welsalia.kcb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapter.ViewBindingAdapters;

public class DialogCommonInputBindingImpl extends DialogCommonInputBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no views mapped by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings gathers the bound views into an array of five slots, read by index in the
     * private constructor.
     */
    public DialogCommonInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCommonInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the EditText kept by the base class as editText; the local field count of 0
        // means no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            );
        // Clearing each tag after mapBindings has found the view leaves the tag free for other
        // use.
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the rebind it requests writes into
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: only 0x80 is set, and every mask in executeBindings
                // includes 0x80, so the next pass writes all values, e.g. 0x80 & 0xc0 is nonzero
                // for the hint.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged; a value of the wrong type
        // throws ClassCastException, while an unknown id returns false and changes nothing.
        if (6 == variableId) {
            setInputValue((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setCancelTxt((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setOnClickCancel((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setConfirmTxt((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setOnClickConfirm((android.view.View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setInputHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputValue(@Nullable java.lang.String InputValue) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new value; every setter below keeps this order.
        this.mInputValue = InputValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setCancelTxt(@Nullable java.lang.String CancelTxt) {
        this.mCancelTxt = CancelTxt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setOnClickCancel(@Nullable View.OnClickListener OnClickCancel) {
        this.mOnClickCancel = OnClickCancel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setConfirmTxt(@Nullable java.lang.String ConfirmTxt) {
        this.mConfirmTxt = ConfirmTxt;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClickConfirm(@Nullable View.OnClickListener OnClickConfirm) {
        this.mOnClickConfirm = OnClickConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setInputHint(@Nullable java.lang.String InputHint) {
        this.mInputHint = InputHint;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputValue = mInputValue;
        java.lang.String cancelTxt = mCancelTxt;
        android.view.View.OnClickListener onClickCancel = mOnClickCancel;
        java.lang.String confirmTxt = mConfirmTxt;
        android.view.View.OnClickListener onClickConfirm = mOnClickConfirm;
        java.lang.String title = mTitle;
        java.lang.String inputHint = mInputHint;

        // Each mask is one value's bit plus 0x80: after setTitle alone the flags are 0x20, so 0x20
        // & 0xa0 writes the title while 0x20 & 0xc0 is zero and the hint is untouched.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.editText.setHint(inputHint);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.editText, inputValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, cancelTxt);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Listeners have their own bits, 0x4 here and 0x10 below, so changing a listener does
            // not rewrite the button text.
            ViewBindingAdapters.setOnClick(this.mboundView3, onClickCancel);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, confirmTxt);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            ViewBindingAdapters.setOnClick(this.mboundView4, onClickConfirm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputValue
        flag 1 (0x2L): cancelTxt
        flag 2 (0x4L): onClickCancel
        flag 3 (0x8L): confirmTxt
        flag 4 (0x10L): onClickConfirm
        flag 5 (0x20L): title
        flag 6 (0x40L): inputHint
        flag 7 (0x80L): null
    flag mapping end*/
}
