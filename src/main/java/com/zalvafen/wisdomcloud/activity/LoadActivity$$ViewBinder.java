/*
 * Connects the login screen's layout views to the fields of a LoadActivity and sends their clicks
 * to one handler. bind looks up each view by resource id through the supplied Finder, casts it to
 * the field's widget type and stores it. For the seven clickable views it also installs a
 * debouncing listener that forwards to onViewClicked, which then branches on the view id. unbind
 * clears the same eleven fields, so bind must run before the activity reads them, and nothing
 * should read them after unbind.
 */
package com.zalvafen.wisdomcloud.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class LoadActivity$$ViewBinder<T extends LoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView fails when the view is not of the expected type. The description strings only
    // feed those error messages, so their field names need not match the real target fields.
    view = finder.castView((View) finder.findRequiredView(source, R.id.rl_load_right, "field 'mRlLoadRight'"), R.id.rl_load_right, "field 'mRlLoadRight'");
    target.rlLoadRight = (RelativeLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'"), R.id.et_username, "field 'mEtUsername'");
    target.usernameInput = (EditText) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'"), R.id.et_pwd, "field 'mEtPwd'");
    target.pwdInput = (EditText) view;
    // For clickable views the raw View is kept in view, so the listener can be attached to it
    // after the typed field is assigned.
    view = (View) finder.findRequiredView(source, R.id.cb_remember_pwd, "field 'mCbRememberPwd' and method 'onViewClicked'");
    target.rememberPwdBox = (CheckBox) finder.castView(view, R.id.cb_remember_pwd, "field 'mCbRememberPwd'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // calling doClick. Every listener here passes the view to the same onViewClicked, so the id
    // switch there decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cb_service, "field 'mCbService' and method 'onViewClicked'");
    target.serviceBox = (CheckBox) finder.castView(view, R.id.cb_service, "field 'mCbService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_forgot_pwd, "field 'mTvForgotPwd' and method 'onViewClicked'");
    target.forgotPwdText = (TextView) finder.castView(view, R.id.tv_forgot_pwd, "field 'mTvForgotPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_load, "field 'mBtLoad' and method 'onViewClicked'");
    target.loadButton = (Button) finder.castView(view, R.id.bt_load, "field 'mBtLoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_version_name, "field 'mTvVersionName'"), R.id.tv_version_name, "field 'mTvVersionName'");
    target.versionNameText = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onViewClicked'");
    target.kefuText = (TextView) finder.castView(view, R.id.tv_kefu, "field 'tv_kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cb_user_xeiyi, "field 'cb_user_xeiyi' and method 'onViewClicked'");
    // The cast target is TextView, so the layout view with this id may be any TextView subclass,
    // including a checkbox.
    target.userAgreementText = (TextView) finder.castView(view, R.id.cb_user_xeiyi, "field 'cb_user_xeiyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cb_user_yingsi, "field 'cb_user_yingsi' and method 'onViewClicked'");
    target.privacyText = (TextView) finder.castView(view, R.id.cb_user_yingsi, "field 'cb_user_yingsi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned. The click listeners already set on the views are left in
   * place.
   */
  @Override
  public void unbind(T target) {
    target.rlLoadRight = null;
    target.usernameInput = null;
    target.pwdInput = null;
    target.rememberPwdBox = null;
    target.serviceBox = null;
    target.forgotPwdText = null;
    target.loadButton = null;
    target.versionNameText = null;
    target.kefuText = null;
    target.userAgreementText = null;
    target.privacyText = null;
  }
}
