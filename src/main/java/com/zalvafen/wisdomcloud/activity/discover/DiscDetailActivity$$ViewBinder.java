/*
 * Butter Knife binder for DiscDetailActivity: bind looks up the web view, the title and the bottom
 * toolbar by id and stores them in the target's fields, and routes clicks on the menu icon and
 * both tool buttons to target.onViewClicked.
 */
package com.zalvafen.wisdomcloud.activity.discover;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class DiscDetailActivity$$ViewBinder<T extends DiscDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source; the quoted text only names
    // the binding in that error.
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'mWebView'");
    target.webView = finder.castView(view, R.id.wv_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_main_title, "field 'tv_title'");
    target.titleView = finder.castView(view, R.id.tv_main_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_bottom_tool, "field 'll_bottom_tool'");
    target.bottomToolBar = finder.castView(view, R.id.ll_bottom_tool, "field 'll_bottom_tool'");
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    // Debouncing listeners ignore quick repeat clicks, so one tap does not run onViewClicked
    // twice.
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
   * Only the three view fields are cleared here; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.titleView = null;
    target.bottomToolBar = null;
  }
}
