/*
 * Declares the typed binding for the class-time row layout. It exposes the delete view, holds the
 * bound ClassInfoEntity and click listener, and supplies static factories. The inflate overloads
 * without a component fetch DataBindingUtil's default component and forward to the overloads that
 * take one. Those inflate layout_class_info_time through ViewDataBinding.inflateInternal, while
 * bind attaches to a view of that layout that is already inflated. The setters are abstract, so
 * the concrete subclass decides how a new value marks views for rebinding.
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

public abstract class LayoutClassInfoTimeBinding extends ViewDataBinding {
  /**
   * View supplied by the subclass constructor from its mapped views; the concrete binding gives it
   * the same click listener as the row body.
   */
  @NonNull
  public final QMUIRoundFrameLayout delete;

  /**
   * Read back through getViewModel; writes must go through setViewModel so the subclass marks the
   * views dirty and schedules a rebind.
   */
  @Bindable
  protected ClassInfoEntity mViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; delete is stored
   * before any binding pass can run.
   */
  public LayoutClassInfoTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundFrameLayout delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
  }

  public abstract void setViewModel(@Nullable ClassInfoEntity viewModel);

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public ClassInfoEntity getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static LayoutClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the layout comes back detached, which is exactly
    // what the component-only overload below does.
    return ViewDataBinding.<LayoutClassInfoTimeBinding>inflateInternal(inflater, R.layout.layout_class_info_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutClassInfoTimeBinding>inflateInternal(inflater, R.layout.layout_class_info_time, null, false, component);
  }

  public static LayoutClassInfoTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassInfoTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around an existing view of this layout instead of inflating a new one.
    return (LayoutClassInfoTimeBinding)bind(component, view, R.layout.layout_class_info_time);
  }
}
