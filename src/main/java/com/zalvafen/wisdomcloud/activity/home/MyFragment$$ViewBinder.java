/*
 * Binds MyFragment's layout to its fields and click handling. bind looks up each view by id in
 * source, casts it to the field's type and stores it on the target. For clickable ids it also
 * attaches a listener that forwards the tap to target.handleClick. The three views that are both
 * stored and clickable (sign-in row, income row, expense toggle image) are looked up once through
 * the local view variable. unbind clears every stored field, while the listeners stay attached to
 * the views. Because all listeners call the same method, handleClick has to tell the views apart
 * by id.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The fields it assigns are package-private in MyFragment, and this class sits in the same
 * package, which is what allows the direct field writes; T lets a subclass of MyFragment reuse the
 * same bindings.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each view that needs a listener, so the same lookup result can be cast into a field
    // and also receive setOnClickListener.
    View view;
    // In these plain field bindings the quoted description is used only in error messages, so it
    // need not match the Java field name.
    target.accountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_account, "field 'tv_my_account'"), R.id.tv_my_account, "field 'tv_my_account'");
    target.orgNameText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_local, "field 'tv_my_local'"), R.id.tv_my_local, "field 'tv_my_local'");
    // The lookup uses the R id tv_my_jifeng1; the differing name in the description only affects
    // error text.
    target.scoreText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_jifeng1, "field 'tv_my_jifeng'"), R.id.tv_my_jifeng1, "field 'tv_my_jifeng'");
    target.extractableAmountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_danliang, "field 'tv_my_danliang'"), R.id.tv_my_danliang, "field 'tv_my_danliang'");
    target.thisAmountText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_jine, "field 'tv_my_jine'"), R.id.tv_my_jine, "field 'tv_my_jine'");
    target.allIncomeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_shouyi, "field 'tv_my_shouyi'"), R.id.tv_my_shouyi, "field 'tv_my_shouyi'");
    target.signInText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_qiandao, "field 'tv_my_qiandao'"), R.id.tv_my_qiandao, "field 'tv_my_qiandao'");
    target.signInIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_my_qiandao_ioc, "field 'iv_my_qiandao_ioc'"), R.id.iv_my_qiandao_ioc, "field 'iv_my_qiandao_ioc'");
    // Sign-in row: kept in signInLayout so MyFragment can disable it, and made clickable.
    view = (View) finder.findRequiredView(source, R.id.ll_my_qiandao, "field 'll_my_qiandao' and method 'onViewClicked'");
    target.signInLayout = (LinearLayout) finder.castView(view, R.id.ll_my_qiandao, "field 'll_my_qiandao'");
    // DebouncingOnClickListener drops taps that arrive in quick succession and passes the first
    // one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.handleClick(view);
      }
    });
    // Income row: kept as a RelativeLayout field and also routed to handleClick.
    view = (View) finder.findRequiredView(source, R.id.ll_my_shouyi, "field 'll_my_shouyi' and method 'onViewClicked'");
    target.incomeLayout = (RelativeLayout) finder.castView(view, R.id.ll_my_shouyi, "field 'll_my_shouyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.handleClick(view);
      }
    });
    target.withdrawableText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yhj_dv_xiangqing, "field 'tv_yhj_dv_xiangqing'"), R.id.tv_yhj_dv_xiangqing, "field 'tv_yhj_dv_xiangqing'");
    // Expense toggle image: stored because handleClick swaps its icon, and clickable because
    // tapping it flips the setting.
    view = (View) finder.findRequiredView(source, R.id.iv_my_set_yuying, "field 'mIvMedio' and method 'onViewClicked'");
    target.showExpImage = (ImageView) finder.castView(view, R.id.iv_my_set_yuying, "field 'mIvMedio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.handleClick(view);
      }
    });
    target.showExpText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_set_swt, "field 'tv_my_set_swt'"), R.id.tv_my_set_swt, "field 'tv_my_set_swt'");
    // These four order-count badges are filled in by MyFragment.loadOrderTotal.
    target.pendingPayBadge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_d_fu, "field 'tv_d_fu'"), R.id.tv_d_fu, "field 'tv_d_fu'");
    target.pendingShipBadge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_d_shou, "field 'tv_d_shou'"), R.id.tv_d_shou, "field 'tv_d_shou'");
    target.completedBadge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_d_ywc, "field 'tv_d_ywc'"), R.id.tv_d_ywc, "field 'tv_d_ywc'");
    target.allOrdersBadge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
    // From here on, each view is bound only for clicks; no field keeps it, so unbind has nothing
    // to clear for it.
    view = (View) finder.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_tixian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_order_1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_order_2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_order_3, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_order_4, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_order_5, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_my_exit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_mainn_servicer, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_my_level, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_my_collection, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_my_ext, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_my_ordersearch, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_my_prepayorder, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_my_score, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_my_set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_my_xiaoshou, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
    // tv_test gets a listener too, but handleClick has no case for its id, so a tap on it does
    // nothing.
    view = (View) finder.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.handleClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.accountText = null;
    target.orgNameText = null;
    target.scoreText = null;
    target.extractableAmountText = null;
    target.thisAmountText = null;
    target.allIncomeText = null;
    target.signInText = null;
    target.signInIcon = null;
    target.signInLayout = null;
    target.incomeLayout = null;
    target.withdrawableText = null;
    target.showExpImage = null;
    target.showExpText = null;
    target.pendingPayBadge = null;
    target.pendingShipBadge = null;
    target.completedBadge = null;
    target.allOrdersBadge = null;
  }
}
