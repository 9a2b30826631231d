/*
 * Abstract data binding for the load-more footer layout. It holds the footer's root, content row,
 * progress bar and text view, plus the observable load-more state that a subclass's
 * setLoadMoreState stores and binds. Every inflate and bind overload ends in the ViewDataBinding
 * helpers with this layout's resource id. The default binding component is used when none is
 * given.
 */
package com.welsalia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.welsalia.base.R;
import com.welsalia.base.arch.list.loadmore.LoadMoreState;

public abstract class BaseLoadMoreLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loadMoreContent;

    @NonNull
    public final FrameLayout loadMoreRoot;

    @NonNull
    public final ProgressBar pbLoadMore;

    @NonNull
    public final TextView tvLoadMore;

    @Bindable
    protected ObservableField<LoadMoreState> mLoadMoreState;

    protected BaseLoadMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout loadMoreContent,
            FrameLayout loadMoreRoot,
            ProgressBar pbLoadMore,
            TextView tvLoadMore) {
        // _localFieldCount is the number of observable fields the binding tracks for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMoreContent = loadMoreContent;
        this.loadMoreRoot = loadMoreRoot;
        this.pbLoadMore = pbLoadMore;
        this.tvLoadMore = tvLoadMore;
    }

    public abstract void setLoadMoreState(@Nullable ObservableField<LoadMoreState> loadMoreState);

    @Nullable
    public ObservableField<LoadMoreState> getLoadMoreState() {
        return mLoadMoreState;
    }

    @NonNull
    public static BaseLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and creates the binding through the registered
        // mapper, which checks the root's tag.
        return ViewDataBinding.<BaseLoadMoreLayoutBinding>inflateInternal(inflater, R.layout.base_load_more_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BaseLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so layout params the root would take from a parent are not applied.
        return ViewDataBinding.<BaseLoadMoreLayoutBinding>inflateInternal(inflater, R.layout.base_load_more_layout, null, false, component);
    }

    public static BaseLoadMoreLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseLoadMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind looks up the binding by layout id; the cast expects the
        // mapper to return this layout's binding type.
        return (BaseLoadMoreLayoutBinding) bind(component, view, R.layout.base_load_more_layout);
    }
}
