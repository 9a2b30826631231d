// Stand-in for androidx.viewpager2:viewpager2 (an AAR not on Maven Central): shows one page at a time, the pages
// being the items of a RecyclerView.Adapter laid out side by side in an inner horizontal RecyclerView (page item
// layouts should be match_parent both ways). setCurrentItem shows a page; a swipe that leaves the nearest page in
// the middle selects it; OnPageChangeCallback.onPageSelected is called whenever the current page changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ViewPager2 extends FrameLayout {
    private final RecyclerView mRecyclerView;
    private final ArrayList<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private int mCurrentItem;
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            keepCurrentItemInRange();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        // a horizontal list of pages
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL) {
            @Override
            public int findFirstVisibleItemPosition() {
                // the page that covers the middle of the pager
                int middle = mRecyclerView.getWidth() / 2;
                for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                    View page = mRecyclerView.getChildAt(i);
                    if (page.getLeft() <= middle && page.getRight() > middle) {
                        return mRecyclerView.getChildAdapterPosition(page);
                    }
                }
                return super.findFirstVisibleItemPosition();
            }
        });
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int shown = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (shown != RecyclerView.NO_POSITION) {
                        selectPage(shown);
                    }
                }
            }
        });
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        mCurrentItem = 0;
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Shows page {@code item} (clamped to the pages there are); smoothScroll only changes the scroll events seen. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (smoothScroll) {
            mRecyclerView.smoothScrollToPosition(item);
        } else {
            mRecyclerView.scrollToPosition(item);
        }
        selectPage(item);
    }

    private void selectPage(int item) {
        if (item == mCurrentItem) {
            return;
        }
        mCurrentItem = item;
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageSelected(item);
        }
    }

    private void keepCurrentItemInRange() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count > 0 && mCurrentItem >= count) {
            setCurrentItem(count - 1, false);
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public abstract static class OnPageChangeCallback {
        /** Called when {@code position} becomes the current page. */
        public void onPageSelected(int position) {
        }
    }
}
