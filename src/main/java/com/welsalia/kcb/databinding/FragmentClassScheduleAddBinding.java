/*
 * Declares a binding with no variables for the fragment_class_schedule_add layout, exposing only a
 * frame layout container found by id. Static inflate and bind methods create it, and the overloads
 * without a component use the default binding component.
 */
package com.welsalia.kcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.kcb.R;

public abstract class FragmentClassScheduleAddBinding extends ViewDataBinding {
    /**
     * This container is the only view the binding exposes; the constructor sets it once and it is
     * final.
     */
    @NonNull
    public final FrameLayout classScheduleAddContainer;

    /**
     * With no bindable variables, the implementation only passes the container view and its
     * observable field count.
     */
    protected FragmentClassScheduleAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout classScheduleAddContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classScheduleAddContainer = classScheduleAddContainer;
    }

    @NonNull
    public static FragmentClassScheduleAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload only adds the default binding component to the call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params for the inflated view.
        return ViewDataBinding.<FragmentClassScheduleAddBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_add, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassScheduleAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout params taken from a parent do not apply to the root view.
        return ViewDataBinding.<FragmentClassScheduleAddBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_add, null, false, component);
    }

    public static FragmentClassScheduleAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassScheduleAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_class_schedule_add; a view of
        // another layout gives a different binding type.
        return (FragmentClassScheduleAddBinding) bind(component, view, R.layout.fragment_class_schedule_add);
    }
}
