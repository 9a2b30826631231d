/*
 * Declares the typed binding for the top bar layout: a title, an optional right button label and
 * two click listeners. Each of the four is held in a @Bindable field with an abstract setter and a
 * plain getter. The factories either inflate layout_topbar or bind an existing view of it, and the
 * overloads without a component forward DataBindingUtil's default component. No child views are
 * exposed, so callers drive the bar only through the four variables.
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

public abstract class LayoutTopbarBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickBack;

  @Bindable
  protected View.OnClickListener mOnClickRightBtn;

  /**
   * Null is meaningful here: the concrete binding derives the right button's visibility from
   * whether this is non-null.
   */
  @Bindable
  protected String mRightBtn;

  @Bindable
  protected String mTitle;

  /**
   * The concrete binding passes 0, since none of the four variables is observable.
   */
  public LayoutTopbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickBack(@Nullable View.OnClickListener onClickBack);

  public abstract void setOnClickRightBtn(@Nullable View.OnClickListener onClickRightBtn);

  public abstract void setRightBtn(@Nullable String rightBtn);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public View.OnClickListener getOnClickBack() {
    return mOnClickBack;
  }

  @Nullable
  public View.OnClickListener getOnClickRightBtn() {
    return mOnClickRightBtn;
  }

  @Nullable
  public String getRightBtn() {
    return mRightBtn;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with a null root, so the view comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding.inflateInternal, which returns the binding for this layout;
    // root and attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<LayoutTopbarBinding>inflateInternal(inflater, R.layout.layout_topbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopbarBinding>inflateInternal(inflater, R.layout.layout_topbar, null, false, component);
  }

  public static LayoutTopbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTopbarBinding)bind(component, view, R.layout.layout_topbar);
  }
}
