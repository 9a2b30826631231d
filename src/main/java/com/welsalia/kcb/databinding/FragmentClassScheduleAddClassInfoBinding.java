/*
 * Declares the binding for the class info step of adding a class schedule. It exposes four linear
 * layouts found by id, named for the early morning, morning, afternoon and night sections. It also
 * holds the page and the shared schedule add view model as bindable fields. Setters are abstract
 * so the implementation can flag changes, and the getters return the stored fields. Static inflate
 * and bind methods create the binding for fragment_class_schedule_add_class_info.
 */
package com.welsalia.kcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.kcb.R;
import com.welsalia.kcb.module.classschedule.add.ClassScheduleAddViewModel;
import com.welsalia.kcb.module.classschedule.add.classinfo.ClassScheduleAddClassInfoFragment;

public abstract class FragmentClassScheduleAddClassInfoBinding extends ViewDataBinding {
    /**
     * The four layouts are final and are set once in the constructor.
     */
    @NonNull
    public final LinearLayout afternoonClassLayout;

    @NonNull
    public final LinearLayout earlyMorningClassLayout;

    @NonNull
    public final LinearLayout morningClassLayout;

    @NonNull
    public final LinearLayout nightClassLayout;

    /**
     * The page and the view model are protected so the implementation's setters can store them
     * before requesting a rebind.
     */
    @Bindable
    protected ClassScheduleAddClassInfoFragment mPage;

    @Bindable
    protected ClassScheduleAddViewModel mViewModel;

    /**
     * The layouts are passed in alphabetical order by name: afternoon, early morning, morning,
     * night. The implementation must pass its views in this order, or each field will hold the
     * wrong section.
     */
    protected FragmentClassScheduleAddClassInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout afternoonClassLayout,
            LinearLayout earlyMorningClassLayout,
            LinearLayout morningClassLayout,
            LinearLayout nightClassLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afternoonClassLayout = afternoonClassLayout;
        this.earlyMorningClassLayout = earlyMorningClassLayout;
        this.morningClassLayout = morningClassLayout;
        this.nightClassLayout = nightClassLayout;
    }

    /**
     * Abstract so the implementation can set its dirty bit and request a rebind; a null page is
     * allowed.
     */
    public abstract void setPage(@Nullable ClassScheduleAddClassInfoFragment page);

    @Nullable
    public ClassScheduleAddClassInfoFragment getPage() {
        return mPage;
    }

    /**
     * Takes the same view model type as the base info step binding, so both steps can share one
     * instance.
     */
    public abstract void setViewModel(@Nullable ClassScheduleAddViewModel viewModel);

    @Nullable
    public ClassScheduleAddViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentClassScheduleAddClassInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleAddClassInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params for the inflated view.
        return ViewDataBinding.<FragmentClassScheduleAddClassInfoBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_add_class_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassScheduleAddClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassScheduleAddClassInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout params taken from a parent are not applied to the root view.
        return ViewDataBinding.<FragmentClassScheduleAddClassInfoBinding>inflateInternal(inflater, R.layout.fragment_class_schedule_add_class_info, null, false, component);
    }

    public static FragmentClassScheduleAddClassInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassScheduleAddClassInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_class_schedule_add_class_info; a view of
        // another layout gives a different binding type.
        return (FragmentClassScheduleAddClassInfoBinding) bind(component, view, R.layout.fragment_class_schedule_add_class_info);
    }
}
