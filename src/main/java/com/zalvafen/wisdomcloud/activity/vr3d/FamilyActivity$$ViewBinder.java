/*
 * Binds FamilyActivity's web view. bind looks the view up by id and casts it into the webView
 * field, and unbind sets that field back to null.
 */
package com.zalvafen.wisdomcloud.activity.vr3d;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

public class FamilyActivity$$ViewBinder<T extends FamilyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_family, "field 'mWvFamily'");
    target.webView = finder.castView(view, R.id.wv_family, "field 'mWvFamily'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;

  }
}
