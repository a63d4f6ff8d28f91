/*
 * A vertical picker drawn as one View: adapter rows are measured, laid out and drawn onto the
 * canvas in fixed slots around the middle, shifted by scrollingOffset. Drags go straight to
 * doScroll; flings and the final snap go through the Scroller, and computeScroll turns its
 * positions into per-frame deltas for the same doScroll. doScroll keeps scrollingOffset within
 * half a row by stepping currentItem and telling listeners, and after a touch or fling ends,
 * justify slides the offset back to zero. Row views are cached by index and dropped whenever the
 * adapter reports a change.
 */
package com.zalvafen.wisdomcloud.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或甩动选择一项，停下时对齐到中间两条线之间的那一项。
 * Rows come from a WheelViewAdapter; every change of the current item is told to the changing
 * listeners. A wheel that is not cyclic stops at its first and last items.
 */
public class WheelView extends View {

    /**
     * The preferred height is five rows plus vertical padding, e.g. 40px rows give 200px.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int JUSTIFY_DURATION = 300;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private boolean isCyclic = false;
    private int itemHeight = 0;
    /** How far the rows are moved down from their resting place, in pixels. */
    private int scrollingOffset = 0;
    /**
     * The scroller position already passed to doScroll. Every fling and justify restarts the
     * scroller at 0, so this is reset to 0 with it.
     */
    private int lastScrollY;
    /**
     * True only between onFling and justify; it lets computeScroll cut a fling short at either
     * end.
     */
    private boolean flinging = false;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    /** Never attached; handed to the adapter as the rows' parent. */
    private final LinearLayout itemsParent;
    /**
     * Row views keyed by adapter index and handed back to the adapter as convertView for the same
     * index.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    private View emptyView;

    /**
     * Both callbacks drop every cached row, so the next measure and draw ask the adapter again.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemViews.clear();
            emptyView = null;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        itemsParent = new LinearLayout(context);
        linePaint.setColor(Color.parseColor("#cccccc"));
        // The divider lines are one dp thick.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling or snap so the finger takes over from where the rows are.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceY is the previous y minus the current y, so it is negated: a finger
                // moving down gives a positive delta and moves the rows down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                flinging = true;
                // The fling starts at 0 with nearly unbounded limits; only the per-frame deltas
                // taken in computeScroll matter, and the ends are enforced by doScroll.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // Any running fling or snap and any partial offset belong to the old adapter, so both are
        // reset.
        scroller.forceFinished(true);
        scrollingOffset = 0;
        // A shorter list keeps the wheel on an item it holds.
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // Called directly so the caches are cleared and the layout redone even when the new
        // adapter is null.
        dataObserver.onChanged();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Listeners hear only real changes, with old and new index, in the order they were added.
     */
    private void setCurrentItem(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    /**
     * Moves the rows by delta pixels (down when positive), stepping the current item each time
     * a row passes the middle.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        scrollingOffset += delta;
        // With 40px rows, an offset of 50 rounds to 1 step, moving to the item above and leaving
        // 10; an offset of -70 rounds to -2 steps, moving two items down and leaving 10.
        int steps = Math.round((float) scrollingOffset / itemHeight);
        int position = currentItem - steps;
        if (isCyclic) {
            // Double modulo keeps negative positions in range, e.g. -1 with 5 items becomes 4.
            position = ((position % count) + count) % count;
        } else if (position < 0) {
            // Only the steps that reach item 0 are taken, and the rest of the offset remains for
            // the clamp below. With 40px rows, current item 1 and offset 100: round(2.5) is 3
            // steps, cut to 1, leaving 60, which the clamp lowers to 20.
            steps = currentItem;
            position = 0;
        } else if (position >= count) {
            // Mirror of the case above: only the steps down to the last item are taken.
            steps = currentItem - count + 1;
            position = count - 1;
        }
        // Whatever part of the offset the steps do not cover stays as a partial shift of the rows.
        scrollingOffset -= steps * itemHeight;
        if (!isCyclic) {
            // At either end the rows can be pulled half a row at most.
            int limit = itemHeight / 2;
            if (position == 0 && scrollingOffset > limit) {
                scrollingOffset = limit;
            }
            if (position == count - 1 && scrollingOffset < -limit) {
                scrollingOffset = -limit;
            }
        }
        setCurrentItem(position);
        invalidate();
    }

    /**
     * Slides the rows back so the current item rests between the lines.
     */
    private void justify() {
        // Clears flinging even when no snap is needed, which is how a finished snap ends the fling
        // state.
        flinging = false;
        if (scrollingOffset != 0) {
            lastScrollY = 0;
            // Scrolls by minus the offset, so the deltas computeScroll feeds to doScroll bring it
            // to zero, e.g. an offset of 15 is undone by -15 over 300ms.
            scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each frame applies the scroller's movement since the last frame.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // A fling into either end of a wheel that is not cyclic stops there.
            if (flinging && !isCyclic && Math.abs(scrollingOffset) >= itemHeight / 2
                    && (currentItem == 0 || currentItem == getItemsCount() - 1)) {
                // Ends the fling once the rows are pulled half a row past the first or last item,
                // and the snap below slides them back.
                scroller.forceFinished(true);
            }
            if (scroller.isFinished()) {
                // When a finished snap has left the offset at zero, this call only clears flinging
                // and starts nothing.
                justify();
            } else {
                // Asks for another frame so computeScroll keeps running while the scroller moves.
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // A disabled or empty wheel still consumes every event, so touches do not pass through
            // it.
            return true;
        }
        // The detector must see the event first: a fling is started on ACTION_UP, and this check
        // then finds the scroller busy and leaves the snap to computeScroll.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    private View getItemView(int index) {
        int count = getItemsCount();
        // Callers only get here with at least one item, so viewAdapter is set and the modulo is
        // safe.
        if (isCyclic && count > 0) {
            index = ((index % count) + count) % count;
        }
        View view;
        if (index < 0 || index >= count) {
            // One blank view is shared by every position outside the list.
            view = viewAdapter.getEmptyItem(emptyView, itemsParent);
            emptyView = view;
        } else {
            view = viewAdapter.getItem(index, itemViews.get(index), itemsParent);
            itemViews.put(index, view);
        }
        // Rows without layout params get full width and content height.
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private void measureItem(View view, int width) {
        // A width of 0 measures the row unconstrained, so it reports its natural width.
        view.measure(MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Row height comes from the first item alone; every row is assumed to be as tall.
        View first = getItemsCount() > 0 ? getItemView(0) : null;
        if (first != null) {
            measureItem(first, widthMode == MeasureSpec.EXACTLY ? width : 0);
            itemHeight = first.getMeasuredHeight();
            if (widthMode != MeasureSpec.EXACTLY) {
                int itemWidth = first.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
                // Without an exact width, the wheel is as wide as the first row plus horizontal
                // padding, capped by an AT_MOST limit.
                width = widthMode == MeasureSpec.AT_MOST ? Math.min(width, itemWidth) : itemWidth;
            }
        } else if (itemHeight == 0) {
            // With no items, a 40dp row height is used unless a height was measured earlier.
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The top of the middle slot between the two lines; row i is drawn i rows below it,
        // shifted by scrollingOffset.
        int centerTop = (getHeight() - itemHeight) / 2;
        if (getItemsCount() > 0 && itemHeight > 0) {
            // Enough rows to cover the view plus a spare on each side, e.g. height 200 and rows of
            // 40 give 4, so rows -4 to 4 are drawn.
            int rows = getHeight() / itemHeight / 2 + 2;
            for (int i = -rows; i <= rows; i++) {
                View view = getItemView(currentItem + i);
                if (view == null) {
                    continue;
                }
                measureItem(view, width);
                // Each row is laid out at the origin and placed with translate, so one cached view
                // can be drawn at any slot.
                view.layout(0, 0, width, itemHeight);
                canvas.save();
                canvas.translate(getPaddingLeft(), centerTop + i * itemHeight + scrollingOffset);
                canvas.clipRect(0, 0, width, itemHeight);
                view.draw(canvas);
                canvas.restore();
            }
        }
        // The two divider lines are drawn even when the wheel is empty.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }
}
