/*
 * Binds the item_class_info_icon_category layout to two variables: a ClassInfoIconCategory model
 * and a ClassInfoIconFragment.IconSelectListener. Both are protected bindable fields with public
 * getters, while their setters are abstract and left to a subclass. Static inflate and bind
 * overloads create or attach an instance. Those without a component argument use DataBindingUtil's
 * default component and forward to the deprecated overloads that name the layout resource.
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
import com.welsalia.kcb.data.bean.ClassInfoIconCategory;
import com.welsalia.kcb.module.classinfo.add.icon.ClassInfoIconFragment;

public abstract class ItemClassInfoIconCategoryBinding extends ViewDataBinding {
  /**
   * Returned by getOnIconClickListener and stored by the subclass's setOnIconClickListener; null
   * until one is set.
   */
  @Bindable
  protected ClassInfoIconFragment.IconSelectListener mOnIconClickListener;

  /**
   * Returned by getViewModel and stored by the subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected ClassInfoIconCategory mViewModel;

  public ItemClassInfoIconCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnIconClickListener(@Nullable ClassInfoIconFragment.IconSelectListener onIconClickListener);

  @Nullable
  public ClassInfoIconFragment.IconSelectListener getOnIconClickListener() {
    return mOnIconClickListener;
  }

  public abstract void setViewModel(@Nullable ClassInfoIconCategory viewModel);

  @Nullable
  public ClassInfoIconCategory getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemClassInfoIconCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the view is added to root, and when false
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassInfoIconCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassInfoIconCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoIconCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassInfoIconCategoryBinding>inflateInternal(inflater, R.layout.item_class_info_icon_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoIconCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassInfoIconCategoryBinding>inflateInternal(inflater, R.layout.item_class_info_icon_category, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoIconCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from item_class_info_icon_category; the layout id is
    // passed so the matching binding is returned.
    return (ItemClassInfoIconCategoryBinding)bind(component, view, R.layout.item_class_info_icon_category);
  }
}
