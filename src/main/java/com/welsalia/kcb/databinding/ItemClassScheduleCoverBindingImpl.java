/*
 * Keeps five views of the cover item in step with a ClassScheduleCover. A setter or an observed
 * change sets bits in mDirtyFlags under a lock and requests a rebind; executeBindings later takes
 * and clears those bits and pushes values into the views through ViewBindingAdapters. Bit 0x1
 * marks a change of the cover's select flag, 0x2 a new cover and 0x4 a full refresh, so a select
 * change alone redraws only the selection marker. The select observable is the single watched
 * field, which is why the base class is given a local field count of 1.
 */
package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ViewBindingAdapters;

public class ItemClassScheduleCoverBindingImpl extends ItemClassScheduleCoverBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemClassScheduleCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views of the layout into an array indexed 0 to 4,
        // which the private constructor then reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemClassScheduleCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before any cover is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 36 is the variable id this binding also passes to notifyPropertyChanged for cover; any
        // other id is rejected by returning false.
        if (36 == variableId) {
            setCover((com.welsalia.kcb.data.bean.ClassScheduleCover) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCover(@Nullable com.welsalia.kcb.data.bean.ClassScheduleCover Cover) {
        this.mCover = Cover;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified while mCover already holds the new value, before the rebind runs.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoverSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoverSelect(androidx.databinding.ObservableBoolean CoverSelect, int fieldId) {
        // ObservableBoolean reports a value change with field id 0; only then is the select bit
        // set, and returning true tells the base class the binding is now dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change made during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalia.kcb.data.bean.ClassScheduleCover cover = mCover;
        androidx.databinding.ObservableBoolean coverSelect = null;
        boolean coverSelectGet = false;
        java.lang.String coverColor = null;
        java.lang.String coverDrawableName = null;
        boolean coverVip = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (cover != null) {
                    // read cover.select
                    coverSelect = cover.getSelect();
                }
                // Re-registering slot 0 moves the change listener to the current cover's select
                // observable and drops the old one; with a null cover nothing is watched.
                updateRegistration(0, coverSelect);
                if (coverSelect != null) {
                    coverSelectGet = coverSelect.get();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                    if (cover != null) {
                        coverColor = cover.getColor();
                        coverDrawableName = cover.getDrawableName();
                        coverVip = cover.getVip();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setBgColor(this.mboundView1, coverColor);
            ViewBindingAdapters.setImageDrawableName(this.mboundView2, coverDrawableName);
            ViewBindingAdapters.setVisible(this.mboundView3, coverVip);
        }
        // Example: toggling select alone leaves flags at 0x1, so 0x1 & 0x6 is 0 and only this
        // visibility is updated; a null cover hides the marker because coverSelectGet stays false.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView4, coverSelectGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cover.select
        flag 1 (0x2L): cover
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
