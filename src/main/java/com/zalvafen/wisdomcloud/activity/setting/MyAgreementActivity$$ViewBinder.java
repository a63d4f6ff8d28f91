/*
 * Binds the WebView with id wv_webview to target.webView and sends clicks on the menu icon to
 * target.onViewClicked. unbind clears only webView.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyAgreementActivity$$ViewBinder<T extends MyAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The description string is used only in the exception raised when wv_webview is missing from
    // the layout.
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.wv_webview, "field 'mWvLighting'"), R.id.wv_webview, "field 'mWvLighting'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
