/*
 * Binds the item_class_info_simple layout to a ClassInfoEntity model. Static inflate and bind
 * overloads create or attach an instance. Those lacking a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which name the
 * layout resource. The abstract setViewModel leaves moving the model into views to the subclass.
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
import com.welsalia.kcb.data.db.entity.ClassInfoEntity;

public abstract class ItemClassInfoSimpleBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setViewModel and returned unchanged by getViewModel; null until a
   * model is set.
   */
  @Bindable
  protected ClassInfoEntity mViewModel;

  public ItemClassInfoSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ClassInfoEntity viewModel);

  @Nullable
  public ClassInfoEntity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemClassInfoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassInfoSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassInfoSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassInfoSimpleBinding>inflateInternal(inflater, R.layout.item_class_info_simple, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassInfoSimpleBinding>inflateInternal(inflater, R.layout.item_class_info_simple, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to item_class_info_simple; the layout id is passed so the
    // matching binding is returned.
    return (ItemClassInfoSimpleBinding)bind(component, view, R.layout.item_class_info_simple);
  }
}
