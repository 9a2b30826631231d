/*
 * Abstract binding base for the dialog_clock_user layout, exposing three TextViews (tvAgree,
 * tvRefresh and tvUser) as non-null fields set once in the constructor. Every static inflate and
 * bind method resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_clock_user. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;

public abstract class DialogClockUserBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvUser;

    protected DialogClockUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAgree,
            TextView tvRefresh,
            TextView tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgree = tvAgree;
        this.tvRefresh = tvRefresh;
        this.tvUser = tvUser;
    }

    @NonNull
    public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot has an effect only when root is
        // non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogClockUserBinding>inflateInternal(inflater, R.layout.dialog_clock_user, root, attachToRoot, component);
    }

    @NonNull
    public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogClockUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and gets no layout params from a parent.
        return ViewDataBinding.<DialogClockUserBinding>inflateInternal(inflater, R.layout.dialog_clock_user, null, false, component);
    }

    public static DialogClockUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogClockUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated dialog_clock_user layout; the cast narrows the
        // generic binding to this type.
        return (DialogClockUserBinding) bind(component, view, R.layout.dialog_clock_user);
    }
}
