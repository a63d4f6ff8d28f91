/*
 * Connects the goods order layout to GoodsOrderAcitivity through ButterKnife's Finder. bind looks
 * up each required view by id, casts it to the type of the matching activity field and stores it.
 * Five of the views (pay button, menu icon, minus and plus buttons, reservation text) also get a
 * debounced click listener that forwards to the activity's single onViewClicked handler, which
 * tells them apart by view id. unbind clears the view fields again and leaves the click listeners
 * on the views.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class GoodsOrderAcitivity$$ViewBinder<T extends GoodsOrderAcitivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * with an exception quoting the description string. The view variable is reused for every
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_order_text, "field 'tv_goods_order_text'");
    target.tvGoodsOrderText = finder.castView(view, R.id.tv_goods_order_text, "field 'tv_goods_order_text'");
    view = finder.findRequiredView(source, R.id.tv_goods_order_text2, "field 'tv_goods_order_text2'");
    target.tvGoodsOrderText2 = finder.castView(view, R.id.tv_goods_order_text2, "field 'tv_goods_order_text2'");
    view = finder.findRequiredView(source, R.id.tv_goods_order_num, "field 'tv_goods_order_num'");
    target.tvGoodsOrderNum = finder.castView(view, R.id.tv_goods_order_num, "field 'tv_goods_order_num'");
    view = finder.findRequiredView(source, R.id.tv_goods_order_zhekou, "field 'tv_goods_order_zhekou'");
    // From here on, layout ids and field names differ (the discount id feeds discountText, for
    // example), so renaming either side means editing both the id and the assignment.
    target.discountText = finder.castView(view, R.id.tv_goods_order_zhekou, "field 'tv_goods_order_zhekou'");
    view = finder.findRequiredView(source, R.id.tv_goods_order_zongjine, "field 'tv_goods_order_zongjine'");
    target.totalPriceText = finder.castView(view, R.id.tv_goods_order_zongjine, "field 'tv_goods_order_zongjine'");
    view = finder.findRequiredView(source, R.id.tv_goods_order_zongshuliang, "field 'tv_goods_order_zongshuliang'");
    target.totalCountText = finder.castView(view, R.id.tv_goods_order_zongshuliang, "field 'tv_goods_order_zongshuliang'");
    view = finder.findRequiredView(source, R.id.tv_goods_order_price, "field 'tv_goods_order_price'");
    target.priceText = finder.castView(view, R.id.tv_goods_order_price, "field 'tv_goods_order_price'");
    view = finder.findRequiredView(source, R.id.iv_goods_order_image, "field 'iv_goods_order_image'");
    target.goodsImage = finder.castView(view, R.id.iv_goods_order_image, "field 'iv_goods_order_image'");
    view = finder.findRequiredView(source, R.id.tv_goods_order_danwei, "field 'tv_goods_order_danwei'");
    target.unitText = finder.castView(view, R.id.tv_goods_order_danwei, "field 'tv_goods_order_danwei'");
    view = finder.findRequiredView(source, R.id.et_goods_order_phone, "field 'et_goods_order_phone'");
    target.phoneEdit = finder.castView(view, R.id.et_goods_order_phone, "field 'et_goods_order_phone'");
    // The pay view is both stored as payButton and given a click listener, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_goods_order_pay, "field 'tv_goods_order_pay' and method 'onViewClicked'");
    target.payButton = finder.castView(view, R.id.tv_goods_order_pay, "field 'tv_goods_order_pay'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, which
    // limits double taps on pay before the activity disables the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar_package_pay, "field 'progress_bar_package_pay'");
    target.progressBar = finder.castView(view, R.id.progress_bar_package_pay, "field 'progress_bar_package_pay'");
    // From here on the views are looked up only to attach listeners and are not kept in fields.
    view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_goods_order_jian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_goods_order_jia, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_order_yuyue, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the view fields are cleared; listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvGoodsOrderText = null;
    target.tvGoodsOrderText2 = null;
    target.tvGoodsOrderNum = null;
    target.discountText = null;
    target.totalPriceText = null;
    target.totalCountText = null;
    target.priceText = null;
    target.goodsImage = null;
    target.unitText = null;
    target.phoneEdit = null;
    target.payButton = null;
    target.progressBar = null;
  }
}
