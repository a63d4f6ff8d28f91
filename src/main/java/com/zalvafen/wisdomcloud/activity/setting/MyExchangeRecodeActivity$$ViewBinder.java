/*
 * Binds the exchange record screen. bind finds the list view and the score text by id, casts them
 * into the target's listView and scoreView fields, and routes menu icon clicks through a debounced
 * listener to onViewClicked. unbind clears the two fields.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyExchangeRecodeActivity$$ViewBinder<T extends MyExchangeRecodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_my_exchange_list, "field 'lv_my_exchange_list'");
    target.listView = finder.castView(view, R.id.lv_my_exchange_list, "field 'lv_my_exchange_list'");
    view = finder.findRequiredView(source, R.id.tv_my_jifeng, "field 'tv_my_jifeng'");
    target.scoreView = finder.castView(view, R.id.tv_my_jifeng, "field 'tv_my_jifeng'");
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.scoreView = null;
  }
}
