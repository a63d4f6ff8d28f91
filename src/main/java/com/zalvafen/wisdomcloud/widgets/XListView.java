/*
 * Adds a collapsed header and a footer to a ListView and resizes them by touch. The header's
 * layout height grows while dragging down at the first row, and the footer content's bottom margin
 * grows while dragging up at the last row. On release, a header taller than its content height
 * starts a refresh, and a footer margin above 50 pixels starts loading more; both report through
 * IXListViewListener. The pullRefreshing and pullLoading flags block new pulls of their kind until
 * stopRefresh or stopLoadMore clears them. Every event is still passed to ListView, so normal
 * scrolling goes on.
 */
package com.zalvafen.wisdomcloud.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;

/**
 * 下拉刷新、上拉加载更多的 ListView。
 * Pulling down at the top past the header's height and letting go calls onRefresh and keeps the
 * header showing until stopRefresh; pulling up at the end (or tapping the footer) calls
 * onLoadMore while load-more is enabled, until stopLoadMore.
 */
public class XListView extends ListView {

    /** Finger movement is divided by this, so the header follows at about half speed. */
    private static final float OFFSET_RADIO = 1.8f;
    /** Pull-up distance, in pixels, that starts loading more. */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    /**
     * These states pick the hint text and the progress visibility. READY means letting go now
     * would trigger the action.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listViewListener;
    /**
     * A value of -1 means no gesture is being tracked. The first event seen sets it, so a move
     * that arrives without a down here starts with zero delta.
     */
    private float lastY = -1;

    private LinearLayout headerView;
    private View headerContent;
    private TextView headerHint;
    private TextView headerTime;
    private ProgressBar headerProgress;
    /**
     * The header content's layout height, which serves both as the pull needed to refresh and as
     * the height held while refreshing.
     */
    private int headerContentHeight;
    private boolean pullRefreshing = false;

    private View footerView;
    private View footerContent;
    private TextView footerHint;
    private ProgressBar footerProgress;
    private boolean enablePullLoad = false;
    private boolean pullLoading = false;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = (LinearLayout) inflater.inflate(R.layout.xlistview_header, this, false);
        headerContent = headerView.findViewById(R.id.xlistview_header_content);
        headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.xlistview_header_progressbar);
        headerContentHeight = headerContent.getLayoutParams().height;
        // The header starts collapsed. Its visible height is simply its layout params height,
        // which only setHeaderVisibleHeight changes.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerView);

        footerView = inflater.inflate(R.layout.xlistview_footer, this, false);
        footerContent = footerView.findViewById(R.id.xlistview_footer_content);
        footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progressbar);
        addFooterView(footerView);
        // The footer starts hidden and not clickable until setPullLoadEnable(true) is called.
        setPullLoadEnable(false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    /**
     * Shows or hides the "load more" footer. Enabling it also ends any load still running.
     */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (!enable) {
            footerContent.setVisibility(View.GONE);
            footerView.setOnClickListener(null);
        } else {
            pullLoading = false;
            footerContent.setVisibility(View.VISIBLE);
            setFooterState(STATE_NORMAL);
            footerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    public void stopRefresh() {
        // Calls made while not refreshing change nothing. Otherwise resetHeaderHeight, now seeing
        // pullRefreshing as false, collapses the header to 0.
        if (pullRefreshing) {
            pullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            setFooterState(STATE_NORMAL);
        }
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used, so resizing the header or scrolling the list
                // during the drag does not distort the delta.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header branch wins while the first row is visible and the header is either
                // already open or the finger moves down. An open header also shrinks on upward
                // moves.
                if (getFirstVisiblePosition() == 0 && !pullRefreshing
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // Example: with content height 100, a 90px downward move adds 90/1.8 = 50.
                    // Passing 100 and showing READY takes more than 180px of finger travel in
                    // total.
                    setHeaderVisibleHeight((int) (getHeaderVisibleHeight() + deltaY / OFFSET_RADIO));
                    setHeaderState(getHeaderVisibleHeight() > headerContentHeight ? STATE_READY : STATE_NORMAL);
                    // Keeps the list pinned at the top, so the growing header is not scrolled out
                    // of view.
                    setSelection(0);
                } else if (enablePullLoad && !pullLoading && getLastVisiblePosition() == getCount() - 1
                        && (getFooterPullHeight() > 0 || deltaY < 0)) {
                    // Pulling up gives a negative deltaY, so subtracting grows the margin: a delta
                    // of -45 adds 25 pixels.
                    setFooterPullHeight((int) (getFooterPullHeight() - deltaY / OFFSET_RADIO));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (!pullRefreshing && getHeaderVisibleHeight() > headerContentHeight) {
                        pullRefreshing = true;
                        setHeaderState(STATE_LOADING);
                        if (listViewListener != null) {
                            listViewListener.onRefresh();
                        }
                    }
                    // Snaps the header to full height if a refresh is now running, or to 0
                    // otherwise.
                    resetHeaderHeight();
                }
                if (getFooterPullHeight() > 0) {
                    if (enablePullLoad && getFooterPullHeight() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    // The margin always springs back to 0 on release; loading starts only beyond
                    // 50 pixels.
                    setFooterPullHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        // Footer clicks and pull-ups both arrive here, so this guard keeps onLoadMore to once per
        // load until stopLoadMore.
        if (pullLoading) {
            return;
        }
        pullLoading = true;
        setFooterState(STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    /**
     * While refreshing the header stays at its full height; otherwise it closes.
     */
    private void resetHeaderHeight() {
        setHeaderVisibleHeight(pullRefreshing ? headerContentHeight : 0);
    }

    private int getHeaderVisibleHeight() {
        return headerView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // Clamped at zero, because upward moves can make the computed height negative.
        params.height = Math.max(0, height);
        headerView.setLayoutParams(params);
    }

    private void setHeaderState(int state) {
        headerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_READY) {
            headerHint.setText(R.string.xlistview_header_hint_ready);
        } else if (state == STATE_LOADING) {
            headerHint.setText(R.string.xlistview_header_hint_loading);
        } else {
            headerHint.setText(R.string.xlistview_header_hint_normal);
        }
    }

    private int getFooterPullHeight() {
        // The footer's pull is kept in its content's bottom margin, and the cast requires that
        // content's parent to be a LinearLayout.
        return ((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterPullHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footerContent.getLayoutParams();
        params.bottomMargin = Math.max(0, height);
        footerContent.setLayoutParams(params);
        // While loading, the footer keeps its LOADING look, and margin changes do not reset it.
        if (!pullLoading) {
            setFooterState(params.bottomMargin > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL);
        }
    }

    private void setFooterState(int state) {
        footerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the hint's space in the layout while the progress bar shows.
        footerHint.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
        // The LOADING state uses the normal text, which is hidden at that point anyway.
        footerHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
    }
}
