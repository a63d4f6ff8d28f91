/*
 * Binds the case page's web view and title text into a CaseWebActivity, and routes clicks on the
 * menu icon to its onViewClicked through a debounced listener. findRequiredView throws if any of
 * the three ids is missing from the layout, and unbind sets both fields back to null.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class CaseWebActivity$$ViewBinder<T extends com.zalvafen.wisdomcloud.activity.home.CaseWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted text only labels the error message raised when the id is missing or the view has
    // the wrong type.
    target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_activity, "field 'mWebviewCamera'"), R.id.wv_activity, "field 'mWebviewCamera'");
    target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_main_manage, "field 'tv_main_manage'"), R.id.tv_main_manage, "field 'tv_main_manage'");
    ((View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
      });
  }

  @Override
  public void unbind( final T target) {
    target.webView = null;
    target.titleText = null;
  }
}
