/*
 * Binds the goods-collection screen's views to fields of MyGoodsCollectionActivity and forwards
 * clicks to its onViewClicked. bind finds each required view in the source, casts it into the
 * matching field and, where a click handler is wanted, attaches a debouncing listener that calls
 * the target. unbind clears the three fields again. bind must run before the activity touches
 * collectionList, deleteLayout or manageText.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyGoodsCollectionActivity$$ViewBinder<T extends com.zalvafen.wisdomcloud.activity.setting.MyGoodsCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_collection_list, "field 'lv_collection_list'");
    target.collectionList = finder.castView(view, R.id.lv_collection_list, "field 'lv_collection_list'");
    // The description string names both the field and the method, because this one view feeds a
    // field and also gets a click listener.
    view = finder.findRequiredView(source, R.id.rl_my_collection_del, "field 'rl_my_collection_del' and method 'onViewClicked'");
    target.deleteLayout = finder.castView(view, R.id.rl_my_collection_del, "field 'rl_my_collection_del'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_main_manage, "field 'tv_main_manage' and method 'onViewClicked'");
    target.manageText = finder.castView(view, R.id.tv_main_manage, "field 'tv_main_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back menu view only gets a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.collectionList = null;
    target.deleteLayout = null;
    target.manageText = null;
  }
}
