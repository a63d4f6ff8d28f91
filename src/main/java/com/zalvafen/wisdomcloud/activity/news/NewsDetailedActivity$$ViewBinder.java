/*
 * Binds NewsDetailedActivity's web view and title text view into its fields and sends clicks on
 * the iv_main_menu image to onViewClicked, which finishes the activity for that id. Each lookup
 * fails if its id is absent from the layout, and unbind nulls both fields so the activity stops
 * holding the views.
 */
package com.zalvafen.wisdomcloud.activity.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class NewsDetailedActivity$$ViewBinder<T extends NewsDetailedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.wv_activity, "field 'mWebView'");
        activity.webView = (WebView) finder.castView(view, R.id.wv_activity, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, R.id.tv_main_manage, "field 'tv_title'");
        activity.titleView = (TextView) finder.castView(view, R.id.tv_main_manage, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T activity) {
        activity.webView = null;
        activity.titleView = null;
    }
}
