/*
 * Binds one product row from a GoodInfoWrap passed as the viewModel variable: the card's selection
 * look, the name, the current price and an original-price line. Only the good's select
 * ObservableBoolean is observed, in local slot 0. Replacing the good sets bit 1, and a full
 * invalidate sets bit 2. executeBindings uses the 0x7 mask for the selection look and the narrower
 * 0x6 mask for the texts, so toggling selection doesn't rewrite the texts.
 */
package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.common.module.mine.vip.AhzyVipViewModel;

public class ItemVipGoodBindingImpl extends ItemVipGoodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. All four views are tagged and fill slots 0–3 of the array.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemVipGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVipGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable: the good's select flag.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
                // Bit 2 (0x4) stands for everything and is covered by both masks in
                // executeBindings.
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
        // Only id 34 is accepted, and its value must be a GoodInfoWrap. Id 28 returns false here,
        // unlike in the screen bindings.
        if (34 == variableId) {
            setViewModel((com.welsalia.common.data.bean.GoodInfoWrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.common.data.bean.GoodInfoWrap ViewModel) {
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
                // Slot 0 is the select flag registered in executeBindings. Any other slot returns
                // false.
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalia.common.data.bean.GoodInfoWrap viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        boolean viewModelSelectGet = false;
        com.welsalia.common.data.bean.GoodInfo viewModelGoodInfo = null;
        java.lang.String viewModelGoodInfoName = null;
        java.lang.String originalPriceText = null;

        // 0x7 means the selection, the good or everything is dirty. The select flag is read again
        // and re-registered each time.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
                // Registering slot 0 on the current flag, or on null, drops the previous good's
                // flag. After a swap, the old good's selection no longer marks this row dirty.
                updateRegistration(0, viewModelSelect);
                if (viewModelSelect != null) {
                    viewModelSelectGet = viewModelSelect.get();
                }
            // 0x6 leaves out bit 0, so a selection toggle alone (0x1) skips reading the name and
            // prices.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.goodInfo
                        viewModelGoodInfo = viewModel.getGoodInfo();
                    }
                    if (viewModelGoodInfo != null) {
                        viewModelGoodInfoName = viewModelGoodInfo.getName();
                        java.lang.Double originalPrice = viewModelGoodInfo.getOriginalPrice();
                        // An original price of 99.0 becomes "原价¥99.0" through Double's string
                        // form. A null price clears the line rather than printing "null".
                        originalPriceText = originalPrice == null ? null : "原价¥" + originalPrice;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setSelected(viewModelSelectGet);
            // The selected card shows at full opacity and the others are dimmed to 0.6, matching
            // the cards on the VIP screen.
            this.mboundView0.setAlpha(viewModelSelectGet ? 1.0f : 0.6f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGoodInfoName);
            // bindGoodPayPrice / bindSymbol
            AhzyVipViewModel.setPriceText(this.mboundView2, viewModelGoodInfo, "¥", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, originalPriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.select
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
