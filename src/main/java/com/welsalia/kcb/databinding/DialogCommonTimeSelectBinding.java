/*
 * Declares the binding for a time-select dialog layout, mirroring the list-select binding but
 * holding a TimeWheelLayout instead of an option wheel. Title, cancel and confirm texts and both
 * click listeners are bindable; their setters are abstract, and each getter returns a protected
 * field that stays null until a subclass's setter stores a value. Every inflate and bind overload
 * ends at the base class with one shared integer layout id, using the default component unless
 * another is given.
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

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public abstract class DialogCommonTimeSelectBinding extends ViewDataBinding {
  @NonNull
  public final TimeWheelLayout timeWheelLayout;

  @Bindable
  protected String mCancelTxt;

  @Bindable
  protected String mConfirmTxt;

  @Bindable
  protected View.OnClickListener mOnClickCancel;

  @Bindable
  protected View.OnClickListener mOnClickConfirm;

  @Bindable
  protected String mTitle;

  /**
   * The time wheel is taken as given and kept final; _localFieldCount passes straight to the base
   * class.
   */
  public DialogCommonTimeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimeWheelLayout timeWheelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeWheelLayout = timeWheelLayout;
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

  public abstract void setOnClickCancel(@Nullable View.OnClickListener onClickCancel);

  @Nullable
  public View.OnClickListener getOnClickCancel() {
    return mOnClickCancel;
  }

  public abstract void setOnClickConfirm(@Nullable View.OnClickListener onClickConfirm);

  @Nullable
  public View.OnClickListener getOnClickConfirm() {
    return mOnClickConfirm;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static DialogCommonTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This id must match the one used in bind below so both paths refer to the same layout.
    return ViewDataBinding.<DialogCommonTimeSelectBinding>inflateInternal(inflater, 2131558568, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCommonTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonTimeSelectBinding>inflateInternal(inflater, 2131558568, null, false, component);
  }

  public static DialogCommonTimeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTimeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only if the base lookup yields this class's implementation for the given
    // layout id.
    return (DialogCommonTimeSelectBinding)bind(component, view, 2131558568);
  }
}
