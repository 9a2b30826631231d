/*
 * Declares the binding for the fragment_class_info_time layout. It holds a page and a view model
 * as bindable fields and exposes one linear layout found by id. Setters are abstract so the
 * implementation can flag each change, and the getters return the stored fields. Static inflate
 * and bind methods build the binding; the overloads without a component use the default binding
 * component.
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

import com.welsalia.kcb.R;
import com.welsalia.kcb.module.classinfo.add.time.ClassInfoTimeFragment;
import com.welsalia.kcb.module.classinfo.add.time.ClassInfoTimeViewModel;

public abstract class FragmentClassInfoTimeBinding extends ViewDataBinding {
    /**
     * paddingRoot is the only view with a field; the constructor sets it once and it is final.
     */
    @NonNull
    public final LinearLayout paddingRoot;

    @Bindable
    protected ClassInfoTimeFragment mPage;

    @Bindable
    protected ClassInfoTimeViewModel mViewModel;

    /**
     * The implementation must pass the paddingRoot view it found in the layout, along with its own
     * count of observable fields.
     */
    protected FragmentClassInfoTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout paddingRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paddingRoot = paddingRoot;
    }

    /**
     * Page and view model are set independently and may be null, so either one can be bound before
     * the other.
     */
    public abstract void setPage(@Nullable ClassInfoTimeFragment page);

    @Nullable
    public ClassInfoTimeFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable ClassInfoTimeViewModel viewModel);

    @Nullable
    public ClassInfoTimeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentClassInfoTimeBinding>inflateInternal(inflater, R.layout.fragment_class_info_time, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params taken from a parent do not apply to the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentClassInfoTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentClassInfoTimeBinding>inflateInternal(inflater, R.layout.fragment_class_info_time, null, false, component);
    }

    public static FragmentClassInfoTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClassInfoTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_class_info_time; a view of another layout
        // gives a different binding type.
        return (FragmentClassInfoTimeBinding) bind(component, view, R.layout.fragment_class_info_time);
    }
}
