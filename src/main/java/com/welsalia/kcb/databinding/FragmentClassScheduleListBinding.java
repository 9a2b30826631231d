/*
 * Gives typed access to a layout holding a RecyclerView and a SwipeRefreshLayout, plus two
 * bindable slots for a ClassScheduleListViewModel and the ClassScheduleListFragment that owns the
 * page. Callers get an instance from the static inflate or bind factories, which all pass one
 * fixed layout id to ViewDataBinding, then fill both slots through the abstract setters that a
 * subclass implements. The getters only read the protected fields those setters write, so they
 * return null until the matching setter has run.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsalia.kcb.module.classschedule.list.ClassScheduleListFragment;
import com.welsalia.kcb.module.classschedule.list.ClassScheduleListViewModel;

public abstract class FragmentClassScheduleListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayoutView;
    /**
     * Protected rather than private so the implementing subclass can store into it from its
     * setter.
     */
    @Bindable
    protected ClassScheduleListViewModel mViewModel;
    @Bindable
    protected ClassScheduleListFragment mPage;
    /**
     * The caller passes the view references already resolved, so the fields are final and never
     * looked up again; the local field count goes straight to the base class.
     */
    public FragmentClassScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayoutView = refreshLayoutView;
    }

    public abstract void setViewModel(@Nullable ClassScheduleListViewModel viewModel);

    @Nullable
    public ClassScheduleListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable ClassScheduleListFragment page);

    @Nullable
    public ClassScheduleListFragment getPage() {
        return mPage;
    }

    @NonNull
    public static FragmentClassScheduleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component, so the three-argument and one-argument overloads
        // differ only in whether a parent and attach flag are supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload uses the same layout id, so the cast always matches the type that
        // layout produces.
        return (FragmentClassScheduleListBinding)ViewDataBinding.inflateInternal(inflater, 2131558590, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view that the caller must add
        // to a hierarchy itself.
        return (FragmentClassScheduleListBinding)ViewDataBinding.inflateInternal(inflater, 2131558590, null, false, component);
    }

    public static FragmentClassScheduleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassScheduleListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this same layout id.
        return (FragmentClassScheduleListBinding)bind(component, view, 2131558590);
    }
}
