/*
 * Declares the abstract data-binding type for the dialog_common_confirm layout, which has title,
 * message, confirm-text and cancel-text strings and two click listeners. The static inflate and
 * bind factories all pass R.layout.dialog_common_confirm to ViewDataBinding and cast the result to
 * this type. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). A subclass implements each abstract setter, and each
 * getter returns the matching protected @Bindable field.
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

@SuppressWarnings("unchecked")
public abstract class DialogCommonConfirmBinding extends ViewDataBinding {

/**
 * Inflates with a null root and attachToRoot false, so the returned binding's root view is
 * detached and the caller must add it to a window or parent.
 */
@NonNull
@Deprecated
public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonConfirmBinding>inflateInternal(inflater, R.layout.dialog_common_confirm, null, false, component);
}
/**
 * Uses whatever default binding component DataBindingUtil holds at the moment of the call, which
 * may be null if none was set.
 */
@NonNull
public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonConfirmBinding>inflateInternal(inflater, R.layout.dialog_common_confirm, root, attachToRoot, component);
}
/**
 * Same as the four-argument form; when attachToRoot is true, root must be non-null for the
 * inflated view to be attached.
 */
@NonNull
public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

/**
 * The cast relies on the layout id dialog_common_confirm resolving to an instance of this binding
 * type.
 */
@Deprecated
public static DialogCommonConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonConfirmBinding)bind(component, view, R.layout.dialog_common_confirm);
}public static DialogCommonConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}

/**
 * The layout exposes no child views here, so the constructor only forwards the component, root and
 * observable field count to ViewDataBinding.
 */
public DialogCommonConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
    super(_bindingComponent, _root, _localFieldCount);
}
/**
 * Setters are abstract so a subclass can store the value and refresh the bound views; the getters
 * only read the stored fields.
 */
public abstract void setCancelTxt(@Nullable String CancelTxt);

@Nullable
public String getCancelTxt() {
    return mCancelTxt;
}
public abstract void setOnClickCancel(@Nullable View.OnClickListener OnClickCancel);

@Nullable
public View.OnClickListener getOnClickCancel() {
    return mOnClickCancel;
}
public abstract void setConfirmTxt(@Nullable String ConfirmTxt);

@Nullable
public String getConfirmTxt() {
    return mConfirmTxt;
}
public abstract void setOnClickConfirm(@Nullable View.OnClickListener OnClickConfirm);

@Nullable
public View.OnClickListener getOnClickConfirm() {
    return mOnClickConfirm;
}
public abstract void setTitle(@Nullable String Title);

@Nullable
public String getTitle() {
    return mTitle;
}
public abstract void setMsg(@Nullable String Msg);

@Nullable
public String getMsg() {
    return mMsg;
}
/**
 * These fields are null until their setters run, so views bound to them see null on first bind.
 */
@Bindable
protected String mCancelTxt;
@Bindable
protected View.OnClickListener mOnClickCancel;
@Bindable
protected String mConfirmTxt;
@Bindable
protected View.OnClickListener mOnClickConfirm;
@Bindable
protected String mTitle;
@Bindable
protected String mMsg;
}
