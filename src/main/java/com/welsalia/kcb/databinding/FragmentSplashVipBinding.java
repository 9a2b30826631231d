/*
 * Gives typed access to a layout with two TextViews, reCheck and vipProtocol, and bindable slots
 * for a SplashVipViewModel and the SplashVipFragment page. The static factories either inflate the
 * layout or bind a view that already exists. Both paths pass one layout id to ViewDataBinding and
 * cast the result to this type. A subclass supplies the setters, and the getters return whatever
 * those setters last stored, or null before they run.
 */
package com.welsalia.kcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.kcb.module.splash.vip.SplashVipFragment;
import com.welsalia.kcb.module.splash.vip.SplashVipViewModel;

public abstract class FragmentSplashVipBinding extends ViewDataBinding {
    /**
     * Final and non-null because the constructor receives it already resolved from the inflated
     * layout.
     */
    @NonNull
    public final TextView reCheck;
    @NonNull
    public final TextView vipProtocol;
    @Bindable
    protected SplashVipViewModel mViewModel;
    @Bindable
    protected SplashVipFragment mPage;
    /**
     * Each TextView is stored once here; nothing reassigns them later.
     */
    public FragmentSplashVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView reCheck, TextView vipProtocol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reCheck = reCheck;
        this.vipProtocol = vipProtocol;
    }

    public abstract void setViewModel(@Nullable SplashVipViewModel viewModel);

    @Nullable
    public SplashVipViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable SplashVipFragment page);

    @Nullable
    public SplashVipFragment getPage() {
        return mPage;
    }

    @NonNull
    public static FragmentSplashVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so all three-argument inflation ends in the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSplashVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSplashVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated, but still the overload every plain inflate call ends in.
        return (FragmentSplashVipBinding)ViewDataBinding.inflateInternal(inflater, 2131558595, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSplashVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must attach the returned root
        // view.
        return (FragmentSplashVipBinding)ViewDataBinding.inflateInternal(inflater, 2131558595, null, false, component);
    }

    public static FragmentSplashVipBinding bind(@NonNull View view) {
        // Uses the default component and delegates to the overload that casts the result.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSplashVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout id.
        return (FragmentSplashVipBinding)bind(component, view, 2131558595);
    }
}
