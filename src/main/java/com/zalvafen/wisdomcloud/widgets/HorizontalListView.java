/*
 * A horizontal AdapterView that rebuilds its children on every layout pass: all children are
 * recycled and removed, then the items overlapping the visible range from offsetX to offsetX plus
 * width are obtained, measured and placed. Drags change offsetX directly; flings run a Scroller
 * whose position onLayout reads and which keeps posting layouts until it stops. Cached item widths
 * let layout skip off-screen items without making views, and reaching the last item fixes maxX,
 * the bound both clamps and flings use. Taps are hit-tested against the children and reported
 * through performItemClick.
 */
package com.zalvafen.wisdomcloud.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * 横向滚动的列表：item 从左到右排开，左右拖动或甩动浏览，点击 item 回调 OnItemClickListener。
 * Only the items in sight get views; item widths are remembered until the data changes.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /** How far the row is scrolled to the left, in pixels. */
    private int offsetX = 0;
    /** Largest offsetX; known once the last item has been measured. */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Adapter position of child 0; taps add the child index to it, as the children are contiguous.
     */
    private int firstPosition = 0;
    /**
     * Widths by position, -1 when unknown; a known width lets layout skip an item left of the view
     * without obtaining a view.
     */
    private final SparseIntArray itemWidths = new SparseIntArray();
    /**
     * Filled and used only while the adapter has a single view type, so a reused view always
     * matches.
     */
    private final LinkedList<View> recycledViews = new LinkedList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The data may have changed in size or shape, so widths and the end bound are
            // forgotten, but offsetX is kept.
            itemWidths.clear();
            maxX = Integer.MAX_VALUE;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // A full reset: cached views and widths are dropped and the row returns to its start.
            itemWidths.clear();
            recycledViews.clear();
            removeAllViewsInLayout();
            maxX = Integer.MAX_VALUE;
            offsetX = 0;
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is positive when the finger moves left, which scrolls toward later
                // items; onLayout clamps the result.
                offsetX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because offsetX grows opposite to the finger. While maxX is
                // still MAX_VALUE, a fling is bounded only once the last item has been laid out.
                scroller.fling(offsetX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only the laid-out children can be hit, so a tap always maps to a visible item.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        int position = firstPosition + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Resets all view state for the new adapter, also when it is null.
        dataObserver.onInvalidated();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // wrap_content height: as tall as the first item.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            // Only with a wrap_content or AT_MOST height is the first item measured, and its view
            // then goes back to the recycled views.
            View child = obtainView(0);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            recycle(child);
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is recycled before all are removed, so views survive a pass as
            // convertViews.
            recycle(getChildAt(i));
        }
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            // A running fling moves offsetX here rather than in the gesture callback.
            offsetX = scroller.getCurrX();
        }
        // Clamping to maxX first and then to 0 keeps offsetX at 0 when maxX is 0.
        if (offsetX > maxX) {
            offsetX = maxX;
            scroller.forceFinished(true);
        }
        if (offsetX < 0) {
            offsetX = 0;
            scroller.forceFinished(true);
        }

        int width = getWidth();
        int childHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int count = adapter.getCount();
        int x = 0;
        int position = 0;
        // -1 marks that no item has been placed yet; it falls back to 0 below.
        firstPosition = -1;
        for (; position < count; position++) {
            // Stops once an item would start at or past the right edge.
            if (x >= offsetX + width) {
                break;
            }
            int itemWidth = itemWidths.get(position, -1);
            // Example with items 100px wide, offsetX 250 and width 300: items 0 and 1 are skipped
            // on cached widths, item 2 is placed at left -50, items 3 to 5 at 50, 150 and 250, and
            // item 6, starting at 600, ends the loop.
            if (itemWidth >= 0 && x + itemWidth <= offsetX) {
                x += itemWidth;
                continue;
            }
            View child = obtainView(position);
            measureChild(child, childHeight);
            itemWidth = child.getMeasuredWidth();
            itemWidths.put(position, itemWidth);
            if (x + itemWidth <= offsetX) {
                // Measured only to learn its width, which lies wholly left of the view.
                recycle(child);
            } else {
                if (firstPosition < 0) {
                    firstPosition = position;
                }
                addViewInLayout(child, -1, child.getLayoutParams(), true);
                int childLeft = x - offsetX;
                // Each child is placed at its measured height from the top padding.
                child.layout(childLeft, getPaddingTop(), childLeft + itemWidth, getPaddingTop() + child.getMeasuredHeight());
            }
            x += itemWidth;
        }
        // Reached only when the loop passed every item without breaking, so the total width is
        // known, e.g. 1000px of items in a 300px view gives maxX 700.
        if (position == count) {
            maxX = Math.max(0, x - width);
            if (offsetX > maxX) {
                // The last items got narrower: scroll back so the row ends at the right edge.
                offsetX = maxX;
                // Layout is requested by a post rather than from inside this pass.
                post(new Runnable() {
                    @Override
                    public void run() {
                        requestLayout();
                    }
                });
                // Returning here leaves no children until the posted layout runs with the
                // corrected offset.
                return;
            }
        }
        if (firstPosition < 0) {
            firstPosition = 0;
        }
        if (!scroller.isFinished()) {
            // Keeps posting layouts so the fling advances frame by frame until the scroller
            // finishes.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event, even ones a child consumed, and either handling marks the
        // event as handled.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    private View obtainView(int position) {
        // A convertView is offered only with a single view type, as views of different types could
        // be mixed up.
        View convertView = adapter.getViewTypeCount() == 1 ? recycledViews.poll() : null;
        View child = adapter.getView(position, convertView, this);
        if (child.getLayoutParams() == null) {
            // Items without layout params get content width and full height.
            child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return child;
    }

    private void measureChild(View child, int height) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // A positive width or height in params is used exactly; otherwise the width is
        // unconstrained, and the height fills the row for MATCH_PARENT or is capped by it for
        // other values.
        int widthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(height, params.height == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        child.measure(widthSpec, heightSpec);
    }

    private void recycle(View child) {
        // With several view types, removed children are discarded and new views are made each
        // pass.
        if (adapter != null && adapter.getViewTypeCount() == 1) {
            recycledViews.offer(child);
        }
    }
}
