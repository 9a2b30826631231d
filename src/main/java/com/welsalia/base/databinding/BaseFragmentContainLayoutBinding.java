/*
 * View binding for a layout whose root is a single FrameLayout exposed as appRoot, so root and
 * appRoot are the same view. The inflate overloads never attach during inflation. They add the
 * root to the parent themselves when asked, then call bind, which casts the root and builds the
 * binding.
 */
package com.welsalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsalia.base.R;

public final class BaseFragmentContainLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout appRoot;

    private BaseFragmentContainLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout appRoot) {
        this.rootView = rootView;
        this.appRoot = appRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout root rather than the
        // parent, and bind needs that root.
        View root = inflater.inflate(R.layout.base_fragment_contain_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseFragmentContainLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout appRoot = (FrameLayout) rootView;
        return new BaseFragmentContainLayoutBinding((FrameLayout) rootView, appRoot);
    }
}
