/*
 * Connects MyOrderActivity to its layout. bind looks up each required view in source, casts it and
 * stores it in the matching target field. It then hooks the menu icon and five tab rows to
 * target.onViewClicked, and unbind clears the stored fields. bind must run before the activity
 * touches any of those fields, since they stay null until then.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyOrderActivity$$ViewBinder<T extends com.zalvafen.wisdomcloud.activity.setting.MyOrderActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description goes
    // into its message. castView then checks the view type, so a layout change that drops or
    // retypes this view fails here at bind time rather than later in the activity.
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_all, "field 'tv_order_all'"), R.id.tv_order_all, "field 'tv_order_all'");
    target.tabAll = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_pay, "field 'tv_order_pay'"), R.id.tv_order_pay, "field 'tv_order_pay'");
    target.tabPay = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'"), R.id.tv_order_no, "field 'tv_order_no'");
    target.tabNo = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_finsh, "field 'tv_order_finsh'"), R.id.tv_order_finsh, "field 'tv_order_finsh'");
    target.tabFinish = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.lv_order_list, "field 'lv_order_list'"), R.id.lv_order_list, "field 'lv_order_list'");
    target.orderList = (ListView) view;
    // tv_order_heji, tv_order_wancheng and tv_order_jine are only stored as fields; no click
    // handling is attached to them.
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_heji, "field 'tv_order_heji'"), R.id.tv_order_heji, "field 'tv_order_heji'");
    target.totalLabel = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_wancheng, "field 'tv_order_wancheng'"), R.id.tv_order_wancheng, "field 'tv_order_wancheng'");
    target.tabCompleted = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_jine, "field 'tv_order_jine'"), R.id.tv_order_jine, "field 'tv_order_jine'");
    target.amountLabel = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_quxiao, "field 'tv_order_quxiao'"), R.id.tv_order_quxiao, "field 'tv_order_quxiao'");
    target.tabCancel = (TextView) view;
    // The menu icon and the tab rows all route into one method, which tells them apart by view id.
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap does not start two loads.
    view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'"); view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_order_all, "method 'onViewClicked'"); view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_order_pay, "method 'onViewClicked'"); view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_order_no, "method 'onViewClicked'"); view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_order_finsh, "method 'onViewClicked'"); view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_order_quxiao, "method 'onViewClicked'"); view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Sets every field that bind filled back to null so the target no longer holds those views; the
   * click listeners stay on the views themselves.
   */
  @Override
  public void unbind(final T target) {
    target.tabAll = null;
    target.tabPay = null;
    target.tabNo = null;
    target.tabFinish = null;
    target.orderList = null;
    target.totalLabel = null;
    target.tabCompleted = null;
    target.amountLabel = null;
    target.tabCancel = null;
  }
}
