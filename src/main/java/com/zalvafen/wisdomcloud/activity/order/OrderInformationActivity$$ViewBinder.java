/*
 * Generated view binding for the order-list screen, which looks up seven required views by
 * resource id, casts each one and stores it in a field of the target activity. Two of the views,
 * the back icon and the filter icon, also get a debouncing click listener that forwards to the
 * activity's onViewClicked, which switches on the view id. unbind nulls the same seven fields, so
 * it should run only after bind has filled them.
 */
package com.zalvafen.wisdomcloud.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class OrderInformationActivity$$ViewBinder<T extends OrderInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon is looked up once into view so that the same instance is both stored and given
    // a click listener; findRequiredView fails if the id is missing from the layout.
    view = (View) finder.findRequiredView(source, R.id.iv_order_back, "field 'mIvOrderBack' and method 'onViewClicked'");
    target.orderBackIcon = (ImageView) finder.castView(view, R.id.iv_order_back, "field 'mIvOrderBack'");
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_order_title, "field 'mTvOrderTitle'"), R.id.tv_order_title, "field 'mTvOrderTitle'");
    target.rootLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_order_root, "field 'mRlOrderRoot'"), R.id.rl_order_root, "field 'mRlOrderRoot'");
    target.orderRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view_order, "field 'mRecyclerViewOrder'"), R.id.recycler_view_order, "field 'mRecyclerViewOrder'");
    view = (View) finder.findRequiredView(source, R.id.iv_select_pay, "field 'mIvSelectPay' and method 'onViewClicked'");
    target.selectPayIcon = (ImageView) finder.castView(view, R.id.iv_select_pay, "field 'mIvSelectPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderCountText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'"), R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.dimLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_order_information_root, "field 'mRlOrderInformationRoot'"), R.id.rl_order_information_root, "field 'mRlOrderInformationRoot'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.orderBackIcon = null;
    target.titleText = null;
    target.rootLayout = null;
    target.orderRecyclerView = null;
    target.selectPayIcon = null;
    target.orderCountText = null;
    target.dimLayout = null;
  }
}
