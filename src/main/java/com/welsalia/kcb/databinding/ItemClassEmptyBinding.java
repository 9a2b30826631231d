/*
 * Binds a layout for one list item and carries a single bindable ScheduleClass value, stored in a
 * field named mViewModel. An instance comes from the static inflate or bind factories. Both pass
 * one layout id to ViewDataBinding and cast the result. The value goes in through the abstract
 * setter and reads back as null until it is set.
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

import com.welsalia.kcb.data.bean.ScheduleClass;

public abstract class ItemClassEmptyBinding extends ViewDataBinding {
    /**
     * Named mViewModel, but it holds a ScheduleClass bean.
     */
    @Bindable
    protected ScheduleClass mViewModel;
    public ItemClassEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A subclass supplies the storage and any rebinding.
     */
    public abstract void setViewModel(@Nullable ScheduleClass viewModel);

    @Nullable
    public ScheduleClass getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemClassEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemClassEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every factory uses this one layout id, so the cast always matches.
        return (ItemClassEmptyBinding)ViewDataBinding.inflateInternal(inflater, 2131559100, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemClassEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view is returned unattached, because the parent is null and attachToRoot is false.
        return (ItemClassEmptyBinding)ViewDataBinding.inflateInternal(inflater, 2131559100, null, false, component);
    }

    public static ItemClassEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from this layout id.
        return (ItemClassEmptyBinding)bind(component, view, 2131559100);
    }
}
