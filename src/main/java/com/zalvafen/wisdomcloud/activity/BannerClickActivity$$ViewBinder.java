/*
 * ButterKnife binder for BannerClickActivity. bind looks up the WebView and the title TextView by
 * id, fails if either view is absent, and stores them in the activity's package-private fields. It
 * also routes clicks on the back button through a debouncing listener to onViewClicked.
 */
package com.zalvafen.wisdomcloud.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class BannerClickActivity$$ViewBinder<T extends BannerClickActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview_banner_click, "field 'mWebviewBannerClick'"),
                R.id.webview_banner_click, "field 'mWebviewBannerClick'");
        target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'"),
                R.id.tv_titlename, "field 'mTvTitlename'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared; the click listener stays on the view.
        target.webView = null;
        target.titleView = null;
    }
}
