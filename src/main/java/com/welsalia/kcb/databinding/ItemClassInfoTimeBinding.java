/*
 * Binds the item_class_info_time layout to a ClassInfoEntity model and a View.OnClickListener, and
 * exposes the layout's QMUIRoundFrameLayout as the field delete. Both variables are protected
 * bindable fields with public getters and abstract setters left to a subclass. Static inflate and
 * bind overloads without a component argument use DataBindingUtil's default component and forward
 * to the deprecated overloads, which name the layout resource.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class ItemClassInfoTimeBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and final, so callers can reach this frame directly without going
   * through a model.
   */
  @NonNull
  public final QMUIRoundFrameLayout delete;

  /**
   * Returned by getOnItemClickListener; null until the subclass's setOnItemClickListener stores
   * one.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Returned by getViewModel; null until the subclass's setViewModel stores one.
   */
  @Bindable
  protected ClassInfoEntity mViewModel;

  public ItemClassInfoTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundFrameLayout delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setViewModel(@Nullable ClassInfoEntity viewModel);

  @Nullable
  public ClassInfoEntity getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the view is added to root, and when false
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassInfoTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassInfoTimeBinding>inflateInternal(inflater, R.layout.item_class_info_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassInfoTimeBinding>inflateInternal(inflater, R.layout.item_class_info_time, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassInfoTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_class_info_time; the layout id is passed so the
    // matching binding is returned.
    return (ItemClassInfoTimeBinding)bind(component, view, R.layout.item_class_info_time);
  }
}
