/*
 * Abstract binding for the ahzy_dialog_alipay_signing layout. It exposes the icon and txt views
 * and a MutableLiveData<String> viewModel whose setter the generated subclass implements. Every
 * static inflate and bind overload ends in ViewDataBinding with
 * R.layout.ahzy_dialog_alipay_signing.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.welsalia.common.R;

public abstract class AhzyDialogAlipaySigningBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView txt;
    /**
     * getViewModel returns this LiveData itself, so callers read its value on their own.
     */
    @Bindable
    protected MutableLiveData<String> mViewModel;

    public AhzyDialogAlipaySigningBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView icon, TextView txt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.txt = txt;
    }

    /**
     * The Impl subclass implements this and also observes the LiveData, so later value changes
     * update txt.
     */
    public abstract void setViewModel(@Nullable MutableLiveData<String> viewModel);

    @Nullable
    public MutableLiveData<String> getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AhzyDialogAlipaySigningBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pass DataBindingUtil's default component; the two inflate
        // paths differ only in the component they use.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AhzyDialogAlipaySigningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AhzyDialogAlipaySigningBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and never attaches, so the root view gets no layout params from
        // a parent.
        return ViewDataBinding.<AhzyDialogAlipaySigningBinding>inflateInternal(inflater, R.layout.ahzy_dialog_alipay_signing, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AhzyDialogAlipaySigningBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AhzyDialogAlipaySigningBinding>inflateInternal(inflater, R.layout.ahzy_dialog_alipay_signing, root, attachToRoot, component);
    }

    public static AhzyDialogAlipaySigningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AhzyDialogAlipaySigningBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast relies on the mapper returning this layout's
        // binding class for that view's tag.
        return (AhzyDialogAlipaySigningBinding)bind(component, view, R.layout.ahzy_dialog_alipay_signing);
    }
}
