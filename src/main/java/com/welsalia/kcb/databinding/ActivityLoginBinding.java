/*
 * Holds the views and variables of the login layout for data binding. It exposes the checkbox
 * image, two round-layout channel buttons and a text view as final fields, and stores a
 * LoginActivity page and a WeChatLoginViewModel as bindable variables. Callers get an instance
 * from an inflate overload or from bind on an existing view. The overloads without a component
 * fill in the default component and delegate to deprecated overloads, which hand a fixed layout id
 * to ViewDataBinding. Subclasses implement setPage and setViewModel and so decide how a change
 * reaches the views.
 */
package com.welsalia.kcb.databinding;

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

import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel;
import com.welsalia.kcb.module.mine.login.LoginActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @Bindable
    protected LoginActivity mPage;
    @Bindable
    protected WeChatLoginViewModel mViewModel;
    @NonNull
    public final ImageView ivCheckbox;
    @NonNull
    public final QMUIRoundLinearLayout qqLogin;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final QMUIRoundLinearLayout wechatLogin;

    /**
     * The views arrive already resolved, so the final fields are set before any binding runs.
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCheckbox, QMUIRoundLinearLayout qqLogin, TextView tvUser, QMUIRoundLinearLayout
        wechatLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckbox = ivCheckbox;
        this.qqLogin = qqLogin;
        this.tvUser = tvUser;
        this.wechatLogin = wechatLogin;
    }

    public abstract void setPage(@Nullable LoginActivity page);

    public abstract void setViewModel(@Nullable WeChatLoginViewModel viewModel);

    @Nullable
    public LoginActivity getPage() {
        return mPage;
    }

    @Nullable
    public WeChatLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component. The deprecated four-argument overload does
        // the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is not attached to any
        // parent.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, 2131558428, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, 2131558428, root, attachToRoot, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as the inflate overloads, so both paths resolve to this binding
        // type.
        return (ActivityLoginBinding)bind(component, view, 2131558428);
    }
}
