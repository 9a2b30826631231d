/*
 * Declares the binding for a list-select dialog layout: one OptionWheelLayout reached by field,
 * plus a title, cancel and confirm texts and two click listeners exposed as bindable properties.
 * The setters are abstract and the getters return the protected fields, which stay null until a
 * subclass's setter stores a value. Every inflate and bind overload passes the same integer layout
 * id to the base class, filling in the default component when none is given.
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

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public abstract class DialogCommonListSelectBinding extends ViewDataBinding {
  @NonNull
  public final OptionWheelLayout optionWheelLayout;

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
   * _localFieldCount is handed to the base class unchanged as the number of observable fields it
   * tracks.
   */
  public DialogCommonListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OptionWheelLayout optionWheelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionWheelLayout = optionWheelLayout;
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
  public static DialogCommonListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The integer here must stay equal to the one in bind below, or inflate and bind would refer
    // to different layouts.
    return ViewDataBinding.<DialogCommonListSelectBinding>inflateInternal(inflater, 2131558567, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCommonListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonListSelectBinding>inflateInternal(inflater, 2131558567, null, false, component);
  }

  public static DialogCommonListSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonListSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the base lookup returns this class's implementation for that layout
    // id.
    return (DialogCommonListSelectBinding)bind(component, view, 2131558567);
  }
}
