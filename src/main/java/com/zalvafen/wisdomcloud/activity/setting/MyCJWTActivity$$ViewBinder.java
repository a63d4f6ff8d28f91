/*
 * Sends clicks on the menu icon and on iv_mainn_servicer to MyCJWTActivity.onViewClicked. No field
 * is bound, so unbind has nothing to clear.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyCJWTActivity$$ViewBinder<T extends MyCJWTActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each view gets its own listener instance. Both call the same method, which tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.iv_mainn_servicer, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
