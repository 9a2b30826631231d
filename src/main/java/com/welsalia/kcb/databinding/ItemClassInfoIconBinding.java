/*
 * Binds the item_class_info_icon layout to a ClassInfoIcon model. Static inflate and bind
 * overloads create or attach an instance, and those without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which name the layout resource.
 * The base class exposes no views; the abstract setViewModel leaves writing the model into the
 * layout to the subclass.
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
import com.welsalia.kcb.data.bean.ClassInfoIcon;

public abstract class ItemClassInfoIconBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; null until a
   * model is set.
   */
  @Bindable
  protected ClassInfoIcon mViewModel;

  public ItemClassInfoIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ClassInfoIcon viewModel);

  @Nullable
  public ClassInfoIcon getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemClassInfoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassInfoIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root view comes back unattached and the caller must add it to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassInfoIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassInfoIconBinding>inflateInternal(inflater, R.layout.item_class_info_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ItemClassInfoIconBinding>inflateInternal(inflater, R.layout.item_class_info_icon, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to item_class_info_icon; the layout id is passed so the
    // matching binding is returned.
    return (ItemClassInfoIconBinding)bind(component, view, R.layout.item_class_info_icon);
  }
}
