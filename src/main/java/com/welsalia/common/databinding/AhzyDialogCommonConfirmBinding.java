/*
 * Abstract binding for the ahzy_dialog_common_confirm layout, holding a CommonConfirmViewModel
 * variable that the generated subclass sets. It has no view fields, and every inflate and bind
 * overload ends in ViewDataBinding with R.layout.ahzy_dialog_common_confirm.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;

import dialog.CommonConfirmViewModel;

public abstract class AhzyDialogCommonConfirmBinding extends ViewDataBinding {
    /**
     * getViewModel returns this field directly.
     */
    @Bindable
    protected CommonConfirmViewModel mViewModel;

    /**
     * Takes no view arguments because the class has no view fields to fill; the count of observed
     * local fields goes straight to ViewDataBinding.
     */
    public AhzyDialogCommonConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CommonConfirmViewModel viewModel);

    @Nullable
    public CommonConfirmViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AhzyDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and defers to the deprecated overload that
        // takes a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AhzyDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AhzyDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached with no parent, so attachToRoot is fixed at false.
        return ViewDataBinding.<AhzyDialogCommonConfirmBinding>inflateInternal(inflater, R.layout.ahzy_dialog_common_confirm, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AhzyDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AhzyDialogCommonConfirmBinding>inflateInternal(inflater, R.layout.ahzy_dialog_common_confirm, root, attachToRoot, component);
    }

    public static AhzyDialogCommonConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AhzyDialogCommonConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's tag maps to this layout's binding; bind(View) reaches here
        // with the default component.
        return (AhzyDialogCommonConfirmBinding)bind(component, view, R.layout.ahzy_dialog_common_confirm);
    }
}
