// Stand-in for androidx.recyclerview:recyclerview (an AAR not on Maven Central): lays the items out one after
// another, down the list (VERTICAL, the default) or across it (HORIZONTAL); RecyclerView does the placing.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private final int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL);
    }

    public LinearLayoutManager(Context context, int orientation) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation: " + orientation);
        }
        mOrientation = orientation;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == RecyclerView.HORIZONTAL;
    }

    @Override
    boolean isVerticalInternal() {
        return mOrientation == RecyclerView.VERTICAL;
    }

    /** Adapter position of the first item shown at least partly, or RecyclerView.NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        return findVisiblePosition(true);
    }

    /** Adapter position of the last item shown at least partly, or RecyclerView.NO_POSITION. */
    public int findLastVisibleItemPosition() {
        return findVisiblePosition(false);
    }
}
