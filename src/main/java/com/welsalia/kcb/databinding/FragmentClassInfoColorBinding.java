/*
 * Binds the class-info colour fragment layout. Unlike the other bindings it exposes no child
 * views, only the page fragment and view model as bindable variables. The inflate and bind
 * factories pass the fragment_class_info_color layout to ViewDataBinding and supply the default
 * component when none is given. The variables are read through plain getters and written through
 * abstract setters that a subclass implements.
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
import com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorFragment;
import com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorViewModel;

public abstract class FragmentClassInfoColorBinding extends ViewDataBinding {
  /**
   * Both variables are null until set, and the getters return the last stored value.
   */
  @Bindable
  protected ClassInfoColorFragment mPage;

  @Bindable
  protected ClassInfoColorViewModel mViewModel;

  /**
   * With no child views to keep, only the binding component, root and local field count go to
   * ViewDataBinding.
   */
  public FragmentClassInfoColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPage(@Nullable ClassInfoColorFragment page);

  @Nullable
  public ClassInfoColorFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ClassInfoColorViewModel viewModel);

  @Nullable
  public ClassInfoColorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClassInfoColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards through the component overload, inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassInfoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassInfoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_class_info_color; root only receives the view when attachToRoot is true.
    return ViewDataBinding.<FragmentClassInfoColorBinding>inflateInternal(inflater, R.layout.fragment_class_info_color, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentClassInfoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentClassInfoColorBinding>inflateInternal(inflater, R.layout.fragment_class_info_color, null, false, component);
  }

  public static FragmentClassInfoColorBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassInfoColorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentClassInfoColorBinding)bind(component, view, R.layout.fragment_class_info_color);
  }
}
