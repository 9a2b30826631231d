/*
 * Declares the abstract data-binding type for the dialog_common_date_select layout: title, confirm
 * and cancel texts, two click listeners, and a direct reference to its date wheel widget. Each
 * static inflate and bind factory passes R.layout.dialog_common_date_select to ViewDataBinding and
 * casts the result to this type. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass implements each abstract setter, and the
 * getters return the protected @Bindable fields.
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
public abstract class DialogCommonDateSelectBinding extends ViewDataBinding {

/**
 * A null root with attachToRoot false means the caller must attach the returned root view itself.
 */
@NonNull
@Deprecated
public static DialogCommonDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonDateSelectBinding>inflateInternal(inflater, R.layout.dialog_common_date_select, null, false, component);
}
@NonNull
public static DialogCommonDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

/**
 * Deprecated variant; when attachToRoot is true, root must be non-null for the inflated view to be
 * placed in it.
 */
@NonNull
@Deprecated
public static DialogCommonDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonDateSelectBinding>inflateInternal(inflater, R.layout.dialog_common_date_select, root, attachToRoot, component);
}
@NonNull
public static DialogCommonDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

/**
 * The cast relies on the layout id dialog_common_date_select resolving to an instance of this
 * binding type.
 */
@Deprecated
public static DialogCommonDateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonDateSelectBinding)bind(component, view, R.layout.dialog_common_date_select);
}public static DialogCommonDateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}

/**
 * Unlike a plain text dialog, this layout has a date wheel view, which the constructor receives
 * from the subclass and stores once.
 */
public DialogCommonDateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
    ,com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout dateWheelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateWheelLayout = dateWheelLayout;
}
/**
 * Setters are abstract and implemented by a subclass; each getter below reads only its stored
 * field, which is null until the matching setter runs.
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
/**
 * Bindable fields; any of them left unset stays null when the layout binds.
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
/**
 * Final and marked non-null, so callers can read the selected date or configure the picker through
 * this field without a findViewById lookup.
 */
@NonNull
public final com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout dateWheelLayout;
}
