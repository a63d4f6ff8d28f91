/*
 * Binds the promotion list screen. bind finds the list view by id, stores it in the target's
 * listView field and sends menu icon clicks through a debounced listener to onViewClicked. unbind
 * clears listView only.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyExtensionActivity$$ViewBinder<T extends MyExtensionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_extension_list, "field 'lv_extension_list'");
    target.listView = finder.castView(view, R.id.lv_extension_list, "field 'lv_extension_list'");
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
