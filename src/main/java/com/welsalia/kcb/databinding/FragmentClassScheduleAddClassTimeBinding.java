/*
 * Declares the typed binding for the fragment_class_schedule_add_class_time layout. It exposes the
 * layout's RecyclerView and holds the page fragment and the add-screen view model as bindable
 * variables. The setters are left abstract, so a subclass decides how a new value marks views for
 * rebinding. Every static inflate and bind overload ends in the ViewDataBinding helpers with this
 * one layout id, so callers get an instance without naming the subclass.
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
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddViewModel;
import com.welsalia.kcb.module.classschedule.add.classtime.ClassScheduleAddClassTimeFragment;

public abstract class FragmentClassScheduleAddClassTimeBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass maps for classRecyclerView; it
     * is marked non-null, so the subclass must pass that mapped view.
     */
    @NonNull
    public final RecyclerView classRecyclerView;

    /**
     * Read by getPage; only the subclass setter writes it, and that setter also schedules a
     * rebind, so assigning the field directly would skip the view update.
     */
    @Bindable
    protected ClassScheduleAddClassTimeFragment mPage;

    @Bindable
    protected ClassScheduleAddViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the
     * add-class-time subclass passes 0.
     */
    protected FragmentClassScheduleAddClassTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView classRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classRecyclerView = classRecyclerView;
    }

    public abstract void setPage(@Nullable ClassScheduleAddClassTimeFragment page);

    @Nullable
    public ClassScheduleAddClassTimeFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable ClassScheduleAddViewModel viewModel);

    @Nullable
    public ClassScheduleAddViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentClassScheduleAddClassTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, the root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleAddClassTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentClassScheduleAddClassTimeBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_add_class_time, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassScheduleAddClassTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root has no layout params
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleAddClassTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentClassScheduleAddClassTimeBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_add_class_time, null, false, component);
    }

    public static FragmentClassScheduleAddClassTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassScheduleAddClassTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast holds only if the view was inflated from this
        // same layout id.
        return (FragmentClassScheduleAddClassTimeBinding) bind(component, view, R.layout.fragment_class_schedule_add_class_time);
    }
}
