/*
 * Declares the abstract binding for the fragment_feedback layout, holding final references to two
 * EditTexts, two QMUIRoundFrameLayouts, two TextViews and a QMUIRoundButton, plus a
 * FeedbackViewModel variable. A concrete subclass supplies the views once through the constructor,
 * and they never change after that. The view model is written through the abstract setViewModel
 * and read back with getViewModel. The static inflate and bind overloads resolve the layout by
 * resource id. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;
import com.welsalia.common.module.mine.feedback.FeedbackViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEditor;

  @NonNull
  public final QMUIRoundFrameLayout contentLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final EditText phoneEditor;

  @NonNull
  public final QMUIRoundFrameLayout phoneLayout;

  @NonNull
  public final QMUIRoundButton submitBtn;

  @NonNull
  public final TextView title;

  @Bindable
  protected FeedbackViewModel mViewModel;

  public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEditor, QMUIRoundFrameLayout contentLayout, TextView phone,
      EditText phoneEditor, QMUIRoundFrameLayout phoneLayout, QMUIRoundButton submitBtn,
      TextView title) {
    // A subclass passes these views after mapping the inflated tree; because the fields are final,
    // the binding keeps pointing at the same views for its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditor = contentEditor;
    this.contentLayout = contentLayout;
    this.phone = phone;
    this.phoneEditor = phoneEditor;
    this.phoneLayout = phoneLayout;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by resource id and attaches the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false returns a detached root with no parent layout
    // params.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the fragment_feedback layout id, so the view is expected to be that
    // layout's root.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
