/*
 * Binds the order ListView and the title TextView of MyBYDDActivity, and sends clicks on the menu
 * icon to target.onViewClicked. unbind clears both fields but leaves the click listener attached.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyBYDDActivity$$ViewBinder<T extends MyBYDDActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Both lookups throw, quoting their description, if the inflated layout lacks lv_order_list or
    // tv_title.
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.lv_order_list, "field 'lv_order_list'"), R.id.lv_order_list, "field 'lv_order_list'");
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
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
    target.listView = null;
    target.titleView = null;
  }
}
