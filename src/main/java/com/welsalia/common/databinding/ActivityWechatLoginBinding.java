/*
 * Typed data-binding handle for the WeChat login layout, giving direct references to its views and
 * holding a view model and a page as bindable variables. The static inflate overloads build the
 * layout from a LayoutInflater, and bind wraps a view that has already been inflated. The
 * overloads that take no component pass DataBindingUtil's default component. The setters for the
 * two variables are abstract, so a subclass supplies them.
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

import com.welsalia.common.R;
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity;
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class ActivityWechatLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView appName;
    @NonNull
    public final QMUIRadiusImageView imgLogo;
    @NonNull
    public final ImageView ivCheckbox;
    @NonNull
    public final QMUIRoundLinearLayout qqLogin;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final QMUIRoundLinearLayout wechatLogin;
    @Bindable
    protected WeChatLoginViewModel mViewModel;
    @Bindable
    protected WeChatLoginActivity mPage;

    public ActivityWechatLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appName,
        QMUIRadiusImageView imgLogo, ImageView ivCheckbox, QMUIRoundLinearLayout qqLogin, TextView tvUser,
        QMUIRoundLinearLayout wechatLogin) {
        // The superclass keeps the root view and the count of observed local fields that it uses
        // to track changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.appName = appName;
        this.imgLogo = imgLogo;
        this.ivCheckbox = ivCheckbox;
        this.qqLogin = qqLogin;
        this.tvUser = tvUser;
        this.wechatLogin = wechatLogin;
    }

    public abstract void setViewModel(@Nullable WeChatLoginViewModel viewModel);

    @Nullable
    public WeChatLoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable WeChatLoginActivity page);

    @Nullable
    public WeChatLoginActivity getPage() {
        return mPage;
    }

    @NonNull
    public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to the given parent; with false, the
        // parent only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied
        // and the caller must attach the root itself.
        return ViewDataBinding.<ActivityWechatLoginBinding>inflateInternal(inflater, R.layout.activity_wechat_login, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWechatLoginBinding>inflateInternal(inflater, R.layout.activity_wechat_login, root, attachToRoot, component);
    }

    public static ActivityWechatLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWechatLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The component goes first to ViewDataBinding's static bind, which builds the binding for
        // activity_wechat_login from the existing view; the cast narrows the general result to
        // this type.
        return (ActivityWechatLoginBinding)bind(component, view, R.layout.activity_wechat_login);
    }
}
