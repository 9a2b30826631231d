/*
 * Connects the fragment_account_setting layout to typed references for its views and to two
 * binding variables, a page and a view model. The static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and bind attaches to a view that was already inflated.
 * Both fall back to DataBindingUtil's default component when no component is given. The
 * constructor stores each view reference once. The two variables live in protected fields that the
 * abstract setters are meant to fill, and the getters return whatever is stored, or null before
 * any set.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment;
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel;

public abstract class FragmentAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout LogoffLayout;

  @NonNull
  public final FrameLayout LogoutLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView logoff;

  @NonNull
  public final ImageView logoffArrow;

  @NonNull
  public final TextView logout;

  @NonNull
  public final ImageView logoutArrow;

  @Bindable
  protected AccountSettingFragment mPage;

  @Bindable
  protected AccountSettingViewModel mViewModel;

  public FragmentAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout LogoffLayout, FrameLayout LogoutLayout, LinearLayout contentLayout, View divideLine,
      TextView logoff, ImageView logoffArrow, TextView logout, ImageView logoutArrow) {
    // The superclass receives _localFieldCount, which sizes its tracking of observable fields used
    // by the layout's expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.LogoffLayout = LogoffLayout;
    this.LogoutLayout = LogoutLayout;
    this.contentLayout = contentLayout;
    this.divideLine = divideLine;
    this.logoff = logoff;
    this.logoffArrow = logoffArrow;
    this.logout = logout;
    this.logoutArrow = logoutArrow;
  }

  /**
   * getPage only returns mPage, so it reports a page only after an implementation of this setter
   * stores one there.
   */
  public abstract void setPage(@Nullable AccountSettingFragment page);

  @Nullable
  public AccountSettingFragment getPage() {
    return mPage;
  }

  /**
   * Like setPage, this is abstract, and getViewModel reads mViewModel directly, so an unset view
   * model reads as null.
   */
  public abstract void setViewModel(@Nullable AccountSettingViewModel viewModel);

  @Nullable
  public AccountSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With a null root, the layout
    // parameters have no parent to resolve against.
    return ViewDataBinding.<FragmentAccountSettingBinding>inflateInternal(inflater, R.layout.fragment_account_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null root and false, so the returned tree is detached and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<FragmentAccountSettingBinding>inflateInternal(inflater, R.layout.fragment_account_setting, null, false, component);
  }

  public static FragmentAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to produce for the view. The cast narrows the
    // general ViewDataBinding result to this type.
    return (FragmentAccountSettingBinding)bind(component, view, R.layout.fragment_account_setting);
  }
}
