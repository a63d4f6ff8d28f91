/*
 * Lays out one header above a single content child and moves both down by one offset: pullDistance
 * while dragging, or the header's full height while refreshing. A drag starts only when the
 * content is already at its top and the finger has moved down past the touch slop. Finger travel
 * becomes pullDistance, and on release the layout either enters the refreshing state and calls the
 * listener or drops back to zero. The refreshing flag is read by layout and by canPull, so pulling
 * stays blocked until the host calls setRefreshing(false).
 */
package com.zalvafen.wisdomcloud.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 下拉刷新容器：包住一个内容 View，内容到顶后继续下拉会露出头部 View。
 * Pulling the header fully into sight and letting go starts a refresh: the header stays shown
 * and onRefresh is called until setRefreshing(false). A shorter pull springs back.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /** The content follows the finger at half speed. */
    private static final float DRAG_RATE = 0.5f;

    public interface OnPullRefreshListener {
        void onRefresh();

        /** The pulled distance in pixels, on every move. */
        void onPullDistance(int distance);

        /** true once the pull is far enough that letting go refreshes, false when it drops back. */
        void onPullEnable(boolean enable);
    }

    /**
     * This wrapper is added as a child in the constructor, so setHeaderView can swap the header
     * without changing the child order. ensureTarget skips it when it picks the content.
     */
    private final FrameLayout headerContainer;
    /**
     * Found lazily as the first child that is not the header container; once set, it is kept.
     */
    private View target;
    private OnPullRefreshListener listener;
    private final int touchSlop;

    private boolean refreshing = false;
    private boolean loadMore = false;
    /**
     * The header container's measured height, updated on every measure. It is zero before the
     * first measure and when no header view is set, and then a pull can never become
     * refresh-enabled.
     */
    private int headerHeight = 0;
    private int pullDistance = 0;
    private boolean pullEnable = false;
    private boolean beingDragged = false;
    private float initialDownY;
    /**
     * Drag distance is counted from here, which is the down position plus the touch slop, so the
     * content does not jump by the slop when a drag begins.
     */
    private float initialMotionY;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContainer = new FrameLayout(context);
        addView(headerContainer);
    }

    public void setHeaderView(View child) {
        headerContainer.removeAllViews();
        if (child != null) {
            headerContainer.addView(child, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows (true) or hides (false) the header as refreshing. It does not call onRefresh.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Clears the pull in both directions: while refreshing, onLayout uses headerHeight
        // instead, and afterwards the layout returns to offset zero.
        pullDistance = 0;
        pullEnable = false;
        requestLayout();
    }

    /**
     * While loading more, pulling down is ignored.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    private void ensureTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != headerContainer) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default onMeasure sets this layout's own size from the parent's specs; the
        // children are measured by hand below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        // The header gets the full width but an unspecified height, so it reports its natural
        // height, and that height becomes the threshold for refreshing.
        headerContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerContainer.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: with a 120px header and pullDistance 60, the header is laid out from -60 to 60
        // (half visible) and the content moves down 60. While refreshing, the header spans 0 to
        // 120.
        int offset = refreshing ? headerHeight : pullDistance;
        int width = getMeasuredWidth();
        headerContainer.layout(0, offset - headerHeight, width, offset);
        if (target != null) {
            int top = getPaddingTop() + offset;
            target.layout(getPaddingLeft(), top, getPaddingLeft() + target.getMeasuredWidth(),
                    top + target.getMeasuredHeight());
        }
    }

    private boolean canPull() {
        ensureTarget();
        // When canScrollVertically(-1) is false the content is already at its top, so a downward
        // drag should pull the header instead of scrolling.
        return isEnabled() && !refreshing && !loadMore && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        // Returning true takes the gesture away from the content; the moves that follow arrive at
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (beingDragged) {
                    // Example: with slop 8 and a down at y=100, initialMotionY is 108. A finger at
                    // y=308 gives (308-108)*0.5 = 100px. Moving back above the start clamps the
                    // value to 0.
                    pull((int) Math.max(0, (ev.getY() - initialMotionY) * DRAG_RATE));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    release();
                }
                return false;
        }
        // Consuming the down keeps the later moves of the gesture coming here when no child took
        // it.
        return true;
    }

    private void startDragIfPulled(float y) {
        // Only downward movement beyond the slop starts a drag; small or upward moves stay with
        // the content.
        if (!beingDragged && y - initialDownY > touchSlop) {
            beingDragged = true;
            initialMotionY = initialDownY + touchSlop;
        }
    }

    private void pull(int distance) {
        pullDistance = distance;
        requestLayout();
        if (listener != null) {
            listener.onPullDistance(distance);
        }
        // headerHeight must be positive; otherwise a zero distance would already meet the
        // threshold. The listener hears onPullEnable only when the state flips, not on every move.
        boolean enable = headerHeight > 0 && distance >= headerHeight;
        if (enable != pullEnable) {
            pullEnable = enable;
            if (listener != null) {
                listener.onPullEnable(enable);
            }
        }
    }

    private void release() {
        if (pullEnable) {
            // setRefreshing(true) clears pullDistance and lays out the header at its full height
            // before the listener runs.
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            pullDistance = 0;
            requestLayout();
        }
    }
}
