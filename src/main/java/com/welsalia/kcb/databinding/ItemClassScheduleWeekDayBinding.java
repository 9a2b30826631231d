/*
 * Declares the binding for the item_class_schedule_week_day layout with three bindable variables:
 * a day number, a ClassScheduleEntity and a week number, both numbers boxed and nullable. A
 * concrete subclass implements the abstract setters to store each value and request a rebind,
 * while the getters here return the stored fields. Views come from the inflate overloads, which
 * build the view and binding together, or from bind for a view inflated earlier; the
 * component-free overloads pass DataBindingUtil's default component.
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
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity;

public abstract class ItemClassScheduleWeekDayBinding extends ViewDataBinding {
    @Bindable
    protected Integer mDay;

    @Bindable
    protected ClassScheduleEntity mClassSchedule;

    @Bindable
    protected Integer mWeek;

    protected ItemClassScheduleWeekDayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDay(@Nullable Integer day);

    @Nullable
    public Integer getDay() {
        return mDay;
    }

    public abstract void setClassSchedule(@Nullable ClassScheduleEntity classSchedule);

    @Nullable
    public ClassScheduleEntity getClassSchedule() {
        return mClassSchedule;
    }

    public abstract void setWeek(@Nullable Integer week);

    @Nullable
    public Integer getWeek() {
        return mWeek;
    }

    @NonNull
    public static ItemClassScheduleWeekDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassScheduleWeekDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The parent and attach flag pass straight to the layout inflater; with attachToRoot true
        // the new root is added to that parent at once.
        return ViewDataBinding.<ItemClassScheduleWeekDayBinding>inflateInternal(inflater, R.layout.item_class_schedule_week_day, root, attachToRoot, component);
    }

    @NonNull
    public static ItemClassScheduleWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassScheduleWeekDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemClassScheduleWeekDayBinding>inflateInternal(inflater, R.layout.item_class_schedule_week_day, null, false, component);
    }

    public static ItemClassScheduleWeekDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassScheduleWeekDayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemClassScheduleWeekDayBinding) bind(component, view, R.layout.item_class_schedule_week_day);
    }
}
