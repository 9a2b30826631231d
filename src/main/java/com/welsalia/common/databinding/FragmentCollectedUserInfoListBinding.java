/*
 * Declares the abstract binding for the fragment_collected_user_info_list layout, which exposes no
 * view fields and no variables. Callers get an instance by inflating the layout or by binding a
 * view that was already inflated. Each overload without a component argument forwards to one that
 * takes it, passing DataBindingUtil's default component. Those overloads hand the layout's
 * resource id to ViewDataBinding, which creates the concrete binding.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;

public abstract class FragmentCollectedUserInfoListBinding extends ViewDataBinding {
  /**
   * Hands the component, the root view and the count of observed local fields straight to
   * ViewDataBinding; FragmentCollectedUserInfoListBindingImpl passes 1 here.
   */
  public FragmentCollectedUserInfoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCollectedUserInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload with a component, which inflates with a null parent, so the new root
    // is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectedUserInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectedUserInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // that layout, attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCollectedUserInfoListBinding>inflateInternal(inflater, R.layout.fragment_collected_user_info_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCollectedUserInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectedUserInfoListBinding>inflateInternal(inflater, R.layout.fragment_collected_user_info_list, null, false, component);
  }

  public static FragmentCollectedUserInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectedUserInfoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's id, so the view is expected to be the root inflated
    // from this layout.
    return (FragmentCollectedUserInfoListBinding)bind(component, view, R.layout.fragment_collected_user_info_list);
  }
}
