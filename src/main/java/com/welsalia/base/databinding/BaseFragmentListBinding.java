/*
 * View binding for the base_fragment_list layout: a FrameLayout root holding a RecyclerView and a
 * SwipeRefreshLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up both child views by id and fails at once if either is absent.
 */
package com.welsalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welsalia.base.R;

public final class BaseFragmentListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayoutView;

    private BaseFragmentListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayoutView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayoutView = refreshLayoutView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params, and
        // attaching is done by hand below. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.base_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseFragmentListBinding bind(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            // A missing view throws, naming its resource, instead of producing a binding with a
            // null field.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        SwipeRefreshLayout refreshLayoutView = rootView.findViewById(R.id.refreshLayoutView);
        if (refreshLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.refreshLayoutView));
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new BaseFragmentListBinding((FrameLayout) rootView, recyclerView, refreshLayoutView);
    }
}
