/*
 * Connects MyYueShouyiActivity to its layout. bind looks up the list view by id and casts it into
 * orderList, then gives the menu icon a debounced click listener that forwards to onViewClicked.
 * unbind clears orderList.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyYueShouyiActivity$$ViewBinder<T extends MyYueShouyiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_order_list, "field 'lv_order_list'");
    target.orderList = finder.castView(view, R.id.lv_order_list, "field 'lv_order_list'");
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listener stays attached to the menu view.
    target.orderList = null;

  }
}
