/*
 * Wires MyOrderListActivity's views for ButterKnife. bind looks up the order list and the time
 * label in source and writes them into the activity's fields. It routes clicks on the menu icon,
 * the search row and the "all" label to onViewClicked. findRequiredView throws when an id is
 * absent, so the layout must contain all five ids.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyOrderListActivity$$ViewBinder<T extends MyOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_order_list, "field 'lv_my_order_list'");
    target.orderListView = finder.castView(view, R.id.lv_my_order_list, "field 'lv_my_order_list'");
    view = finder.findRequiredView(source, R.id.tv_my_order_time, "field 'tv_my_order_time'");
    target.timeView = finder.castView(view, R.id.tv_my_order_time, "field 'tv_my_order_time'");
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    // DebouncingOnClickListener swallows further clicks until the main thread has run again, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_order_list_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_order_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.orderListView = null;
    target.timeView = null;
  }
}
