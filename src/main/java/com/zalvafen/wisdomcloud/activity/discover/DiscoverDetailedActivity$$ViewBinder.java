/*
 * Butter Knife binder for DiscoverDetailedActivity: bind fills the web view and title fields and
 * sends clicks on the menu icon, tv_button1 and tv_button2 to target.onViewClicked, which uses
 * them to close, collect or share.
 */
package com.zalvafen.wisdomcloud.activity.discover;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class DiscoverDetailedActivity$$ViewBinder<T extends DiscoverDetailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the quoted text names the binding in that
    // error.
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'mWebView'");
    target.webView = finder.castView(view, R.id.wv_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_main_title, "field 'tv_title'");
    target.titleView = finder.castView(view, R.id.tv_main_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    // The debouncing listener ignores quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_button1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_button2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the two view fields are cleared; the listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.titleView = null;
  }
}
