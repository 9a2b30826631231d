/*
 * Binding for the loading dialog layout. It exposes no views or variables, only ways to inflate or
 * bind that layout. The inflate overloads funnel into inflateInternal with the layout, and the
 * forms without a component use the default data binding component.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;

public abstract class AhzyDialogLoadingBinding extends ViewDataBinding {
    protected AhzyDialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AhzyDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AhzyDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<AhzyDialogLoadingBinding>inflateInternal(inflater, R.layout.ahzy_dialog_loading, root, attachToRoot, component);
    }

    @NonNull
    public static AhzyDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AhzyDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the root is null and the inflated view is not attached anywhere.
        return ViewDataBinding.<AhzyDialogLoadingBinding>inflateInternal(inflater, R.layout.ahzy_dialog_loading, null, false, component);
    }

    public static AhzyDialogLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AhzyDialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the generic binding, so the view must come from the loading dialog layout.
        return (AhzyDialogLoadingBinding) bind(component, view, R.layout.ahzy_dialog_loading);
    }
}
