/*
 * Binds a layout that exposes no named child views and carries only a MineViewModel and the
 * MineFragment page as bindable values. Instances come from the inflate or bind factories, which
 * all pass one layout id to ViewDataBinding. Values go in through the abstract setters and come
 * back through the getters, which return null until those setters run.
 */
package com.welsalia.kcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.kcb.module.mine.MineFragment;
import com.welsalia.kcb.module.mine.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @Bindable
    protected MineViewModel mViewModel;
    @Bindable
    protected MineFragment mPage;
    /**
     * Takes no view arguments because the layout declares no child views with ids for this class
     * to hold.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable MineViewModel viewModel);

    @Nullable
    public MineViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable MineFragment page);

    @Nullable
    public MineFragment getPage() {
        return mPage;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates, so only the four-argument overload
        // calls the base class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the same layout id as the other factories, which keeps the returned instance
        // castable to this type.
        return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, 2131558594, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, 2131558594, null, false, component);
    }

    public static FragmentMineBinding bind(@NonNull View view) {
        // Binds a view inflated elsewhere instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this layout id for the cast to succeed.
        return (FragmentMineBinding)bind(component, view, 2131558594);
    }
}
