package com.welsalia.kcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.kcb.module.main.todo.TodoFragment;
import com.welsalia.kcb.module.main.todo.TodoViewModel;
import com.haibin.calendarview.CalendarView;

public abstract class FragmentTodoBinding extends ViewDataBinding {
    /**
     * Each view field is final and non-null because the constructor receives all four views
     * already resolved.
     */
    @NonNull
    public final FrameLayout appPageStateContainer;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final LinearLayout paddingRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected TodoViewModel mViewModel;
    @Bindable
    protected TodoFragment mPage;
    /**
     * The view arguments must be given in the same order as the parameters, since they are
     * assigned by position to the matching fields.
     */
    public FragmentTodoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout appPageStateContainer, CalendarView calendarView,
            LinearLayout paddingRoot, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appPageStateContainer = appPageStateContainer;
        this.calendarView = calendarView;
        this.paddingRoot = paddingRoot;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable TodoViewModel viewModel);

    @Nullable
    public TodoViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable TodoFragment page);

    @Nullable
    public TodoFragment getPage() {
        return mPage;
    }

    @NonNull
    public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and hands off to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All factories in this class use this one layout id, so every returned object can be cast
        // to this type.
        return (FragmentTodoBinding)ViewDataBinding.inflateInternal(inflater, 2131558596, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns an unattached view, because the parent is null and attachToRoot is false.
        return (FragmentTodoBinding)ViewDataBinding.inflateInternal(inflater, 2131558596, null, false, component);
    }

    public static FragmentTodoBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTodoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view was inflated from this same layout.
        return (FragmentTodoBinding)bind(component, view, 2131558596);
    }
}
