/*
 * Holds the views and five click-listener variables of the to-do add dialog layout. Callers get
 * typed access to the calendar, the content field, the minute and month labels and the time
 * button. All the static inflate and bind factories lead into ViewDataBinding with the
 * dialog_todo_add layout, and they fill in the default binding component when none is given. Each
 * listener is read through a plain getter over a protected field. The setters are abstract, so a
 * subclass must store the value and schedule a rebind.
 */
package com.welsalia.kcb.databinding;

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

import com.welsalia.kcb.R;
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class DialogTodoAddBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView month;

  @NonNull
  public final QMUIRoundButton timeBtn;

  @Bindable
  protected View.OnClickListener mOnClickCancel;

  @Bindable
  protected View.OnClickListener mOnClickSelectMinutes;

  @Bindable
  protected View.OnClickListener mOnClickConfirm;

  @Bindable
  protected View.OnClickListener mOnClickNextMonth;

  @Bindable
  protected View.OnClickListener mOnClickPreMonth;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then keeps the child views the subclass already located; the subclass must pass them in this
   * parameter order.
   */
  public DialogTodoAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, EditText contentEdit, TextView minute, TextView month,
      QMUIRoundButton timeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.contentEdit = contentEdit;
    this.minute = minute;
    this.month = month;
    this.timeBtn = timeBtn;
  }

  public abstract void setOnClickCancel(@Nullable View.OnClickListener onClickCancel);

  @Nullable
  public View.OnClickListener getOnClickCancel() {
    return mOnClickCancel;
  }

  public abstract void setOnClickSelectMinutes(@Nullable View.OnClickListener onClickSelectMinutes);

  @Nullable
  public View.OnClickListener getOnClickSelectMinutes() {
    return mOnClickSelectMinutes;
  }

  public abstract void setOnClickConfirm(@Nullable View.OnClickListener onClickConfirm);

  @Nullable
  public View.OnClickListener getOnClickConfirm() {
    return mOnClickConfirm;
  }

  public abstract void setOnClickNextMonth(@Nullable View.OnClickListener onClickNextMonth);

  @Nullable
  public View.OnClickListener getOnClickNextMonth() {
    return mOnClickNextMonth;
  }

  public abstract void setOnClickPreMonth(@Nullable View.OnClickListener onClickPreMonth);

  @Nullable
  public View.OnClickListener getOnClickPreMonth() {
    return mOnClickPreMonth;
  }

  @NonNull
  public static DialogTodoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTodoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTodoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTodoAddBinding>inflateInternal(inflater, R.layout.dialog_todo_add, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTodoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTodoAddBinding>inflateInternal(inflater, R.layout.dialog_todo_add, null, false, component);
  }

  public static DialogTodoAddBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_todo_add instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTodoAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTodoAddBinding)bind(component, view, R.layout.dialog_todo_add);
  }
}
