/*
 * Binds a layout with two RecyclerViews, two TextViews and a LaneView, and holds bindable slots
 * for a VipViewModel and the VipFragment page. Callers use the static inflate or bind factories.
 * Each passes one layout id to ViewDataBinding and casts the result to this type. The view
 * references are fixed by the constructor. The view model and page are stored by the subclass
 * setters and read back by the getters, which return null before any setter call.
 */
package com.welsalia.kcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.kcb.module.mine.vip.VipFragment;
import com.welsalia.kcb.module.mine.vip.VipViewModel;
import com.welsalia.kcb.widget.LaneView;

public abstract class FragmentVipBinding extends ViewDataBinding {
    /**
     * The two RecyclerViews are separate fields, so each list can be given its own adapter.
     */
    @NonNull
    public final RecyclerView goodRecyclerView;
    @NonNull
    public final LaneView laneView;
    @NonNull
    public final TextView reCheck;
    @NonNull
    public final RecyclerView recordRecyclerView;
    @NonNull
    public final TextView vipProtocol;
    @Bindable
    protected VipViewModel mViewModel;
    @Bindable
    protected VipFragment mPage;
    /**
     * The five views are assigned by position, so the argument order must follow the parameter
     * order.
     */
    public FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView goodRecyclerView, LaneView laneView, TextView reCheck,
            RecyclerView recordRecyclerView, TextView vipProtocol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodRecyclerView = goodRecyclerView;
        this.laneView = laneView;
        this.reCheck = reCheck;
        this.recordRecyclerView = recordRecyclerView;
        this.vipProtocol = vipProtocol;
    }

    public abstract void setViewModel(@Nullable VipViewModel viewModel);

    @Nullable
    public VipViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable VipFragment page);

    @Nullable
    public VipFragment getPage() {
        return mPage;
    }

    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so every inflation funnels into the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every factory uses the same layout id, which keeps the cast valid.
        return (FragmentVipBinding)ViewDataBinding.inflateInternal(inflater, 2131558597, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean the caller must add the returned view to a
        // hierarchy.
        return (FragmentVipBinding)ViewDataBinding.inflateInternal(inflater, 2131558597, null, false, component);
    }

    public static FragmentVipBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, so no new views are created on this path.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout id or the cast fails.
        return (FragmentVipBinding)bind(component, view, 2131558597);
    }
}
