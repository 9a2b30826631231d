/*
 * Holds the views and variables of a layout that shows one ScheduleClass, for data binding. It
 * exposes a single RecyclerView as a final field and stores seven click listeners, an
 * ObservableInt tab and the ScheduleClass as bindable variables. Each variable has a getter here
 * and an abstract setter that a subclass implements, so the subclass decides how a change reaches
 * the views. Instances come from inflate or bind. The overloads without a component supply the
 * default component and delegate to deprecated overloads that pass a fixed layout id to
 * ViewDataBinding.
 */
package com.welsalia.kcb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.kcb.data.bean.ScheduleClass;

public abstract class DialogClassInfoBinding extends ViewDataBinding {

    /**
     * The listeners are stored as plain references. The caller decides what each click does, and
     * the binding only hands them to the views.
     */
    @Bindable
    protected View.OnClickListener mOnClickBaseInfo;
    @Bindable
    protected View.OnClickListener mOnClickBgColorAndIcon;
    @Bindable
    protected View.OnClickListener mOnClickDelete;
    @Bindable
    protected View.OnClickListener mOnClickGotoAddClassTime;
    @Bindable
    protected View.OnClickListener mOnClickName;
    @Bindable
    protected View.OnClickListener mOnClickSign;
    @Bindable
    protected View.OnClickListener mOnClickTimeAndPlace;
    /**
     * Unlike the listeners, an ObservableInt can report changes to its own value. A subclass that
     * observes it can therefore rebind without setTab being called again.
     */
    @Bindable
    protected ObservableInt mTab;
    @Bindable
    protected ScheduleClass mViewModel;
    @NonNull
    public final RecyclerView classTimeRecyclerView;

    /**
     * Only the RecyclerView is passed in as a field. _localFieldCount comes from the subclass and
     * sizes its observer slots.
     */
    public DialogClassInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView classTimeRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classTimeRecyclerView = classTimeRecyclerView;
    }

    public abstract void setOnClickBaseInfo(@Nullable View.OnClickListener onClickBaseInfo);

    public abstract void setOnClickBgColorAndIcon(
        @Nullable View.OnClickListener onClickBgColorAndIcon);

    public abstract void setOnClickDelete(@Nullable View.OnClickListener onClickDelete);

    public abstract void setOnClickGotoAddClassTime(
        @Nullable View.OnClickListener onClickGotoAddClassTime);

    public abstract void setOnClickName(@Nullable View.OnClickListener onClickName);

    public abstract void setOnClickSign(@Nullable View.OnClickListener onClickSign);

    public abstract void setOnClickTimeAndPlace(
        @Nullable View.OnClickListener onClickTimeAndPlace);

    /**
     * Replacing the ObservableInt instance is separate from changing its value. This setter
     * handles the replacement.
     */
    public abstract void setTab(@Nullable ObservableInt tab);

    public abstract void setViewModel(@Nullable ScheduleClass viewModel);

    @Nullable
    public View.OnClickListener getOnClickBaseInfo() {
        return mOnClickBaseInfo;
    }

    @Nullable
    public View.OnClickListener getOnClickBgColorAndIcon() {
        return mOnClickBgColorAndIcon;
    }

    @Nullable
    public View.OnClickListener getOnClickDelete() {
        return mOnClickDelete;
    }

    @Nullable
    public View.OnClickListener getOnClickGotoAddClassTime() {
        return mOnClickGotoAddClassTime;
    }

    @Nullable
    public View.OnClickListener getOnClickName() {
        return mOnClickName;
    }

    @Nullable
    public View.OnClickListener getOnClickSign() {
        return mOnClickSign;
    }

    @Nullable
    public View.OnClickListener getOnClickTimeAndPlace() {
        return mOnClickTimeAndPlace;
    }

    @Nullable
    public ObservableInt getTab() {
        return mTab;
    }

    @Nullable
    public ScheduleClass getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogClassInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogClassInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root comes back unattached.
        return ViewDataBinding.<DialogClassInfoBinding>inflateInternal(inflater, 2131558562, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogClassInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The same layout id as every other overload in this class, so every inflate path produces
        // the same binding type.
        return ViewDataBinding.<DialogClassInfoBinding>inflateInternal(inflater, 2131558562, root, attachToRoot, component);
    }

    public static DialogClassInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogClassInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as the inflate overloads, so binding an existing view resolves
        // to this binding type.
        return (DialogClassInfoBinding)bind(component, view, 2131558562);
    }
}
