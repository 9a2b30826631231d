/*
 * Holds the views and variables of the main layout for data binding. It exposes two FrameLayouts
 * and a StableFragmentTabHost as final fields, and stores a MainActivity page and a MainViewModel
 * as bindable variables. Instances come from the inflate overloads or from bind. The overloads
 * without a component supply the default component and delegate to deprecated overloads that pass
 * a fixed layout id to ViewDataBinding.
 */
package com.welsalia.kcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.widget.tab.StableFragmentTabHost;
import com.welsalia.kcb.module.main.MainActivity;
import com.welsalia.kcb.module.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @Bindable
    protected MainActivity mPage;
    @Bindable
    protected MainViewModel mViewModel;
    @NonNull
    public final FrameLayout tabContent;
    @NonNull
    public final FrameLayout tabcontent;
    @NonNull
    public final StableFragmentTabHost tabhost;

    /**
     * tabContent and tabcontent are separate fields for separate views. The subclass fills them
     * from different binding slots, 1 and 3.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout tabContent, FrameLayout tabcontent, StableFragmentTabHost tabhost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabContent = tabContent;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
    }

    /**
     * Abstract so the subclass decides whether setting it schedules a rebind.
     * ActivityMainBindingImpl only stores the reference.
     */
    public abstract void setPage(@Nullable MainActivity page);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainActivity getPage() {
        return mPage;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root comes back unattached.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, 2131558429, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, 2131558429, root, attachToRoot, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as the inflate overloads, so both paths yield this binding type.
        return (ActivityMainBinding)bind(component, view, 2131558429);
    }
}
