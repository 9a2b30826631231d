/*
 * Binds one class cell: a round frame's background colour, and a text label built from the
 * ScheduleClass item's name and place. setViewModel stores the item and flags a rebind.
 * executeBindings then reads the item's three observable string fields, registers them in slots 0
 * to 2 so later changes call onFieldChange, and writes the colour and the text. Any set dirty bit
 * recomputes all of this, because the one mask covers every flag.
 */
package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ViewBindingAdapters;

public class ItemClassBindingImpl extends ItemClassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because no view is looked up by id, so all three slots are bound views:
        // the root, the round frame and the label.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 view slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves registration slots for bgColor, name and place,
        // matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and it sits inside the 0x1f mask.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 34 is accepted; the object must be a ScheduleClass or the cast throws.
        if (34 == variableId) {
            setViewModel((com.welsalia.kcb.data.bean.ScheduleClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.kcb.data.bean.ScheduleClass ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new item; the next pass re-registers its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: viewModel.bgColor, 1: viewModel.name, 2: viewModel.place
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalia.kcb.data.bean.ScheduleClass viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelBgColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlace = null;
        java.lang.String viewModelBgColorGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelPlaceGet = null;
        java.lang.String text = null;

        // 0x1f covers all five flags, so any change, even a colour change alone, recomputes both
        // the colour and the text.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    viewModelBgColor = viewModel.getBgColor();
                    viewModelName = viewModel.getName();
                    viewModelPlace = viewModel.getPlace();
                }
                // Called even when the item is null, in which case null is registered and the
                // binding stops observing the previous item's fields.
                updateRegistration(0, viewModelBgColor);
                updateRegistration(1, viewModelName);
                updateRegistration(2, viewModelPlace);
                // A null item or a null field leaves the value null, and the colour adapter and
                // setText then receive null.
                if (viewModelBgColor != null) {
                    viewModelBgColorGet = viewModelBgColor.get();
                }
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
                if (viewModelPlace != null) {
                    viewModelPlaceGet = viewModelPlace.get();
                }
                // name, then "@place" on a second line when there is a place
                text = viewModelNameGet == null ? null
                        : (viewModelPlaceGet == null || viewModelPlaceGet.isEmpty())
                        ? viewModelNameGet : viewModelNameGet + "\n@" + viewModelPlaceGet;
        }
        // batch finished
        if ((dirtyFlags & 0x1fL) != 0) {
            // Receives null when the item or its colour is absent.
            ViewBindingAdapters.setBgColor(this.mboundView1, viewModelBgColorGet);
            // Example: name "Math" with place "A101" shows "Math" and then "@A101" on a second
            // line; an empty or null place shows just "Math"; a null name gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bgColor
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.place
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
