/*
 * Binds EnvironmentalActivity's web view and the RelativeLayout that receives custom views. bind
 * looks each up by id and casts it into webView and frameLayout, and unbind clears both fields.
 */
package com.zalvafen.wisdomcloud.activity.vr3d;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

public class EnvironmentalActivity$$ViewBinder<T extends EnvironmentalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_environment, "field 'mWebviewEnvironment'");
    target.webView = finder.castView(view, R.id.webview_environment, "field 'mWebviewEnvironment'");
    view = finder.findRequiredView(source, R.id.mFrameLayout, "field 'mFrameLayout'");
    target.frameLayout = finder.castView(view, R.id.mFrameLayout, "field 'mFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.frameLayout = null;

  }
}
