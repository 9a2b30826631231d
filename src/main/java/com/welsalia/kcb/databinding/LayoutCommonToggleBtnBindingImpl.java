/*
 * Concrete toggle binding: one button shows the item's text and swaps its text and background
 * colors based on the item's observable select flag. setViewModel sets bit 0x2, and changes to the
 * select field set bit 0x1. executeBindings takes those bits under the lock. It rereads the text
 * only for 0x2 or a full rebind, and it recolors the button whenever any bit is set. The select
 * field is watched through registration slot 0, re-pointed on each pass to the current item's
 * field.
 */
package com.welsalia.kcb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalia.kcb.BR;

import bindingadapter.ViewBindingAdapters;

public class LayoutCommonToggleBtnBindingImpl extends LayoutCommonToggleBtnBinding {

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
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView0;

    public LayoutCommonToggleBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: the button at index 0, which is the layout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutCommonToggleBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for the select field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x6 masks, so the next pass rebuilds both the
                // text and the colors.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34 matches the id setViewModel notifies; any other id is rejected with false.
        if (34 == variableId) {
            setViewModel((com.welsalia.kcb.data.bean.SelectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welsalia.kcb.data.bean.SelectItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelect, int fieldId) {
        // Only the whole-field change id marks the select bit and asks for a rebind.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTxt = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectGet = false;
        com.welsalia.kcb.data.bean.SelectItem viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelect = null;
        java.lang.Boolean viewModelSelectGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // A select-only change (mask 0x1) skips this and leaves viewModelTxt null, but the
                // text write below checks the same 0x6 mask, so the old text stays.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.txt
                            viewModelTxt = viewModel.getTxt();
                        }
                }
                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
                // Called even for a null item or field, so slot 0 drops a field watched for an
                // earlier item.
                updateRegistration(0, viewModelSelect);


                // A missing item, a missing field or a null value all unbox to false, so the
                // button renders unselected.
                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet = viewModelSelect.get();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.select.get())
            androidxDatabindingViewDataBindingSafeUnboxViewModelSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelTxt);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Selected gives text 0xffffffff on a #FFFF9771 background; unselected gives #FFFF9771
            // text on #FFFFFFFF, so the accent color moves between text and background.
            this.mboundView0.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectGet ? 0xffffffff : android.graphics.Color.parseColor("#FFFF9771"));
            ViewBindingAdapters.setBgColor(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectGet ? "#FFFF9771" : "#FFFFFFFF");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.select
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
