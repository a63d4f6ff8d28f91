/*
 * Connects GoodsPayAAcitivity's eight view fields to its inflated layout, and routes clicks on the
 * menu icon to the target's onViewClicked. bind finds each view by id, casts it to the field's
 * type and stores it on the target. unbind sets the same fields back to null.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class GoodsPayAAcitivity$$ViewBinder<T extends GoodsPayAAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_goods_order_text, "field 'tv_goods_order_text'");
    target.orderTitleText = (TextView) finder.castView(view, R.id.tv_goods_order_text, "field 'tv_goods_order_text'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_order_text2, "field 'tv_goods_order_text2'");
    target.orderSubtitleText = (TextView) finder.castView(view, R.id.tv_goods_order_text2, "field 'tv_goods_order_text2'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_pay_address, "field 'tv_goods_pay_address'");
    target.addressText = (TextView) finder.castView(view, R.id.tv_goods_pay_address, "field 'tv_goods_pay_address'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_pay_m, "field 'tv_goods_pay_m'");
    target.payHintText = (TextView) finder.castView(view, R.id.tv_goods_pay_m, "field 'tv_goods_pay_m'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_order_price, "field 'tv_goods_order_price'");
    target.orderPriceText = (TextView) finder.castView(view, R.id.tv_goods_order_price, "field 'tv_goods_order_price'");
    view = (View) finder.findRequiredView(source, R.id.iv_goods_order_image, "field 'iv_goods_order_image'");
    target.orderImage = (ImageView) finder.castView(view, R.id.iv_goods_order_image, "field 'iv_goods_order_image'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_order_danwei, "field 'tv_goods_order_danwei'");
    target.unitText = (TextView) finder.castView(view, R.id.tv_goods_order_danwei, "field 'tv_goods_order_danwei'");
    view = (View) finder.findRequiredView(source, R.id.iv_goods_pay_code, "field 'iv_goods_pay_code'");
    target.payCodeImage = (ImageView) finder.castView(view, R.id.iv_goods_pay_code, "field 'iv_goods_pay_code'");
    view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.orderTitleText = null;
    target.orderSubtitleText = null;
    target.addressText = null;
    target.payHintText = null;
    target.orderPriceText = null;
    target.orderImage = null;
    target.unitText = null;
    target.payCodeImage = null;
  }
}
