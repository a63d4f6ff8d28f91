/*
 * Looks up each required view of a GoodsPayAcitivity by resource id and casts it into the matching
 * target field. It also wires clicks on the menu icon to target.onViewClicked. unbind clears those
 * fields again.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class GoodsPayAcitivity$$ViewBinder<T extends GoodsPayAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the given description, if the id is absent from the bound
    // layout, so every id here must exist there.
    view = finder.findRequiredView(source, R.id.tv_goods_pay_account, "field 'tv_goods_pay_account'");
    target.accountView = finder.castView(view, R.id.tv_goods_pay_account, "field 'tv_goods_pay_account'");
    view = finder.findRequiredView(source, R.id.tv_goods_pay_address, "field 'tv_goods_pay_address'");
    target.addressView = finder.castView(view, R.id.tv_goods_pay_address, "field 'tv_goods_pay_address'");
    view = finder.findRequiredView(source, R.id.tv_goods_pay_jine, "field 'tv_goods_pay_jine'");
    // The tv_goods_pay_jine view goes into productNameView and tv_goods_pay_m into amountView, so
    // the id names do not match the field names.
    target.productNameView = finder.castView(view, R.id.tv_goods_pay_jine, "field 'tv_goods_pay_jine'");
    view = finder.findRequiredView(source, R.id.tv_goods_pay_m, "field 'tv_goods_pay_m'");
    target.amountView = finder.castView(view, R.id.tv_goods_pay_m, "field 'tv_goods_pay_m'");
    view = finder.findRequiredView(source, R.id.tv_goods_pay_user, "field 'tv_goods_pay_user'");
    target.userView = finder.castView(view, R.id.tv_goods_pay_user, "field 'tv_goods_pay_user'");
    view = finder.findRequiredView(source, R.id.iv_goods_pay_code, "field 'iv_goods_pay_code'");
    target.qrCodeView = finder.castView(view, R.id.iv_goods_pay_code, "field 'iv_goods_pay_code'");
    // The menu icon gets only a listener and no field; DebouncingOnClickListener filters rapid
    // repeat clicks before calling onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {@Override public void doClick(View view) {target.onViewClicked(view);}});
  }

  /**
   * Nulls only the six view fields; the click listener set in bind stays attached to the menu
   * view.
   */
  @Override public void unbind(T target) {
    target.accountView = null;
    target.addressView = null;
    target.productNameView = null;
    target.amountView = null;
    target.userView = null;
    target.qrCodeView = null;
  }
}
