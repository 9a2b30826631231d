/*
 * Shows one VIP record row: an avatar image loaded through ViewBindingAdapters.loadImage and a
 * text line built around the record's name. The single variable viewModel owns dirty bit 0x1, and
 * invalidate-all is 0x2. setViewModel sets its bit and requests a rebind. executeBindings clears
 * the bits and, when either is set, reads the avatar and the name and updates both views together.
 */
package com.welsalia.kcb.databinding;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ViewBindingAdapters;

public class ItemVipRecordBindingImpl extends ItemVipRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemVipRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root LinearLayout, the ImageView and the TextView, all found by
        // their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVipRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the record is read through plain getters and is not
        // observed. Changes made inside the same record appear only after setViewModel or
        // invalidateAll is called again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass fills both views.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is handled; any other id returns false.
        if (34 == variableId) {
            setViewModel((com.welsalia.kcb.data.bean.VipRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.kcb.data.bean.VipRecord ViewModel) {
        // Stores the record, sets bit 0x1, notifies observers with id 34 and schedules a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a setViewModel call during this pass
            // triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalia.kcb.data.bean.VipRecord viewModel = mViewModel;
        java.lang.String viewModelGetAvatar = null;
        java.lang.String viewModelNameText = null;
        java.lang.String viewModelGetName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record both values stay null: loadImage receives a null avatar, and
                // string concatenation writes the word null into the text.
                if (viewModel != null) {
                    // read viewModel.getAvatar()
                    viewModelGetAvatar = viewModel.getAvatar();
                    // read viewModel.getName()
                    viewModelGetName = viewModel.getName();
                }
                // build the record text around viewModel.getName()
                viewModelNameText = "用户**" + viewModelGetName + "**喜提";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share the 0x3 mask, so the avatar and the text always update in the same
            // pass.
            ViewBindingAdapters.loadImage(this.mboundView1, viewModelGetAvatar, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
