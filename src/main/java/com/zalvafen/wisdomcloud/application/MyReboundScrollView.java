/*
 * ScrollView with an elastic overscroll for its first child. When the child is already at the top
 * or bottom and the finger keeps dragging outward, the child is laid out shifted by half the drag
 * distance. On release it slides back in 100 ms to the bounds recorded by onLayout.
 * dispatchTouchEvent drives the state: DOWN records the edge flags and start Y, MOVE shifts the
 * child or re-anchors, and UP and CANCEL call releaseView. Every event is still passed on to
 * ScrollView, so normal scrolling continues alongside the pull.
 */
package com.zalvafen.wisdomcloud.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class MyReboundScrollView extends ScrollView {

    /**
     * The child's resting bounds, refreshed on each layout and used both as the base for the
     * shifted layout and as the target of the release.
     */
    private Rect contentRect = new Rect();
    private View contentView;
    private boolean atTop = false;
    private boolean atBottom = false;
    private float touchDownY;
    private boolean pulled = false;

    public MyReboundScrollView(Context c, AttributeSet s) {
        super(c, s);
    }

    public MyReboundScrollView(Context c) {
        super(c);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        // Only the first child moves; with no child contentView stays null and touch handling
        // falls back to plain ScrollView.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }

    }

    @Override
    protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
        super.onLayout(arg0, arg1, arg2, arg3, arg4);
        if (contentView == null)
            return;
        contentRect.set(contentView.getLeft(), contentView.getTop(),
                contentView.getRight(), contentView.getBottom());
    }

    private boolean isAtTop() {
        // Content shorter than the viewport also counts, e.g. 300px of content in a 500px view
        // with scrollY 0 is at both top and bottom, so it can be pulled either way.
        return getScrollY() == 0
                || contentView.getHeight() < getHeight() + getScrollY();
    }

    private boolean isAtBottom() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }


    /**
     * 重置位置
     */
    private void releaseView() {
        // Only undoes a shift made during MOVE; the animation starts from the child's current
        // shifted top, and the re-layout then snaps it back to contentRect.
        if (pulled) {
            //开启移动动画
            TranslateAnimation ta = new TranslateAnimation(0, 0,
                    contentView.getTop(), contentRect.top);
            ta.setDuration(100);
            contentView.startAnimation(ta);
            //设置回到正常的布局位置
            contentView.layout(contentRect.left, contentRect.top,
                    contentRect.right, contentRect.bottom);
            atTop = false;
            atBottom = false;
            pulled = false;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.dispatchTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                atTop = isAtTop();
                atBottom = isAtBottom();
                touchDownY = event.getY();
                break;
            //当手指松开时，我们应该回到原来的位置
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseView();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pulling only starts from a position that was at an edge on DOWN or on an earlier
                // MOVE.
                if (atTop || atBottom) {
                    //计算滑动距离
                    int yDistance = (int) (event.getY() - touchDownY);
                    //下拉的情况大于0，上拉的情况小于0
                    boolean ss = (atTop && yDistance > 0) || (atBottom && yDistance < 0) || (atBottom && atTop);
                    // A positive distance pulls down from the top and a negative one pulls up from
                    // the bottom; the child moves by half of it, e.g. a 120px drag moves it 60px.
                    if (ss) {
                        //计算偏移量（产生阻尼效果，缩小实际拉动的距离）
                        int offset = (int) (yDistance * 0.5f);
                        //对布局进行重新放置
                        contentView.layout(contentRect.left, contentRect.top
                                + offset, contentRect.right, contentRect.bottom
                                + offset);
                        pulled = true;
                    }
                } else {
                    // While not at an edge the start Y follows the finger, so once scrolling
                    // reaches an edge the pull is measured from that point.
                    touchDownY = event.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                }
        }
        return super.dispatchTouchEvent(event);
    }
}
