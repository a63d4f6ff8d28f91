/*
 * Binds CameraActivity's web view. bind looks the view up by id and casts it into the webView
 * field, and unbind sets that field back to null.
 */
package com.zalvafen.wisdomcloud.activity.vr3d;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

public class CameraActivity$$ViewBinder<T extends CameraActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_camera, "field 'mWebviewCamera'");
    target.webView = finder.castView(view, R.id.webview_camera, "field 'mWebviewCamera'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;

  }
}
