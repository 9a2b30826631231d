/*
 * Binds a layout whose only view field is a ViewPager2, and keeps bindable slots for a
 * HomeViewModel and the HomeFragment page. An instance comes from inflate, when a new view is
 * needed, or from bind, when a view already exists. Both routes pass one layout id to
 * ViewDataBinding. The getters read only what the subclass setters stored, so they return null
 * before the setters are called.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welsalia.kcb.module.main.home.HomeFragment;
import com.welsalia.kcb.module.main.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    protected HomeViewModel mViewModel;
    @Bindable
    protected HomeFragment mPage;
    /**
     * Only the pager is exposed as a field; the root view is kept by the base class.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setPage(@Nullable HomeFragment page);

    @Nullable
    public HomeFragment getPage() {
        return mPage;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the four-argument overload with the default component, so all inflation
        // ends in one call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, 2131558593, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root is always null and attachToRoot always false here, so the inflated view comes
        // back unattached.
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, 2131558593, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Works on a view that is already inflated, so no layout inflation happens on this path.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this layout id, or the cast fails.
        return (FragmentHomeBinding)bind(component, view, 2131558593);
    }
}
