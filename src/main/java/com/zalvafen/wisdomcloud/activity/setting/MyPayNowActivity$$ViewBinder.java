/*
 * Wires MyPayNowActivity's views for ButterKnife. bind looks up the amount input, the three card
 * labels, the balance label, the edit label and the submit button in source and stores each in the
 * activity's fields. The edit label, the submit button, the back icon and the message icon send
 * clicks to onViewClicked. findRequiredView throws if the layout lacks any of these ids. Each
 * listener is a DebouncingOnClickListener, which swallows further clicks until the main thread has
 * run again, so a double tap submits once.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyPayNowActivity$$ViewBinder<T extends MyPayNowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_tixian_jine, "field 'et_tixian_jine'");
    target.amountInput = finder.castView(view, R.id.et_tixian_jine, "field 'et_tixian_jine'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.bankNameView = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.tv_bank_code, "field 'tv_bank_code'");
    target.bankCodeView = finder.castView(view, R.id.tv_bank_code, "field 'tv_bank_code'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.userNameView = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    // One lookup serves both the editView field and its click listener, so the same view instance
    // gets both.
    view = finder.findRequiredView(source, R.id.tv_user_edit, "field 'tv_user_edit' and method 'onViewClicked'");
    target.editView = finder.castView(view, R.id.tv_user_edit, "field 'tv_user_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tixian_yue, "field 'tv_tixian_yue'");
    target.balanceView = finder.castView(view, R.id.tv_tixian_yue, "field 'tv_tixian_yue'");
    // submitButton is kept as a field so onCreate can disable it when the balance is not positive.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onViewClicked'");
    target.submitButton = finder.castView(view, R.id.bt_ok, "field 'bt_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mian_msg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the seven fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.amountInput = null;
    target.bankNameView = null;
    target.bankCodeView = null;
    target.userNameView = null;
    target.editView = null;
    target.balanceView = null;
    target.submitButton = null;
  }
}
