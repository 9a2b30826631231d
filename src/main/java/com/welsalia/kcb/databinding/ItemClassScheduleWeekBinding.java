/*
 * Declares the binding for the item_class_schedule_week layout, which carries three bindable
 * variables: a click listener for ScheduleClass items, a MutableLiveData holding a
 * ClassScheduleEntity, and a week number. Each variable has a getter here and an abstract setter
 * that a concrete subclass implements to store the value and schedule a rebind. The inflate
 * overloads build the view and binding together from that layout, and the bind overloads wrap an
 * existing view; overloads without a component use DataBindingUtil's default component.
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
import androidx.lifecycle.MutableLiveData;

import com.welsalia.kcb.R;
import com.welsalia.kcb.data.bean.ScheduleClass;
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity;
import com.welsalia.base.arch.list.adapter.AdapterItemListener;

public abstract class ItemClassScheduleWeekBinding extends ViewDataBinding {
    @Bindable
    protected AdapterItemListener<ScheduleClass> mOnItemClickListener;

    @Bindable
    protected MutableLiveData<ClassScheduleEntity> mClassSchedule;

    @Bindable
    protected Integer mWeek;

    protected ItemClassScheduleWeekBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOnItemClickListener(@Nullable AdapterItemListener<ScheduleClass> onItemClickListener);

    @Nullable
    public AdapterItemListener<ScheduleClass> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public abstract void setClassSchedule(@Nullable MutableLiveData<ClassScheduleEntity> classSchedule);

    @Nullable
    public MutableLiveData<ClassScheduleEntity> getClassSchedule() {
        return mClassSchedule;
    }

    public abstract void setWeek(@Nullable Integer week);

    @Nullable
    public Integer getWeek() {
        return mWeek;
    }

    @NonNull
    public static ItemClassScheduleWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassScheduleWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemClassScheduleWeekBinding>inflateInternal(inflater, R.layout.item_class_schedule_week, root, attachToRoot, component);
    }

    @NonNull
    public static ItemClassScheduleWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassScheduleWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a parent gives the root default layout parameters until the caller
        // adds it to a container.
        return ViewDataBinding.<ItemClassScheduleWeekBinding>inflateInternal(inflater, R.layout.item_class_schedule_week, null, false, component);
    }

    public static ItemClassScheduleWeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassScheduleWeekBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from item_class_schedule_week; the
        // cast assumes the view came from that layout.
        return (ItemClassScheduleWeekBinding) bind(component, view, R.layout.item_class_schedule_week);
    }
}
