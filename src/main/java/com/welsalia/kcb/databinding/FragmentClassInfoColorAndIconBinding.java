/*
 * Binds the fragment layout that pairs a tab strip with a view pager for class colour and icon
 * choices, exposing paddingRoot, tabLayout and viewPager. Two bindable variables, the page
 * fragment and the view model, are read through getters over protected fields, and their abstract
 * setters leave storage and rebinding to a subclass. The static factories all call ViewDataBinding
 * with the fragment_class_info_color_and_icon layout, using the default binding component unless
 * one is passed. Connecting the tabs to the pager is not done here, and callers use the exposed
 * fields for that.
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

import com.welsalia.base.widget.itab.IQMUITabSegment;
import com.welsalia.kcb.R;
import com.welsalia.kcb.module.classinfo.add.colorandicon.ClassInfoColorAndIconFragment;
import com.welsalia.kcb.module.classinfo.add.colorandicon.ClassInfoColorAndIconViewModel;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public abstract class FragmentClassInfoColorAndIconBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout paddingRoot;

  /**
   * tabLayout is the IQMUITabSegment tab strip and viewPager the QMUIViewPager, kept as separate
   * fields so callers can connect them.
   */
  @NonNull
  public final IQMUITabSegment tabLayout;

  @NonNull
  public final QMUIViewPager viewPager;

  /**
   * Both variables start null and change only through the abstract setters.
   */
  @Bindable
  protected ClassInfoColorAndIconFragment mPage;

  @Bindable
  protected ClassInfoColorAndIconViewModel mViewModel;

  /**
   * Views are taken in the order container, tab strip, pager, and must match what the subclass
   * located.
   */
  public FragmentClassInfoColorAndIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout paddingRoot, IQMUITabSegment tabLayout,
      QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paddingRoot = paddingRoot;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setPage(@Nullable ClassInfoColorAndIconFragment page);

  @Nullable
  public ClassInfoColorAndIconFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ClassInfoColorAndIconViewModel viewModel);

  @Nullable
  public ClassInfoColorAndIconViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClassInfoColorAndIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentClassInfoColorAndIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassInfoColorAndIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root's layout parameters.
    return ViewDataBinding.<FragmentClassInfoColorAndIconBinding>inflateInternal(inflater, R.layout.fragment_class_info_color_and_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentClassInfoColorAndIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentClassInfoColorAndIconBinding>inflateInternal(inflater, R.layout.fragment_class_info_color_and_icon, null, false, component);
  }

  public static FragmentClassInfoColorAndIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassInfoColorAndIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for the view to this type, so the view must come from this layout.
    return (FragmentClassInfoColorAndIconBinding)bind(component, view, R.layout.fragment_class_info_color_and_icon);
  }
}
