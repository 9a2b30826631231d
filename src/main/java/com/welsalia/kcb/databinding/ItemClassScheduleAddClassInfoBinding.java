/*
 * Declares the binding for the item_class_schedule_add_class_info layout, which holds two nullable
 * string variables, name and time, for a subclass to push into the inflated views. Callers get an
 * instance through the static inflate or bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ItemClassScheduleAddClassInfoBinding extends ViewDataBinding {
    /**
     * The backing fields are protected so the subclass setters can store into them; the getters
     * here only read them back.
     */
    @Bindable
    protected String mName;
    @Bindable
    protected String mTime;

    public ItemClassScheduleAddClassInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * This is abstract so the subclass can mark the value dirty and schedule a rebind as well as
     * store it.
     */
    public abstract void setTime(@Nullable String Time);

    @Nullable
    public String getTime() {
        return mTime;
    }

    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }

    @NonNull
    public static ItemClassScheduleAddClassInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassScheduleAddClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemClassScheduleAddClassInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemClassScheduleAddClassInfoBinding>inflateInternal(inflater, R.layout.item_class_schedule_add_class_info, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemClassScheduleAddClassInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemClassScheduleAddClassInfoBinding>inflateInternal(inflater, R.layout.item_class_schedule_add_class_info, root, attachToRoot, component);
    }
    /**
     * This wraps a view already inflated from this layout instead of inflating a new one, and the
     * cast relies on the view coming from that layout.
     */
    public static ItemClassScheduleAddClassInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemClassScheduleAddClassInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemClassScheduleAddClassInfoBinding)bind(component, view, R.layout.item_class_schedule_add_class_info);
    }
}
