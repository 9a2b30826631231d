// Stand-in for androidx.recyclerview:recyclerview (an AAR not on Maven Central): whenever the list comes to rest, it
// scrolls it so that the item nearest to the middle sits in the middle, one item at a time like a pager.
package androidx.recyclerview.widget;

import android.view.View;

public class PagerSnapHelper {
    private RecyclerView mRecyclerView;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                snapToNearest(recyclerView);
            }
        }
    };

    public PagerSnapHelper() {
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mScrollListener);
        }
    }

    void snapToNearest(RecyclerView rv) {
        RecyclerView.LayoutManager layout = rv.getLayoutManager();
        if (layout == null) {
            return;
        }
        boolean vertical = layout.isVerticalInternal();
        int center = vertical ? (rv.getPaddingTop() + rv.getHeight() - rv.getPaddingBottom()) / 2
                : (rv.getPaddingLeft() + rv.getWidth() - rv.getPaddingRight()) / 2;
        Integer best = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            int childCenter = vertical ? (child.getTop() + child.getBottom()) / 2 : (child.getLeft() + child.getRight()) / 2;
            int distance = childCenter - center;
            if (best == null || Math.abs(distance) < Math.abs(best)) {
                best = distance;
            }
        }
        if (best != null && best != 0) {
            rv.scrollBy(vertical ? 0 : best, vertical ? best : 0);
        }
    }
}
