/*
 * Binding for the interstitial ad dialog layout that exposes the dialog's ad container view. Every
 * inflate overload ends in inflateInternal with that layout, and both bind overloads attach to a
 * view already inflated from it. The overloads without a component argument pass the default data
 * binding component instead.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;

public abstract class AhzyDialogInterstitialAdBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Subclasses hand in the container found in the inflated layout; it is kept in a final field
     * marked non-null, so it must not be null.
     */
    protected AhzyDialogInterstitialAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
    }

    @NonNull
    public static AhzyDialogInterstitialAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller choose the parent and whether to attach, while filling in the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AhzyDialogInterstitialAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<AhzyDialogInterstitialAdBinding>inflateInternal(inflater, R.layout.ahzy_dialog_interstitial_ad, root, attachToRoot, component);
    }

    @NonNull
    public static AhzyDialogInterstitialAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AhzyDialogInterstitialAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This form always inflates detached, passing a null parent and false for attaching.
        return ViewDataBinding.<AhzyDialogInterstitialAdBinding>inflateInternal(inflater, R.layout.ahzy_dialog_interstitial_ad, null, false, component);
    }

    public static AhzyDialogInterstitialAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AhzyDialogInterstitialAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view was inflated from the interstitial ad dialog layout.
        return (AhzyDialogInterstitialAdBinding) bind(component, view, R.layout.ahzy_dialog_interstitial_ad);
    }
}
