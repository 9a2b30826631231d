/*
 * Declares the typed binding for the fragment_class_schedule_cover_list layout. It exposes the
 * layout's RecyclerView and holds a cover-list fragment and a cover-list view model as bindable
 * variables, whose setters a subclass must supply. Every static inflate and bind overload ends in
 * the ViewDataBinding helpers with this layout id; the forms without a component pass the default
 * binding component.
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

import com.welsalia.kcb.R;
import com.welsalia.kcb.module.classschedule.add.baseinfo.cover.list.ClassScheduleCoverListFragment;
import com.welsalia.kcb.module.classschedule.add.baseinfo.cover.list.ClassScheduleCoverListViewModel;

public abstract class FragmentClassScheduleCoverListBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass maps; marked non-null, so that view
     * must be supplied.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Set by subclasses through setPage; getPage returns whatever was last stored there, and null
     * until then.
     */
    @Bindable
    protected ClassScheduleCoverListFragment mPage;

    @Bindable
    protected ClassScheduleCoverListViewModel mViewModel;

    /**
     * _localFieldCount comes from the subclass and sizes its observable registrations.
     */
    protected FragmentClassScheduleCoverListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setPage(@Nullable ClassScheduleCoverListFragment page);

    @Nullable
    public ClassScheduleCoverListFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable ClassScheduleCoverListViewModel viewModel);

    @Nullable
    public ClassScheduleCoverListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentClassScheduleCoverListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component; with attachToRoot false,
        // the root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleCoverListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentClassScheduleCoverListBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_cover_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassScheduleCoverListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleCoverListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root is returned detached.
        return ViewDataBinding.<FragmentClassScheduleCoverListBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_cover_list, null, false, component);
    }

    public static FragmentClassScheduleCoverListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassScheduleCoverListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view that is already inflated; the cast assumes
        // the view came from this layout.
        return (FragmentClassScheduleCoverListBinding) bind(component, view, R.layout.fragment_class_schedule_cover_list);
    }
}
