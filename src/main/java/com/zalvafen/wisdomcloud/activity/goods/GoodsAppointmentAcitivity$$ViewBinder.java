/*
 * Connects GoodsAppointmentAcitivity's view fields and its click handling to the inflated layout.
 * bind finds each view by id through the Finder, casts it to the field's type and stores it on the
 * target. The appointment button, the code button and the menu icon all forward clicks to the one
 * target.onViewClicked, which tells them apart by view id. unbind later sets the same ten fields
 * back to null.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class GoodsAppointmentAcitivity$$ViewBinder<T extends GoodsAppointmentAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_goods_appointment_text, "field 'tv_goods_appointment_text'");
    target.titleText = (TextView) finder.castView(view, R.id.tv_goods_appointment_text, "field 'tv_goods_appointment_text'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_appointment_text2, "field 'tv_goods_appointment_text2'");
    target.subtitleText = (TextView) finder.castView(view, R.id.tv_goods_appointment_text2, "field 'tv_goods_appointment_text2'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_appointment_price, "field 'tv_goods_appointment_price'");
    target.priceText = (TextView) finder.castView(view, R.id.tv_goods_appointment_price, "field 'tv_goods_appointment_price'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_appointment_text3, "field 'tv_goods_appointment_text3'");
    target.descriptionText = (TextView) finder.castView(view, R.id.tv_goods_appointment_text3, "field 'tv_goods_appointment_text3'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_appointment_yuyue, "field 'tv_goods_appointment_yuyue' and method 'onViewClicked'");
    target.appointButton = (TextView) finder.castView(view, R.id.tv_goods_appointment_yuyue, "field 'tv_goods_appointment_yuyue'");
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap does not submit the appointment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This listener goes through the same onViewClicked as the appointment button, and the handler
    // checks the view id to pick the SMS branch.
    view = (View) finder.findRequiredView(source, R.id.bt_forgot_get_code, "field 'mBtForgotGetCode' and method 'onViewClicked'");
    target.getCodeButton = (Button) finder.castView(view, R.id.bt_forgot_get_code, "field 'mBtForgotGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_goods_appointment_image, "field 'iv_goods_appointment_image'");
    target.goodsImage = (ImageView) finder.castView(view, R.id.iv_goods_appointment_image, "field 'iv_goods_appointment_image'");
    view = (View) finder.findRequiredView(source, R.id.et_goods_apppintment_photo, "field 'et_goods_apppintment_photo'");
    target.phoneInput = (EditText) finder.castView(view, R.id.et_goods_apppintment_photo, "field 'et_goods_apppintment_photo'");
    view = (View) finder.findRequiredView(source, R.id.et_goods_apppintment_code, "field 'et_goods_apppintment_code'");
    target.codeInput = (EditText) finder.castView(view, R.id.et_goods_apppintment_code, "field 'et_goods_apppintment_code'");
    view = (View) finder.findRequiredView(source, R.id.et_goods_apppintment_user, "field 'et_goods_apppintment_user'");
    target.userInput = (EditText) finder.castView(view, R.id.et_goods_apppintment_user, "field 'et_goods_apppintment_user'");
    // The menu icon gets only a listener and no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.subtitleText = null;
    target.priceText = null;
    target.descriptionText = null;
    target.appointButton = null;
    target.getCodeButton = null;
    target.goodsImage = null;
    target.phoneInput = null;
    target.codeInput = null;
    target.userInput = null;
  }
}
