/*
 * Binds the password-change screen's layout views into fields of an EditPwdActivity and routes
 * three clicks to it. bind looks up each id in the source with the finder, casts the view and
 * stores it in the target. The get-code, confirm and back views all forward to the one
 * onViewClicked method, which tells them apart by id. unbind later clears the eight stored fields.
 */
package com.zalvafen.wisdomcloud.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class EditPwdActivity$$ViewBinder<T extends EditPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so every
    // id here must exist in the inflated layout. The et_forgot_phone view is the one stored as the
    // old-password field.
    view = finder.findRequiredView(source, R.id.et_forgot_phone, "field 'mEtForgotPhone'");
    target.oldPwdEdit = finder.castView(view, R.id.et_forgot_phone, "field 'mEtForgotPhone'");
    view = finder.findRequiredView(source, R.id.et_forgot_enter_code, "field 'mEtForgotEnterCode'");
    target.enterCodeEdit = finder.castView(view, R.id.et_forgot_enter_code, "field 'mEtForgotEnterCode'");
    view = finder.findRequiredView(source, R.id.bt_forgot_get_code, "field 'mBtForgotGetCode' and method 'onViewClicked'");
    target.getCodeButton = finder.castView(view, R.id.bt_forgot_get_code, "field 'mBtForgotGetCode'");
    // The debouncing listener filters rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_forgot_enter_pwd, "field 'mEtForgotEnterPwd'");
    target.newPwdEdit = finder.castView(view, R.id.et_forgot_enter_pwd, "field 'mEtForgotEnterPwd'");
    view = finder.findRequiredView(source, R.id.et_forgot_more_once, "field 'mEtForgotMoreOnce'");
    target.confirmPwdEdit = finder.castView(view, R.id.et_forgot_more_once, "field 'mEtForgotMoreOnce'");
    view = finder.findRequiredView(source, R.id.bt_forgot_sure, "field 'mBtForgotSure' and method 'onViewClicked'");
    target.sureButton = finder.castView(view, R.id.bt_forgot_sure, "field 'mBtForgotSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_error, "field 'mRlError'");
    target.errorLayout = finder.castView(view, R.id.rl_error, "field 'mRlError'");
    view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
    target.titleText = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
    // The back icon gets only a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.oldPwdEdit = null;
    target.enterCodeEdit = null;
    target.getCodeButton = null;
    target.newPwdEdit = null;
    target.confirmPwdEdit = null;
    target.sureButton = null;
    target.errorLayout = null;
    target.titleText = null;
  }
}
