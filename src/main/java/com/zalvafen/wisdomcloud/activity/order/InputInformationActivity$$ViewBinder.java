/*
 * Binds the views of InputInformationActivity's layout to its fields and sends clicks on three of
 * them to one handler. bind looks up each id in source through the finder, casts the view to the
 * field's widget type and stores it on the target. unbind later clears the same stored fields.
 * bind must run after the layout is set on the activity, since every lookup here is required and
 * fails if the id is absent.
 */
package com.zalvafen.wisdomcloud.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class InputInformationActivity$$ViewBinder<T extends InputInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description string, when the id is missing. castView
    // then checks the view against the expected type, so a mismatch fails at this call rather than
    // at the assignment.
    view = finder.castView((View) finder.findRequiredView(source, R.id.et_input_accounts, "field 'mEtInputAccounts'"), R.id.et_input_accounts, "field 'mEtInputAccounts'");
    target.accountInput = (EditText) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.et_account_type, "field 'mEtAccountType'"), R.id.et_account_type, "field 'mEtAccountType'");
    target.accountTypeInput = (EditText) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.iv_accounts, "field 'mIvAccounts' and method 'onViewClicked'"), R.id.iv_accounts, "field 'mIvAccounts'");
    target.accountsArrow = (ImageView) view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the arrow reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The next button shares onViewClicked with the other clickable views, and the handler tells
    // them apart by view id.
    view = finder.castView((View) finder.findRequiredView(source, R.id.bt_accounts_next, "field 'mBtAccountsNext' and method 'onViewClicked'"), R.id.bt_accounts_next, "field 'mBtAccountsNext'");
    target.nextButton = (Button) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.castView((View) finder.findRequiredView(source, R.id.iv_order_back, "field 'mIvOrderBack'"), R.id.iv_order_back, "field 'mIvOrderBack'");
    target.backImage = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_title, "field 'mTvOrderTitle'"), R.id.tv_order_title, "field 'mTvOrderTitle'");
    target.titleText = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_background_line_ash, "field 'mTvBackgroundLineAsh'"), R.id.tv_background_line_ash, "field 'mTvBackgroundLineAsh'");
    target.ashLineView = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_background_line_yellow, "field 'mTvBackgroundLineYellow'"), R.id.tv_background_line_yellow, "field 'mTvBackgroundLineYellow'");
    target.yellowLineView = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.rl_popup_window_root, "field 'mRlPopupWindowRoot'"), R.id.rl_popup_window_root, "field 'mRlPopupWindowRoot'");
    target.popupRootLayout = (RelativeLayout) view;
    // The back arrow gets only a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_input_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled here; the listeners installed in bind stay on the
    // views.
    target.accountInput = null;
    target.accountTypeInput = null;
    target.accountsArrow = null;
    target.nextButton = null;
    target.backImage = null;
    target.titleText = null;
    target.ashLineView = null;
    target.yellowLineView = null;
    target.popupRootLayout = null;
  }
}
