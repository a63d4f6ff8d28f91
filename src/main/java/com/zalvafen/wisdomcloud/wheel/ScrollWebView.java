package com.zalvafen.wisdomcloud.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that tells its listener when a scroll reaches the end or the top of the page.
 */
public class ScrollWebView extends WebView {

    public interface OnScrollListener {
        void onPageEnd();

        void onPageTop();
    }

    private OnScrollListener listener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        // The page's height in view pixels; within one pixel of the bottom counts as the end.
        float contentHeight = getContentHeight() * getScale();
        if (contentHeight - (getHeight() + t) <= 1) {
            listener.onPageEnd();
        } else if (t == 0) {
            listener.onPageTop();
        }
    }
}
