// Stand-in for androidx.recyclerview:recyclerview (an AAR not on Maven Central): a list view that creates, binds and
// lays out the adapter's items as child views through its LayoutManager (lines of one item, or of spans for a grid),
// lays out only the items inside the viewport (all of them when its length is unbounded), reuses the views of items
// that leave it, applies item decorations, and scrolls by moving its anchor item (scrollBy, scrollToPosition, drags).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final State mState = new State();
    private final DataObserver mObserver = new DataObserver();
    // holders laid out now, in position order; holders put aside for reuse, by view type
    private final ArrayList<ViewHolder> mAttached = new ArrayList<>();
    private final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();
    // first laid-out line: the position it starts at, and its start relative to the start of the viewport (<= 0)
    private int mAnchorPosition;
    private int mAnchorOffset;
    private boolean mCanScrollForward;
    private int mScrollState = SCROLL_STATE_IDLE;
    private final int mTouchSlop;
    private float mInitialX, mInitialY, mLastX, mLastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            setLayoutManager(LayoutManager.fromAttributes(context, attrs));
        }
    }

    // ---- adapter, layout manager, decorations, listeners ----

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(mObserver);
        }
        recycleAll();
        mPool.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservers.add(mObserver);
        }
        mAnchorPosition = 0;
        mAnchorOffset = 0;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        recycleAll();
        mLayout = layout;
        if (layout != null) {
            // A manager already attached to another list is simply taken over; the library throws
            // IllegalArgumentException for a LayoutManager already attached to a RecyclerView.
            layout.mRecyclerView = this;
        }
        mAnchorPosition = 0;
        mAnchorOffset = 0;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        mDecorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public int getItemDecorationCount() {
        return mDecorations.size();
    }

    public void removeItemDecorationAt(int index) {
        mDecorations.remove(index);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /** The adapter position of the item shown by {@code child}, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp instanceof LayoutParams && ((LayoutParams) lp).mViewHolder != null) {
            return ((LayoutParams) lp).mViewHolder.getAdapterPosition();
        }
        return NO_POSITION;
    }

    // ---- scrolling ----

    public void scrollToPosition(int position) {
        int count = itemCount();
        if (mLayout == null || count == 0) {
            return;
        }
        // A position past either end is clamped to the first or last item, and its line is always
        // put at the start of the viewport; the library ignores out-of-range positions and scrolls
        // only as far as needed to show the item.
        mAnchorPosition = lineStart(Math.max(0, Math.min(position, count - 1)));
        mAnchorOffset = 0;
        relayoutNow();
        dispatchOnScrolled(0, 0);
    }

    /** Scrolls to the position at once; listeners see SETTLING, the move, then IDLE as after an animation. */
    public void smoothScrollToPosition(int position) {
        if (mLayout == null || itemCount() == 0) {
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToPosition(position);
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) {
            return;
        }
        boolean vertical = mLayout.isVerticalInternal();
        boolean canScroll = vertical ? mLayout.canScrollVertically() : mLayout.canScrollHorizontally();
        if (!canScroll) {
            return;
        }
        int consumed = scrollInternal(vertical ? y : x);
        if (consumed != 0) {
            dispatchOnScrolled(vertical ? 0 : consumed, vertical ? consumed : 0);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mLayout != null && mLayout.isVerticalInternal() && mLayout.canScrollVertically() && canScrollMain(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return mLayout != null && !mLayout.isVerticalInternal() && mLayout.canScrollHorizontally() && canScrollMain(direction);
    }

    private boolean canScrollMain(int direction) {
        return direction < 0 ? (mAnchorPosition > 0 || mAnchorOffset < 0) : mCanScrollForward;
    }

    void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrollStateChanged(this, state);
        }
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrolled(this, dx, dy);
        }
    }

    /** Moves the content by {@code delta} pixels along the layout direction; returns the distance really moved. */
    private int scrollInternal(int delta) {
        int count = itemCount();
        if (delta == 0 || count == 0 || getWidth() == 0 && getHeight() == 0) {
            return 0;
        }
        Specs specs = currentSpecs();
        int consumed = delta;
        mAnchorPosition = lineStart(Math.min(mAnchorPosition, count - 1));
        mAnchorOffset -= delta;
        if (delta > 0) {
            while (true) {
                Line line = measureLine(mAnchorPosition, specs);
                if (mAnchorOffset + line.extent <= 0 && line.end < count) {
                    mAnchorOffset += line.extent;
                    mAnchorPosition = line.end;
                } else {
                    break;
                }
            }
        } else {
            prependLines(specs);
            if (mAnchorOffset > 0) {
                consumed += mAnchorOffset;
                mAnchorOffset = 0;
            }
        }
        consumed -= layoutAndPlace(specs);
        return consumed;
    }

    // moves the anchor back line by line while there is room before the first laid-out line
    private void prependLines(Specs specs) {
        while (mAnchorOffset > 0 && mAnchorPosition > 0) {
            int previous = lineStart(mAnchorPosition - 1);
            Line line = measureLine(previous, specs);
            mAnchorPosition = previous;
            mAnchorOffset -= line.extent;
        }
    }

    // ---- touch: dragging along the layout direction scrolls ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mLayout == null || mAdapter == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = mLastX = e.getX();
                mInitialY = mLastY = e.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (startsDrag(e)) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    mLastX = e.getX();
                    mLastY = e.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLayout == null || mAdapter == null || !mLayout.canScrollVertically() && !mLayout.canScrollHorizontally()) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialX = mLastX = e.getX();
                mInitialY = mLastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING && startsDrag(e)) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    // When the drag starts here rather than in onInterceptTouchEvent, the first
                    // step moves by the full distance from touch-down, slop included; the library
                    // subtracts the touch slop from that first step.
                    scrollBy(Math.round(mLastX - e.getX()), Math.round(mLastY - e.getY()));
                    mLastX = e.getX();
                    mLastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release goes straight to IDLE with no fling; the library flings with the release
                // velocity and reports SETTLING until it stops.
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    private boolean startsDrag(MotionEvent e) {
        boolean vertical = mLayout.isVerticalInternal();
        boolean canScroll = vertical ? mLayout.canScrollVertically() : mLayout.canScrollHorizontally();
        float moved = vertical ? e.getY() - mInitialY : e.getX() - mInitialX;
        return canScroll && Math.abs(moved) > mTouchSlop;
    }

    // ---- decorations drawing ----

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // This ItemDecoration has no onDrawOver, which the library calls after the children are
        // drawn.
        for (ItemDecoration decoration : mDecorations) {
            decoration.onDraw(c, this, mState);
        }
    }

    // ---- measuring and laying out ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null || MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
            return;
        }
        Specs specs = new Specs(widthSpec, heightSpec);
        Fill fill = fillLines(specs);
        boolean vertical = specs.vertical;
        int mainSize = Math.max(0, fill.mainEnd) + (vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
        int crossSize = fill.crossSize + (vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom());
        int width = resolveSize(vertical ? crossSize : mainSize, widthSpec);
        int height = resolveSize(vertical ? mainSize : crossSize, heightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        layoutAndPlace(currentSpecs());
    }

    private Specs currentSpecs() {
        return new Specs(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
    }

    private void relayoutNow() {
        if (getWidth() == 0 && getHeight() == 0 || isLayoutRequested()) {
            requestLayout();
        } else {
            layoutAndPlace(currentSpecs());
            invalidate();
        }
    }

    /**
     * Lays out the lines from the anchor to fill the current size, keeps the last line at the end of the viewport
     * when the content ends early, and positions the child views. Returns how far the content was pulled back.
     */
    private int layoutAndPlace(Specs specs) {
        Fill fill = fillLines(specs);
        int pulledBack = 0;
        if (fill.viewport != Integer.MAX_VALUE && fill.reachedEnd && fill.mainEnd < fill.viewport
                && (mAnchorPosition > 0 || mAnchorOffset < 0)) {
            int gap = fill.viewport - fill.mainEnd;
            mAnchorOffset += gap;
            prependLines(specs);
            if (mAnchorOffset > 0) {
                gap -= mAnchorOffset;
                mAnchorOffset = 0;
            }
            pulledBack = gap;
            fill = fillLines(specs);
        }
        mCanScrollForward = !fill.reachedEnd || fill.mainEnd > fill.viewport;
        boolean vertical = specs.vertical;
        int mainPad = vertical ? getPaddingTop() : getPaddingLeft();
        int crossPad = vertical ? getPaddingLeft() : getPaddingTop();
        for (Line line : fill.lines) {
            for (int i = 0; i < line.holders.size(); i++) {
                ViewHolder holder = line.holders.get(i);
                View view = holder.itemView;
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                Rect insets = holder.mInsets;
                int mainStart = mainPad + line.start + (vertical ? insets.top + lp.topMargin : insets.left + lp.leftMargin);
                int crossStart = crossPad + line.crossOffsets[i] + (vertical ? insets.left + lp.leftMargin : insets.top + lp.topMargin);
                if (vertical) {
                    view.layout(crossStart, mainStart, crossStart + view.getMeasuredWidth(), mainStart + view.getMeasuredHeight());
                } else {
                    view.layout(mainStart, crossStart, mainStart + view.getMeasuredWidth(), crossStart + view.getMeasuredHeight());
                }
            }
        }
        return pulledBack;
    }

    private Fill fillLines(Specs specs) {
        int count = itemCount();
        Fill fill = new Fill();
        boolean vertical = specs.vertical;
        int mainSpec = vertical ? specs.height : specs.width;
        int crossSpec = vertical ? specs.width : specs.height;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        fill.viewport = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);
        ArrayList<ViewHolder> previous = new ArrayList<>(mAttached);
        mAttached.clear();
        if (count == 0 || mLayout == null) {
            mAnchorPosition = 0;
            mAnchorOffset = 0;
            fill.reachedEnd = true;
            finishFill(previous);
            return fill;
        }
        mAnchorPosition = lineStart(Math.min(mAnchorPosition, count - 1));
        // an unbounded list shows all its items from the first
        int anchorPosition = fill.viewport == Integer.MAX_VALUE ? 0 : mAnchorPosition;
        int anchorOffset = fill.viewport == Integer.MAX_VALUE ? 0 : mAnchorOffset;
        int spans = mLayout.getSpanCountInternal();
        if (spans > 1 && specs.perSpan < 0) {
            // size of a span from the items themselves, measured without a cross limit
            Fill guess = runLines(specs, count, fill.viewport, anchorPosition, anchorOffset);
            int perSpan = guess.perSpanGuess;
            if (MeasureSpec.getMode(crossSpec) == MeasureSpec.AT_MOST) {
                perSpan = Math.min(perSpan, Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / spans);
            }
            specs.perSpan = perSpan;
            mAttached.clear();
        }
        Fill result = runLines(specs, count, fill.viewport, anchorPosition, anchorOffset);
        result.viewport = fill.viewport;
        result.crossSize = spans > 1 ? specs.perSpan * spans : result.crossSize;
        finishFill(previous);
        return result;
    }

    private Fill runLines(Specs specs, int count, int viewport, int anchorPosition, int anchorOffset) {
        Fill fill = new Fill();
        int offset = anchorOffset;
        int position = anchorPosition;
        while (position < count && offset < viewport) {
            Line line = measureLine(position, specs);
            line.start = offset;
            fill.lines.add(line);
            for (int i = 0; i < line.holders.size(); i++) {
                ViewHolder holder = line.holders.get(i);
                if (!mAttached.contains(holder)) {
                    mAttached.add(holder);
                }
                fill.crossSize = Math.max(fill.crossSize, line.crossOffsets[i] + line.crossSizes[i]);
                fill.perSpanGuess = Math.max(fill.perSpanGuess, (line.crossSizes[i] + line.spanSizes[i] - 1) / line.spanSizes[i]);
            }
            offset += line.extent;
            position = line.end;
        }
        fill.mainEnd = offset;
        fill.reachedEnd = position >= count;
        return fill;
    }

    /** Obtains, binds and measures the items of the line starting at {@code start}. */
    private Line measureLine(int start, Specs specs) {
        int count = itemCount();
        int end = lineEnd(start, count);
        Line line = new Line(start, end);
        boolean vertical = specs.vertical;
        int mainSpec = vertical ? specs.height : specs.width;
        int crossSpec = vertical ? specs.width : specs.height;
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        boolean canScroll = vertical ? mLayout.canScrollVertically() : mLayout.canScrollHorizontally();
        boolean grid = mLayout.getSpanCountInternal() > 1;
        int spanIndex = 0;
        for (int p = start; p < end; p++) {
            ViewHolder holder = obtainHolder(p);
            View view = holder.itemView;
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            Rect insets = holder.mInsets;
            insets.setEmpty();
            Rect tmp = new Rect();
            for (ItemDecoration decoration : mDecorations) {
                tmp.setEmpty();
                decoration.getItemOffsets(tmp, view, this, mState);
                insets.left += tmp.left;
                insets.top += tmp.top;
                insets.right += tmp.right;
                insets.bottom += tmp.bottom;
            }
            int mainDecor = vertical ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                    : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int crossDecor = vertical ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                    : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            int childMain = childMeasureSpec(mainSpec, mainPadding + mainDecor, vertical ? lp.height : lp.width, canScroll);
            int spanSize = grid ? clampSpan(mLayout.getSpanSizeInternal(p)) : 1;
            int childCross;
            if (!grid) {
                childCross = getChildMeasureSpec(crossSpec, crossPadding + crossDecor, vertical ? lp.width : lp.height);
            } else if (specs.perSpan >= 0) {
                childCross = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(specs.perSpan * spanSize, MeasureSpec.EXACTLY),
                        crossDecor, vertical ? lp.width : lp.height);
            } else {
                childCross = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        crossDecor, vertical ? lp.width : lp.height);
            }
            if (vertical) {
                view.measure(childCross, childMain);
            } else {
                view.measure(childMain, childCross);
            }
            int measuredMain = (vertical ? view.getMeasuredHeight() : view.getMeasuredWidth()) + mainDecor;
            int measuredCross = (vertical ? view.getMeasuredWidth() : view.getMeasuredHeight()) + crossDecor;
            int index = p - start;
            line.holders.add(holder);
            line.mainDecor[index] = mainDecor;
            line.crossOffsets[index] = grid ? Math.max(0, specs.perSpan) * spanIndex : 0;
            line.crossSizes[index] = measuredCross;
            line.spanSizes[index] = spanSize;
            line.extent = Math.max(line.extent, measuredMain);
            spanIndex += spanSize;
        }
        if (grid) {
            // every item of a grid line gets the line's length
            for (int i = 0; i < line.holders.size(); i++) {
                View view = line.holders.get(i).itemView;
                int measuredMain = (vertical ? view.getMeasuredHeight() : view.getMeasuredWidth()) + line.mainDecor[i];
                if (measuredMain != line.extent) {
                    int main = MeasureSpec.makeMeasureSpec(Math.max(0, line.extent - line.mainDecor[i]), MeasureSpec.EXACTLY);
                    int cross = MeasureSpec.makeMeasureSpec(vertical ? view.getMeasuredWidth() : view.getMeasuredHeight(), MeasureSpec.EXACTLY);
                    if (vertical) {
                        view.measure(cross, main);
                    } else {
                        view.measure(main, cross);
                    }
                }
            }
        }
        return line;
    }

    private static int childMeasureSpec(int parentSpec, int padding, int childDimension, boolean canScroll) {
        if (!canScroll) {
            return getChildMeasureSpec(parentSpec, padding, childDimension);
        }
        int size = Math.max(0, MeasureSpec.getSize(parentSpec) - padding);
        int mode = MeasureSpec.getMode(parentSpec);
        if (childDimension >= 0) {
            return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        }
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT && mode != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(size, mode);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    private int clampSpan(int spanSize) {
        // Span sizes outside 1..spanCount are clamped; the library's GridLayoutManager throws when
        // an item asks for more spans than it has.
        return Math.max(1, Math.min(spanSize, mLayout.getSpanCountInternal()));
    }

    /** End (exclusive) of the line starting at {@code start}: as many items as fit in the span count. */
    private int lineEnd(int start, int count) {
        int spans = mLayout.getSpanCountInternal();
        if (spans <= 1) {
            return start + 1;
        }
        int used = 0;
        int p = start;
        while (p < count) {
            int size = clampSpan(mLayout.getSpanSizeInternal(p));
            if (used + size > spans) {
                break;
            }
            used += size;
            p++;
        }
        return p;
    }

    /** Start of the line that holds {@code position}. */
    int lineStart(int position) {
        if (mLayout == null || mLayout.getSpanCountInternal() <= 1) {
            return position;
        }
        int count = itemCount();
        int start = 0;
        while (true) {
            int end = lineEnd(start, count);
            if (position < end || end >= count) {
                return start;
            }
            start = end;
        }
    }

    private int itemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    /** A bound holder for {@code position}: the one already showing it, a reused one, or a new one. */
    @SuppressWarnings("unchecked")
    private ViewHolder obtainHolder(int position) {
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = null;
        for (ViewHolder h : mAttached) {
            if (h.mPosition == position && h.mItemViewType == type) {
                holder = h;
                break;
            }
        }
        if (holder == null) {
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder h = holderOf(getChildAt(i));
                if (h != null && h.mPosition == position && h.mItemViewType == type) {
                    holder = h;
                    break;
                }
            }
        }
        if (holder == null) {
            ArrayList<ViewHolder> pooled = mPool.get(type);
            if (pooled != null && !pooled.isEmpty()) {
                holder = pooled.remove(pooled.size() - 1);
            } else {
                // The library throws if a new holder's view already has a parent (as after inflate
                // with attachToRoot true); here such a view is just never added as a child.
                holder = mAdapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
            }
            holder.mNeedsBind = true;
        }
        View view = holder.itemView;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        LayoutParams lp;
        if (params instanceof LayoutParams) {
            lp = (LayoutParams) params;
        } else {
            lp = params == null ? (LayoutParams) generateDefaultLayoutParams() : (LayoutParams) generateLayoutParams(params);
            view.setLayoutParams(lp);
        }
        lp.mViewHolder = holder;
        holder.mPosition = position;
        if (holder.mNeedsBind) {
            holder.mNeedsBind = false;
            // Payloads from notifyItemChanged never reach the adapter: this Adapter has no
            // onBindViewHolder(holder, position, payloads), so every rebind is a full one.
            mAdapter.onBindViewHolder(holder, position);
        }
        if (view.getParent() == null) {
            addViewInLayout(view, -1, lp, true);
        }
        if (!mAttached.contains(holder)) {
            mAttached.add(holder);
        }
        return holder;
    }

    private static ViewHolder holderOf(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    /** Removes the views that are no longer laid out (keeping them for reuse) and orders the rest by position. */
    private void finishFill(List<ViewHolder> previous) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            ViewHolder holder = holderOf(child);
            if (holder == null || !mAttached.contains(holder)) {
                removeViewsInLayout(i, 1);
                if (holder != null) {
                    recycle(holder);
                }
            }
        }
        for (ViewHolder holder : previous) {
            if (!mAttached.contains(holder) && holder.itemView.getParent() == null) {
                recycle(holder);
            }
        }
        mAttached.sort((a, b) -> Integer.compare(a.mPosition, b.mPosition));
        for (int i = 0; i < mAttached.size(); i++) {
            View view = mAttached.get(i).itemView;
            if (getChildAt(i) != view) {
                removeViewInLayout(view);
                addViewInLayout(view, i, view.getLayoutParams(), true);
            }
        }
    }

    /**
     * No adapter callback follows; the library calls Adapter.onViewRecycled, which this Adapter
     * lacks.
     */
    private void recycle(ViewHolder holder) {
        holder.mPosition = NO_POSITION;
        ArrayList<ViewHolder> pooled = mPool.get(holder.mItemViewType);
        if (pooled == null) {
            pooled = new ArrayList<>();
            mPool.put(holder.mItemViewType, pooled);
        }
        // Keeps at most ten holders per view type and drops the rest; the library's pool keeps
        // five per type by default.
        if (!pooled.contains(holder) && pooled.size() < 10) {
            pooled.add(holder);
        }
    }

    /**
     * Holders removed here go to no pool, so after setLayoutManager every item gets a newly
     * created holder; the library recycles these views into its pool.
     */
    private void recycleAll() {
        removeAllViewsInLayout();
        for (ViewHolder holder : mAttached) {
            holder.mPosition = NO_POSITION;
        }
        mAttached.clear();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Fixed at wrap content both ways whatever the manager; the library throws when no
        // LayoutManager is set and otherwise asks it, and a GridLayoutManager's default fills the
        // cross axis.
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Holders follow the adapter's changes at once; the views are rebound and laid out on the next layout. */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (ViewHolder holder : mAttached) {
                if (holder.mPosition >= positionStart && holder.mPosition < positionStart + itemCount) {
                    holder.mNeedsBind = true;
                }
            }
            // No item animator runs: changes show at the next layout without the default
            // animations the library plays.
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            for (ViewHolder holder : mAttached) {
                if (holder.mPosition >= positionStart) {
                    holder.mPosition += itemCount;
                }
            }
            requestLayout();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            for (ViewHolder holder : mAttached) {
                if (holder.mPosition >= positionStart + itemCount) {
                    holder.mPosition -= itemCount;
                } else if (holder.mPosition >= positionStart) {
                    holder.mPosition = NO_POSITION;
                }
            }
            requestLayout();
        }
    }

    private final class Specs {
        final int width;
        final int height;
        final boolean vertical;
        int perSpan = -1;

        Specs(int width, int height) {
            this.width = width;
            this.height = height;
            this.vertical = mLayout.isVerticalInternal();
            int spans = mLayout.getSpanCountInternal();
            int cross = vertical ? width : height;
            if (spans > 1 && MeasureSpec.getMode(cross) == MeasureSpec.EXACTLY) {
                int padding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
                // Floor division leaves any remainder unused at the far edge: 1000 px of content
                // over 3 spans gives 333 each with one pixel left over; the library's
                // GridLayoutManager spreads the remainder across the span borders.
                perSpan = Math.max(0, MeasureSpec.getSize(cross) - padding) / spans;
            }
        }
    }

    private static final class Line {
        final int end;
        final ArrayList<ViewHolder> holders = new ArrayList<>();
        final int[] crossOffsets;
        final int[] crossSizes;
        final int[] spanSizes;
        final int[] mainDecor;
        int start;
        int extent;

        Line(int first, int end) {
            this.end = end;
            int n = end - first;
            crossOffsets = new int[n];
            crossSizes = new int[n];
            spanSizes = new int[n];
            mainDecor = new int[n];
        }
    }

    private static final class Fill {
        final ArrayList<Line> lines = new ArrayList<>();
        int viewport;
        int mainEnd;
        int crossSize;
        int perSpanGuess;
        boolean reachedEnd;
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1L;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // Registering the same observer twice adds it twice; the library's observable throws
            // IllegalStateException for an observer already registered, and also on unregistering
            // one that is not.
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        boolean mNeedsBind = true;
        final Rect mInsets = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The position of this holder's item in the adapter, following inserts and removals, or NO_POSITION. */
        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    /**
     * Places the items: the base lays them out one after another down the view. LinearLayoutManager sets the
     * direction and GridLayoutManager the number of spans across it.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public boolean canScrollVertically() {
            return false;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        boolean isVerticalInternal() {
            return true;
        }

        int getSpanCountInternal() {
            return 1;
        }

        int getSpanSizeInternal(int position) {
            return 1;
        }

        /** Position of the first (or last) item whose view shows at least partly in the list, or NO_POSITION. */
        int findVisiblePosition(boolean first) {
            RecyclerView rv = mRecyclerView;
            if (rv == null) {
                return NO_POSITION;
            }
            boolean vertical = isVerticalInternal();
            int start = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
            int end = vertical ? rv.getHeight() - rv.getPaddingBottom() : rv.getWidth() - rv.getPaddingRight();
            int found = NO_POSITION;
            for (ViewHolder holder : rv.mAttached) {
                View v = holder.itemView;
                int a = vertical ? v.getTop() : v.getLeft();
                int b = vertical ? v.getBottom() : v.getRight();
                // Uses the views' own edges; the library measures with decoration insets and
                // margins included, so an item whose only visible part is its decoration counts
                // there but not here.
                if (b > start && a < end && holder.mPosition != NO_POSITION) {
                    if (found == NO_POSITION || (first ? holder.mPosition < found : holder.mPosition > found)) {
                        found = holder.mPosition;
                    }
                }
            }
            return found;
        }

        // app:layoutManager / app:spanCount / android:orientation on a <RecyclerView> in a layout
        static LayoutManager fromAttributes(Context context, AttributeSet attrs) {
            String name = null;
            int spanCount = 1;
            int orientation = VERTICAL;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attr = attrs.getAttributeName(i);
                if ("layoutManager".equals(attr)) {
                    name = attrs.getAttributeValue(i);
                } else if ("spanCount".equals(attr)) {
                    spanCount = attrs.getAttributeIntValue(i, 1);
                } else if ("orientation".equals(attr)) {
                    String value = attrs.getAttributeValue(i);
                    orientation = "horizontal".equals(value) || "0".equals(value) ? HORIZONTAL : VERTICAL;
                }
            }
            if (name == null || name.trim().isEmpty()) {
                return null;
            }
            name = name.trim();
            if (name.startsWith(".")) {
                name = context.getPackageName() + name;
            } else if (!name.contains(".")) {
                name = RecyclerView.class.getPackage().getName() + "." + name;
            }
            if (name.equals(GridLayoutManager.class.getName())) {
                // reverseLayout and stackFromEnd are not read; the library passes them on through
                // the LayoutManager's attribute-reading constructor.
                return new GridLayoutManager(context, spanCount, orientation, false);
            }
            if (name.equals(LinearLayoutManager.class.getName())) {
                return new LinearLayoutManager(context, orientation);
            }
            // Other managers need a public (Context) constructor; the library tries (Context,
            // AttributeSet, int, int) and then a no-argument one.
            try {
                return (LayoutManager) Class.forName(name, true, context.getClassLoader())
                        .getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not instantiate the LayoutManager " + name, e);
            }
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Carries nothing here; the library's State reports values such as getItemCount() that
     * decorations and layout managers read.
     */
    public static class State {
    }

    public abstract static class ItemDecoration {
        /** Space to leave around {@code view}'s item, written into {@code outRect}. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        /** Draws under the items, on the list's canvas. */
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
