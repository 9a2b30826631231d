/*
 * Declares the binding for the base info step of adding a class schedule. It holds the page and a
 * schedule add view model as bindable fields and exposes no views. The view model type is the same
 * one the class info step binding uses, so both can be given one instance. Static inflate and bind
 * methods create the binding for fragment_class_schedule_add_base_info, and the overloads without
 * a component use the default one.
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

import com.welsalia.kcb.R;
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddViewModel;
import com.welsalia.kcb.module.classschedule.add.baseinfo.ClassScheduleAddBaseInfoFragment;

public abstract class FragmentClassScheduleAddBaseInfoBinding extends ViewDataBinding {
    /**
     * Both fields are protected so the implementation's setters can store values before flagging a
     * rebind.
     */
    @Bindable
    protected ClassScheduleAddBaseInfoFragment mPage;

    @Bindable
    protected ClassScheduleAddViewModel mViewModel;

    /**
     * There are no views found by id, so the constructor only forwards the component, the root
     * view and the observable field count.
     */
    protected FragmentClassScheduleAddBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the implementation can record the change and request a rebind; a null page is
     * allowed.
     */
    public abstract void setPage(@Nullable ClassScheduleAddBaseInfoFragment page);

    @Nullable
    public ClassScheduleAddBaseInfoFragment getPage() {
        return mPage;
    }

    /**
     * Takes the shared schedule add view model, not a view model made only for this step.
     */
    public abstract void setViewModel(@Nullable ClassScheduleAddViewModel viewModel);

    @Nullable
    public ClassScheduleAddViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentClassScheduleAddBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleAddBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params for the inflated view.
        return ViewDataBinding.<FragmentClassScheduleAddBaseInfoBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_add_base_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassScheduleAddBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleAddBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout params taken from a parent are not applied to the root view.
        return ViewDataBinding.<FragmentClassScheduleAddBaseInfoBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_add_base_info, null, false, component);
    }

    public static FragmentClassScheduleAddBaseInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassScheduleAddBaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_class_schedule_add_base_info.
        return (FragmentClassScheduleAddBaseInfoBinding) bind(component, view, R.layout.fragment_class_schedule_add_base_info);
    }
}
