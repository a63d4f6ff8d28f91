/*
 * Binds GoodsTypeActivity's title, both category RecyclerViews and the 'all' label by id. Clicks
 * on the 'all' label and the back icon go to the same target.onViewClicked, which tells them apart
 * by view id.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class GoodsTypeActivity$$ViewBinder<T extends GoodsTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'tv_titlename'");
    target.titleView = finder.castView(view, R.id.tv_titlename, "field 'tv_titlename'");
    view = finder.findRequiredView(source, R.id.rv_type_one, "field 'rv_type_one'");
    target.typeOneList = finder.castView(view, R.id.rv_type_one, "field 'rv_type_one'");
    view = finder.findRequiredView(source, R.id.rv_type_two, "field 'rv_type_two'");
    target.typeTwoList = finder.castView(view, R.id.rv_type_two, "field 'rv_type_two'");
    // The one lookup of tv_type_all serves both purposes: the view is stored in allTypeView and
    // also gets the click listener below.
    view = finder.findRequiredView(source, R.id.tv_type_all, "field 'tv_type_all' and method 'onViewClicked'");
    target.allTypeView = finder.castView(view, R.id.tv_type_all, "field 'tv_type_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View view) {target.onViewClicked(view);}});
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View view) {target.onViewClicked(view);}});
  }

  /**
   * Clears only the four view fields; the listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.typeOneList = null;
    target.typeTwoList = null;
    target.allTypeView = null;
  }
}
