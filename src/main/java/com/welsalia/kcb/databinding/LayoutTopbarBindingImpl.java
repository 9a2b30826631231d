/*
 * Concrete top bar binding over four views. The title goes into one text view and the back
 * listener onto the image. The right label, its visibility and its listener all go onto the other
 * text view. Each setter stores its value, sets its own bit and requests a rebind. executeBindings
 * snapshots and clears the bits and updates only the views whose masks intersect them. Nothing is
 * observed, so the bar only changes through the setters.
 */
package com.welsalia.kcb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ViewBindingAdapters;

public class LayoutTopbarBindingImpl extends LayoutTopbarBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutTopbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root frame at index 0 and its three children at indexes 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTopbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below (0x11, 0x12, 0x14, 0x18), so the next pass applies
                // all four variables.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; unmatched ids return
        // false.
        if (32 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setOnClickBack((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setRightBtn((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setOnClickRightBtn((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickBack(@Nullable android.view.View.OnClickListener OnClickBack) {
        this.mOnClickBack = OnClickBack;
        synchronized(this) {
            // Bits are per variable: setting only the back listener (0x2) passes only the 0x12
            // test, so only mboundView1 is touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setOnClickRightBtn(@Nullable android.view.View.OnClickListener OnClickRightBtn) {
        this.mOnClickRightBtn = OnClickRightBtn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setRightBtn(@Nullable java.lang.String RightBtn) {
        this.mRightBtn = RightBtn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; setters called during this pass set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClickBack = mOnClickBack;
        java.lang.String rightBtn = mRightBtn;
        android.view.View.OnClickListener onClickRightBtn = mOnClickRightBtn;
        boolean rightBtnNotNull = false;

        // Computed under the same 0x14 test as the block that uses it, so it is never read stale.
        if ((dirtyFlags & 0x14L) != 0) {


            // read rightBtn != null
            rightBtnNotNull = (rightBtn) != (null);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindingAdapters.setOnClick(this.mboundView1, onClickBack);
        }
        // Text and visibility are written together: a null label is set as text and false goes to
        // setVisible, while an empty string is non-null and passes true.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rightBtn);
            ViewBindingAdapters.setVisible(this.mboundView3, rightBtnNotNull);
        }
        // The right listener has its own bit 0x8, so replacing it leaves the label and its
        // visibility untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapters.setOnClick(this.mboundView3, onClickRightBtn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClickBack
        flag 2 (0x4L): rightBtn
        flag 3 (0x8L): onClickRightBtn
        flag 4 (0x10L): null
    flag mapping end*/
}
