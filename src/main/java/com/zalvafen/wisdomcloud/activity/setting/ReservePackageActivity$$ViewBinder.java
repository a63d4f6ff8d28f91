/*
 * Connects ReservePackageActivity to its layout. bind finds the back icon, the package list and
 * the total text by id and stores them in the activity's fields. It also routes debounced clicks
 * on the back icon to onViewClicked. unbind nulls all three fields.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class ReservePackageActivity$$ViewBinder<T extends ReservePackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon is both a field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onViewClicked'");
    target.backButton = finder.castView(view, R.id.iv_back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_package, "field 'mListView'");
    target.packageList = finder.castView(view, R.id.lv_package, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_reserve_heji, "field 'mHeji'");
    target.totalText = finder.castView(view, R.id.tv_reserve_heji, "field 'mHeji'");
  }

  @Override
  public void unbind(T target) {
    target.backButton = null;
    target.packageList = null;
    target.totalText = null;

  }
}
