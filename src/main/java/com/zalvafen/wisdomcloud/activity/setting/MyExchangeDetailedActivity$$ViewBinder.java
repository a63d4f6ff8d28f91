/*
 * Wires the exchange detail screen's views into its activity. bind finds the web view and the
 * title by id and casts them into the target's fields. It also gives the menu icon and the second
 * button debounced listeners that both call onViewClicked, which tells them apart by view id.
 * unbind clears only the two fields.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyExchangeDetailedActivity$$ViewBinder<T extends MyExchangeDetailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the inflated
    // layout, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'mWebView'");
    target.webView = finder.castView(view, R.id.wv_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_main_title, "field 'tv_title'");
    target.titleView = finder.castView(view, R.id.tv_main_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_button2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.titleView = null;
  }
}
