/*
 * Implements the VIP binding by routing a round button's clicks to the page fragment's onPayClick.
 * Five id-looked-up views go to the parent class, and this binding keeps the root FrameLayout and
 * the button. setPage flags a rebind. executeBindings then reuses one cached listener object,
 * points it at the current page and installs it on the button. The view model is stored but
 * affects no view.
 */
package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.kcb.R;

public class FragmentVipBindingImpl extends FragmentVipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 2 because slot 0 is the root and slot 1 is the pay button, and neither
        // is looked up by id here.
        sViewsWithIds.put(R.id.goodRecyclerView, 2);
        sViewsWithIds.put(R.id.laneView, 3);
        sViewsWithIds.put(R.id.reCheck, 4);
        sViewsWithIds.put(R.id.recordRecyclerView, 5);
        sViewsWithIds.put(R.id.vipProtocol, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView1;
    // values used for data binding
    @Nullable
    private OnClickListenerImpl mPageOnPayClickAndroidViewViewOnClickListener;

    public FragmentVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order; a mismatched slot would throw
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.welsalia.kcb.widget.LaneView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs a first full bind; until setPage is called, the button ends up with a null
        // listener.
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
        // 28 maps to setPage and 34 to setViewModel; other ids return false.
        if (28 == variableId) {
            setPage((com.welsalia.kcb.module.mine.vip.VipFragment) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.welsalia.kcb.module.mine.vip.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.kcb.module.mine.vip.VipFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Inside the 0x5 mask checked in executeBindings, so the button listener is refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.kcb.module.mine.vip.VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is not in the 0x5 mask, so a view model change on its own leaves the button
            // untouched.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalia.kcb.module.mine.vip.VipFragment page = mPage;
        // Stays null when page is null, which clears the button's listener below.
        android.view.View.OnClickListener pageOnPayClickAndroidViewViewOnClickListener = null;

        // Example: flags of 0x4 after invalidateAll pass the mask; with a page set, the cached
        // listener is created on first use and retargeted to that page.
        if ((dirtyFlags & 0x5L) != 0) {
                if (page != null) {
                    // read page::onPayClick
                    pageOnPayClickAndroidViewViewOnClickListener = (((mPageOnPayClickAndroidViewViewOnClickListener == null)
                            ? (mPageOnPayClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                            : mPageOnPayClickAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Setting a null listener here removes any click handler left from a previous page.
            this.mboundView1.setOnClickListener(pageOnPayClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment whose onPayClick receives the click; setValue replaces it on each call.
         */
        private com.welsalia.kcb.module.mine.vip.VipFragment value;
        public OnClickListenerImpl setValue(com.welsalia.kcb.module.mine.vip.VipFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller installs no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight through to the fragment.
            this.value.onPayClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
