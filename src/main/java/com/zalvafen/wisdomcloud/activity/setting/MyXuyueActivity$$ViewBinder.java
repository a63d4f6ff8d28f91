/*
 * Wires the signing page's layout. bind stores the WebView, the title text and the bottom toolbar
 * on the target, then gives the menu view and two button views each a debouncing listener that
 * forwards to target.onViewClicked. unbind clears only the three fields. The activity calls it
 * through ButterKnife.bind(this) after setContentView, and findRequiredView fails with the quoted
 * description if an id is missing.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyXuyueActivity$$ViewBinder<T extends MyXuyueActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description strings use layout-style names such as mWebView and tv_title. They
        // appear only in error text, so they need not match the Java field names.
        view = (View) finder.findRequiredView(source, R.id.wv_webview, "field 'mWebView'");
        target.webView = (WebView) finder.castView(view, R.id.wv_webview, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, R.id.tv_main_title, "field 'tv_title'");
        target.titleText = (TextView) finder.castView(view, R.id.tv_main_title, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, R.id.ll_bottom_tool, "field 'll_bottom_tool'");
        target.bottomToolBar = (LinearLayout) finder.castView(view, R.id.ll_bottom_tool, "field 'll_bottom_tool'");
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_button1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_button2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.titleText = null;
        target.bottomToolBar = null;
    }
}
