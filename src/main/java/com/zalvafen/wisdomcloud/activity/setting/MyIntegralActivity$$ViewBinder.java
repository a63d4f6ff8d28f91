/*
 * Binds the points screen's layout to MyIntegralActivity. Seven views are stored in fields: six
 * labels plus the history list. Seven clickable views forward to the single onViewClicked: the
 * back menu, five tab rows and the manage text. Clicks land on the ll_* row containers, while the
 * activity restyles the tv_* labels held in the fields. unbind nulls only the fields.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyIntegralActivity$$ViewBinder<T extends MyIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_integral_all, "field 'tv_integral_all'");
    target.allText = finder.castView(view, R.id.tv_integral_all, "field 'tv_integral_all'");
    view = finder.findRequiredView(source, R.id.tv_integral_dingou, "field 'tv_integral_dingou'");
    target.dingouText = finder.castView(view, R.id.tv_integral_dingou, "field 'tv_integral_dingou'");
    // jifengText shows the total and is bound as a field only; no row of its own gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_integral_jifeng, "field 'tv_integral_jifeng'");
    target.jifengText = finder.castView(view, R.id.tv_integral_jifeng, "field 'tv_integral_jifeng'");
    view = finder.findRequiredView(source, R.id.tv_integral_fenxiang, "field 'tv_integral_fenxiang'");
    target.fenxiangText = finder.castView(view, R.id.tv_integral_fenxiang, "field 'tv_integral_fenxiang'");
    view = finder.findRequiredView(source, R.id.tv_integral_qiangdao, "field 'tv_integral_qiangdao'");
    target.qiangdaoText = finder.castView(view, R.id.tv_integral_qiangdao, "field 'tv_integral_qiangdao'");
    view = finder.findRequiredView(source, R.id.tv_integral_yuyue, "field 'tv_integral_yuyue'");
    target.yuyueText = finder.castView(view, R.id.tv_integral_yuyue, "field 'tv_integral_yuyue'");
    view = finder.findRequiredView(source, R.id.lv_my_integral, "field 'lv_my_integral'");
    target.integralList = finder.castView(view, R.id.lv_my_integral, "field 'lv_my_integral'");
    // Every listener here is a DebouncingOnClickListener, so rapid repeated taps are suppressed
    // before they reach onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row ids are separate from the label ids and are spelled as the layout spells them
    // (ll_integral_qiandao against tv_integral_qiangdao), so both must match the layout exactly.
    view = finder.findRequiredView(source, R.id.ll_integral_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral_dingou, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral_fenxiang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral_qiandao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral_yuyue, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The manage text gets a listener but no field; the activity opens its points dialog from this
    // click.
    view = finder.findRequiredView(source, R.id.tv_main_manage, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the seven fields are cleared; listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.allText = null;
    target.dingouText = null;
    target.jifengText = null;
    target.fenxiangText = null;
    target.qiangdaoText = null;
    target.yuyueText = null;
    target.integralList = null;
  }
}
