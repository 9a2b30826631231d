/*
 * Binds the class-info add fragment layout, giving typed access to its class-time RecyclerView and
 * paddingRoot container. It also declares the page fragment and view model as bindable variables.
 * The inflate overloads and bind reach ViewDataBinding with the fragment_class_info_add layout,
 * and the shorter forms supply DataBindingUtil's default component. Getters return the stored
 * fields, while the abstract setters leave storing a value and requesting a rebind to a subclass.
 */
package com.welsalia.kcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.kcb.R;
import com.welsalia.kcb.module.classinfo.add.ClassInfoAddFragment;
import com.welsalia.kcb.module.classinfo.add.ClassInfoAddViewModel;

public abstract class FragmentClassInfoAddBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView classTimeRecyclerView;

  @NonNull
  public final LinearLayout paddingRoot;

  /**
   * Page and view model are null until set; the getters only return what the setters last stored.
   */
  @Bindable
  protected ClassInfoAddFragment mPage;

  @Bindable
  protected ClassInfoAddViewModel mViewModel;

  /**
   * The two views arrive already located, in the order RecyclerView then container, and are kept
   * as final public fields.
   */
  public FragmentClassInfoAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView classTimeRecyclerView, LinearLayout paddingRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classTimeRecyclerView = classTimeRecyclerView;
    this.paddingRoot = paddingRoot;
  }

  public abstract void setPage(@Nullable ClassInfoAddFragment page);

  @Nullable
  public ClassInfoAddFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ClassInfoAddViewModel viewModel);

  @Nullable
  public ClassInfoAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClassInfoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassInfoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassInfoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument selects binding adapters for this inflation; null is accepted.
    return ViewDataBinding.<FragmentClassInfoAddBinding>inflateInternal(inflater, R.layout.fragment_class_info_add, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentClassInfoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller decides where the returned root view goes.
    return ViewDataBinding.<FragmentClassInfoAddBinding>inflateInternal(inflater, R.layout.fragment_class_info_add, null, false, component);
  }

  public static FragmentClassInfoAddBinding bind(@NonNull View view) {
    // Wraps an existing fragment_class_info_add view with the default component rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassInfoAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClassInfoAddBinding)bind(component, view, R.layout.fragment_class_info_add);
  }
}
