/*
 * Declares the binding for the item_class_schedule layout, which has three variables: a
 * LiveData<Boolean> isEdit, a View.OnClickListener for item clicks, and a ClassScheduleEntity used
 * as the view model. It also exposes the layout's delete ImageView and use QMUIRoundButton as
 * public final fields set by the constructor, so callers can reach those views directly. The
 * setters are abstract and left to a subclass. Instances come from the static inflate and bind
 * factories, which resolve R.layout.item_class_schedule through ViewDataBinding with the default
 * component unless one is passed.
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
import androidx.lifecycle.LiveData;

import com.welsalia.kcb.R;

public abstract class ItemClassScheduleBinding extends ViewDataBinding {
    /**
     * isEdit is held as LiveData, so its value can change without the setter being called again;
     * the getter returns the LiveData itself, not its Boolean value.
     */
    @Bindable
    protected LiveData<Boolean> mIsEdit;
    @Bindable
    protected android.view.View.OnClickListener mOnItemClickListener;
    @Bindable
    protected com.welsalia.kcb.data.db.entity.ClassScheduleEntity mViewModel;

    /**
     * The subclass passes in the delete and use views it found in the inflated layout, so both
     * public fields are set before the constructor returns.
     */
    public ItemClassScheduleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView delete
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton use
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.use = use;
    }
    @Nullable
    public android.view.View.OnClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }
    public abstract void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener);
    @Nullable
    public com.welsalia.kcb.data.db.entity.ClassScheduleEntity getViewModel() {
        return mViewModel;
    }
    /**
     * The annotation allows null, which leaves no entity bound to the row.
     */
    public abstract void setViewModel(@Nullable com.welsalia.kcb.data.db.entity.ClassScheduleEntity ViewModel);
    @Nullable
    public LiveData<Boolean> getIsEdit() {
        return mIsEdit;
    }
    public abstract void setIsEdit(@Nullable LiveData<Boolean> IsEdit);

    @NonNull
    public static ItemClassScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemClassScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemClassScheduleBinding>inflateInternal(inflater, R.layout.item_class_schedule, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemClassScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; either way the returned
        // binding wraps the layout's root view.
        return ViewDataBinding.<ItemClassScheduleBinding>inflateInternal(inflater, R.layout.item_class_schedule, root, attachToRoot, component);
    }
    public static ItemClassScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemClassScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from item_class_schedule.
        return (ItemClassScheduleBinding)bind(component, view, R.layout.item_class_schedule);
    }
    @NonNull
    public final android.widget.ImageView delete;
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton use;
}
