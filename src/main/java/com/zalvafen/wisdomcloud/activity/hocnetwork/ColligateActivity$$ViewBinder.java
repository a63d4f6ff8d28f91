/*
 * Connects ColligateActivity's view fields to its layout. bind looks up each id in source through
 * the Finder, casts the view to the field's type and stores it on the target. Five views get click
 * listeners that forward to target.onViewClicked: three of them also have fields, and iv_back and
 * bt_close have none. unbind undoes only the field part by nulling all sixteen fields. bind must
 * run before the activity reads any of these fields.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by ColligateActivity so the binder can write the activity's package-private fields
 * and call onViewClicked, for that class and for any subclass.
 */
public class ColligateActivity$$ViewBinder<T extends ColligateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field is assigned from the view found just
    // before it.
    View view;
    // findRequiredView fails the whole bind when the id is absent from source, and castView fails
    // when the view has another type. The quoted text is used only to describe the field in that
    // error.
    view = (View) finder.findRequiredView(source, R.id.iv_house, "field 'mIvHouse'");
    target.ivHouse = (ImageView) finder.castView(view, R.id.iv_house, "field 'mIvHouse'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_Apartment, "field 'mTvApartment'");
    target.tvApartment = (TextView) finder.castView(view, R.id.tv_Apartment, "field 'mTvApartment'");
    view = (View) finder.findRequiredView(source, R.id.videoview_pince, "field 'mVideoviewPince'");
    target.videoView = (VideoView) finder.castView(view, R.id.videoview_pince, "field 'mVideoviewPince'");
    view = (View) finder.findRequiredView(source, R.id.rl_image_root, "field 'mRlImageRoot'");
    target.rlImageRoot = (RelativeLayout) finder.castView(view, R.id.rl_image_root, "field 'mRlImageRoot'");
    view = (View) finder.findRequiredView(source, R.id.tv_pad_assessment, "field 'tv_pad_assessment'");
    target.tvPadAssessment = (TextView) finder.castView(view, R.id.tv_pad_assessment, "field 'tv_pad_assessment'");
    // bt_pad_pay is both stored and clickable, so its lookup description names the field and the
    // method.
    view = (View) finder.findRequiredView(source, R.id.bt_pad_pay, "field 'bt_pad_pay' and method 'onViewClicked'");
    target.btPadPay = (Button) finder.castView(view, R.id.bt_pad_pay, "field 'bt_pad_pay'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still pending, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can reach it. Every listener routes to the
        // single onViewClicked, which tells the views apart by id.
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_yhj_zje, "field 'tv_yhj_zje'");
    target.tvTotalPrice = (TextView) finder.castView(view, R.id.tv_yhj_zje, "field 'tv_yhj_zje'");
    view = (View) finder.findRequiredView(source, R.id.tv_yhj_zsl, "field 'tv_yhj_zsl'");
    target.tvTotalCount = (TextView) finder.castView(view, R.id.tv_yhj_zsl, "field 'tv_yhj_zsl'");
    view = (View) finder.findRequiredView(source, R.id.rl_yhj_hejilan, "field 'rl_yhj_hejilan'");
    target.rlTotal = (RelativeLayout) finder.castView(view, R.id.rl_yhj_hejilan, "field 'rl_yhj_hejilan'");
    view = (View) finder.findRequiredView(source, R.id.rl_yhj_shoushi, "field 'rl_yhj_shoushi'");
    target.rlShoushi = (RelativeLayout) finder.castView(view, R.id.rl_yhj_shoushi, "field 'rl_yhj_shoushi'");
    view = (View) finder.findRequiredView(source, R.id.iv_yhj_shoushi, "field 'iv_yhj_shoushi'");
    target.ivShoushi = (ImageView) finder.castView(view, R.id.iv_yhj_shoushi, "field 'iv_yhj_shoushi'");
    view = (View) finder.findRequiredView(source, R.id.rl_house_shebei, "field 'rl_house_shebei' and method 'onViewClicked'");
    target.rlHouseShebei = (RelativeLayout) finder.castView(view, R.id.rl_house_shebei, "field 'rl_house_shebei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.recyclerview_package_list, "field 'mRecyclerviewPackageList'");
    target.packageRecycler = (RecyclerView) finder.castView(view, R.id.recyclerview_package_list, "field 'mRecyclerviewPackageList'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview_shebei_list, "field 'mRecyclerviewShebeiList'");
    target.equipmentRecycler = (RecyclerView) finder.castView(view, R.id.recyclerview_shebei_list, "field 'mRecyclerviewShebeiList'");
    view = (View) finder.findRequiredView(source, R.id.iv_house_shebei, "field 'iv_house_shebei' and method 'onViewClicked'");
    target.ivHouseShebei = (ImageView) finder.castView(view, R.id.iv_house_shebei, "field 'iv_house_shebei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back and bt_close are looked up only to attach listeners, and no field keeps a reference
    // to them.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bt_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls each bound field so the activity drops its view references. The click listeners set in
   * bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.ivHouse = null;
    target.tvName = null;
    target.tvApartment = null;
    target.videoView = null;
    target.rlImageRoot = null;
    target.tvPadAssessment = null;
    target.btPadPay = null;
    target.tvTotalPrice = null;
    target.tvTotalCount = null;
    target.rlTotal = null;
    target.rlShoushi = null;
    target.ivShoushi = null;
    target.rlHouseShebei = null;
    target.packageRecycler = null;
    target.equipmentRecycler = null;
    target.ivHouseShebei = null;
  }
}
