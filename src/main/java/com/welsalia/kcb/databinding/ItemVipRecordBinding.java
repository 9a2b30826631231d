/*
 * Declares the binding for a list item showing a VipRecord, held as its single bindable property
 * with an abstract setter that ItemVipRecordBindingImpl implements. Every static inflate and bind
 * factory targets the same layout resource. The shorter overloads fill in DataBindingUtil's
 * default component, and no view fields are exposed.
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

import com.welsalia.kcb.data.bean.VipRecord;

public abstract class ItemVipRecordBinding extends ViewDataBinding {
  @Bindable
  protected VipRecord mViewModel;

  /**
   * Only the local field count is passed on, since this binding stores no view references.
   */
  public ItemVipRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented in ItemVipRecordBindingImpl, which marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable VipRecord viewModel);

  @Nullable
  public VipRecord getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, attaching to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipRecordBinding>inflateInternal(inflater, 2131559114, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVipRecordBinding>inflateInternal(inflater, 2131559114, null, false, component);
  }

  public static ItemVipRecordBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVipRecordBinding)bind(component, view, 2131559114);
  }
}
