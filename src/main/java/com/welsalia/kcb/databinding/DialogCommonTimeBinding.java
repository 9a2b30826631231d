/*
 * Declares the binding for a dialog with two number pickers, one for hours and one for minutes. It
 * holds the title, the cancel and confirm texts and the two click listeners as bindable fields.
 * Getters return the stored fields, while the setters are abstract so the implementation can
 * record the change and request a rebind. Static inflate and bind methods create the binding for
 * the dialog_common_time layout; the overloads without a component pass the default binding
 * component.
 */
package com.welsalia.kcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.kcb.R;

public abstract class DialogCommonTimeBinding extends ViewDataBinding {
    /**
     * Both picker references are set once by the constructor and are final, so they stay the same
     * for the life of the binding.
     */
    @NonNull
    public final NumberPicker hourView;

    @NonNull
    public final NumberPicker minuteView;

    /**
     * Bindable fields are protected so the implementation's setters can write them directly before
     * marking them dirty.
     */
    @Bindable
    protected String mTitle;

    @Bindable
    protected String mCancelTxt;

    @Bindable
    protected String mConfirmTxt;

    @Bindable
    protected OnClickListener mOnClickCancel;

    @Bindable
    protected OnClickListener mOnClickConfirm;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the implementation
     * passes 0, and the picker arguments must come in hour, minute order.
     */
    protected DialogCommonTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NumberPicker hourView,
            NumberPicker minuteView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hourView = hourView;
        this.minuteView = minuteView;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setCancelTxt(@Nullable String cancelTxt);

    @Nullable
    public String getCancelTxt() {
        return mCancelTxt;
    }

    public abstract void setConfirmTxt(@Nullable String confirmTxt);

    @Nullable
    public String getConfirmTxt() {
        return mConfirmTxt;
    }

    public abstract void setOnClickCancel(@Nullable OnClickListener onClickCancel);

    @Nullable
    public OnClickListener getOnClickCancel() {
        return mOnClickCancel;
    }

    public abstract void setOnClickConfirm(@Nullable OnClickListener onClickConfirm);

    @Nullable
    public OnClickListener getOnClickConfirm() {
        return mOnClickConfirm;
    }

    @NonNull
    public static DialogCommonTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload only adds the default binding component to the call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommonTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params for the inflated view.
        return ViewDataBinding.<DialogCommonTimeBinding>inflateInternal(inflater, R.layout.dialog_common_time, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCommonTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommonTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent here, so layout params taken from a parent do not apply to the root
        // view.
        return ViewDataBinding.<DialogCommonTimeBinding>inflateInternal(inflater, R.layout.dialog_common_time, null, false, component);
    }

    public static DialogCommonTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_common_time; a view from another
        // layout gives some other binding type.
        return (DialogCommonTimeBinding) bind(component, view, R.layout.dialog_common_time);
    }
}
