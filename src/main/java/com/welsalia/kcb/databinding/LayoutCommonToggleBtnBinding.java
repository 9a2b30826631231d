/*
 * Binds the layout_common_toggle_btn layout to a SelectItem view model held in a bindable field.
 * The inflate overloads create the view hierarchy and its binding in one step, while bind attaches
 * to a view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil's default component, so every path ends in the base class with the same layout
 * id.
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
import com.welsalia.kcb.data.bean.SelectItem;

public abstract class LayoutCommonToggleBtnBinding extends ViewDataBinding {
  @Bindable
  protected SelectItem mViewModel;

  /**
   * The local field count goes to the base class, which uses it to size its tracking of observed
   * fields.
   */
  public LayoutCommonToggleBtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SelectItem viewModel);

  @Nullable
  public SelectItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCommonToggleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonToggleBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonToggleBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonToggleBtnBinding>inflateInternal(inflater, R.layout.layout_common_toggle_btn, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCommonToggleBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached from any container.
    return ViewDataBinding.<LayoutCommonToggleBtnBinding>inflateInternal(inflater, R.layout.layout_common_toggle_btn, null, false, component);
  }

  public static LayoutCommonToggleBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonToggleBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from layout_common_toggle_btn, whose id is passed
    // here.
    return (LayoutCommonToggleBtnBinding)bind(component, view, R.layout.layout_common_toggle_btn);
  }
}
