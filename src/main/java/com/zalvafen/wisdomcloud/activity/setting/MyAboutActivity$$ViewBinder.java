/*
 * Connects MyAboutActivity to its layout. bind stores the version TextView in target.versionText
 * and sends clicks on the menu icon, the help row and the server row to target.onViewClicked.
 * unbind clears only that one field.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyAboutActivity$$ViewBinder<T extends MyAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws an exception quoting the given description if the layout lacks the
    // id, so each id bound here must exist in the activity's layout.
    target.versionText = finder.castView((View) finder.findRequiredView(source, R.id.tv_my_set_ver, "field 'tv_my_set_ver'"), R.id.tv_my_set_ver, "field 'tv_my_set_ver'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_help, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_server, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field reference is dropped; the three click listeners stay attached to their views.
    target.versionText = null;
  }
}
