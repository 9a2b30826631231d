/*
 * Binds the item_class_info_color layout to a ClassInfoColor model and exposes the layout's
 * ImageView as the field vip. Each public inflate or bind overload without a component argument
 * fills in DataBindingUtil's default component and forwards to a deprecated overload. That
 * overload hands the layout resource to ViewDataBinding. How the model reaches the views is left
 * to a subclass through the abstract setViewModel.
 */
package com.welsalia.kcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.kcb.R;
import com.welsalia.kcb.data.bean.ClassInfoColor;

public abstract class ItemClassInfoColorBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it refers to the same view for the binding's
   * whole lifetime.
   */
  @NonNull
  public final ImageView vip;

  /**
   * Protected so a subclass's setViewModel can store it; getViewModel returns it as is, which is
   * null until a model has been set.
   */
  @Bindable
  protected ClassInfoColor mViewModel;

  public ItemClassInfoColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vip = vip;
  }

  public abstract void setViewModel(@Nullable ClassInfoColor viewModel);

  @Nullable
  public ClassInfoColor getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemClassInfoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassInfoColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassInfoColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root, and when
    // false root only supplies layout parameters.
    return ViewDataBinding.<ItemClassInfoColorBinding>inflateInternal(inflater, R.layout.item_class_info_color, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassInfoColorBinding>inflateInternal(inflater, R.layout.item_class_info_color, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id travels with the view so the binding found is the one for
    // item_class_info_color, and the cast narrows it to this type.
    return (ItemClassInfoColorBinding)bind(component, view, R.layout.item_class_info_color);
  }
}
