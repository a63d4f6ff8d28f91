/*
 * Connects RankFragment to the views of an inflated layout and later drops those links. bind looks
 * up fourteen views by id in source, casts each to the type of its field and stores it on the
 * fragment. Five of them, the three period tabs and the two list tabs, also get click listeners
 * that all route to the fragment's onTabClicked, which tells them apart by view id. unbind clears
 * the same fourteen fields, so it undoes exactly what bind set.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Accepts RankFragment or any subclass as T, and writes the fragment's package-private view fields
 * directly, which works only because both classes share a package.
 */
public class RankFragment$$ViewBinder<T extends RankFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the given field when the id is absent from
    // source, so every id here must exist in the fragment's layout; castView then checks the view
    // against the field's declared type.
    target.rvNetList =
        finder.castView(finder.findRequiredView(source, R.id.rv_net_list, "field 'rv_net_list'"), R.id.rv_net_list, "field 'rv_net_list'");
    target.rvOrderList =
        finder.castView(finder.findRequiredView(source, R.id.rv_order_list, "field 'rv_order_list'"), R.id.rv_order_list, "field 'rv_order_list'");
    target.tvRankNet =
        finder.castView(finder.findRequiredView(source, R.id.tv_rank_net, "field 'tv_rank_net'"), R.id.tv_rank_net, "field 'tv_rank_net'");
    target.tvRankOrder =
        finder.castView(finder.findRequiredView(source, R.id.tv_rank_order, "field 'tv_rank_order'"), R.id.tv_rank_order, "field 'tv_rank_order'");
    // For a clickable view the found view is kept in a local, so the same instance is both stored
    // in the field and given the listener; the local is reused for each of the five.
    View view = (View) finder.findRequiredView(source, R.id.tv_rank_day, "field 'tv_rank_day' and method 'onViewClicked'");
    target.tvRankDay = finder.castView(view, R.id.tv_rank_day, "field 'tv_rank_day'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap reaches onTabClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on so onTabClicked can switch on its id; target is reachable
        // from the anonymous class because the parameter is final.
        target.onTabClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_rank_week, "field 'tv_rank_week' and method 'onViewClicked'");
    target.tvRankWeek = finder.castView(view, R.id.tv_rank_week, "field 'tv_rank_week'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTabClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_rank_math, "field 'tv_rank_math' and method 'onViewClicked'");
    target.tvRankMath = finder.castView(view, R.id.tv_rank_math, "field 'tv_rank_math'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTabClicked(view);
      }
    });
    // The list tabs are bound as LinearLayouts and onTabClicked matches the ll_rank_net and
    // ll_rank_order ids, so the listener has to stay on these views rather than on tvRankNet or
    // tvRankOrder.
    view = (View) finder.findRequiredView(source, R.id.ll_rank_net, "field 'll_rank_net' and method 'onViewClicked'");
    target.llRankNet = finder.castView(view, R.id.ll_rank_net, "field 'll_rank_net'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTabClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_rank_order, "field 'll_rank_order' and method 'onViewClicked'");
    target.llRankOrder = finder.castView(view, R.id.ll_rank_order, "field 'll_rank_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTabClicked(view);
      }
    });
    target.tvRankMyRank =
        finder.castView(finder.findRequiredView(source, R.id.tv_rank_my_rank, "field 'tv_rank_my_rank'"), R.id.tv_rank_my_rank, "field 'tv_rank_my_rank'");
    target.tvRankMyNum =
        finder.castView(finder.findRequiredView(source, R.id.tv_rank_my_num, "field 'tv_rank_my_num'"), R.id.tv_rank_my_num, "field 'tv_rank_my_num'");
    target.tvRankMyTxt =
        finder.castView(finder.findRequiredView(source, R.id.tv_rank_my_txt, "field 'tv_rank_my_txt'"), R.id.tv_rank_my_txt, "field 'tv_rank_my_txt'");
    target.tvRankMyUnit =
        finder.castView(finder.findRequiredView(source, R.id.tv_rank_my_unit, "field 'tv_rank_my_unit'"), R.id.tv_rank_my_unit, "field 'tv_rank_my_unit'");
    target.spinnerText =
        finder.castView(finder.findRequiredView(source, R.id.spinner_text, "field 'spinner_text'"), R.id.spinner_text, "field 'spinner_text'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment no longer holds the views once its
   * layout is gone.
   */
  @Override
  public void unbind(T target) {
    target.rvNetList = null;
    target.rvOrderList = null;
    target.tvRankNet = null;
    target.tvRankOrder = null;
    target.tvRankDay = null;
    target.tvRankWeek = null;
    target.tvRankMath = null;
    target.llRankNet = null;
    target.llRankOrder = null;
    target.tvRankMyRank = null;
    target.tvRankMyNum = null;
    target.tvRankMyTxt = null;
    target.tvRankMyUnit = null;
    target.spinnerText = null;
  }
}
