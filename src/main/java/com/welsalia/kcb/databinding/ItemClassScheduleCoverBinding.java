/*
 * Ties the item_class_schedule_cover layout to one ClassScheduleCover held in the bindable mCover
 * field, which a concrete subclass fills through setCover and reads back when it rebinds. The
 * static inflate overloads create the view tree and its binding in one step from that layout,
 * while the bind overloads wrap a view that was already inflated from it. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component, so
 * both paths end in the same ViewDataBinding helpers.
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
import com.welsalia.kcb.data.bean.ClassScheduleCover;

public abstract class ItemClassScheduleCoverBinding extends ViewDataBinding {
    @Bindable
    protected ClassScheduleCover mCover;

    protected ItemClassScheduleCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the cover in mCover and request a rebind; getCover only returns that
     * field.
     */
    public abstract void setCover(@Nullable ClassScheduleCover cover);

    @Nullable
    public ClassScheduleCover getCover() {
        return mCover;
    }

    @NonNull
    public static ItemClassScheduleCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassScheduleCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the caller must
        // add the returned root view itself.
        return ViewDataBinding.<ItemClassScheduleCoverBinding>inflateInternal(inflater, R.layout.item_class_schedule_cover, root, attachToRoot, component);
    }

    @NonNull
    public static ItemClassScheduleCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemClassScheduleCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemClassScheduleCoverBinding>inflateInternal(inflater, R.layout.item_class_schedule_cover, null, false, component);
    }

    public static ItemClassScheduleCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemClassScheduleCoverBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemClassScheduleCoverBinding) bind(component, view, R.layout.item_class_schedule_cover);
    }
}
