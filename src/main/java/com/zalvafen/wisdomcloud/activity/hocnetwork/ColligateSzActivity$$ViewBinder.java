/*
 * Copies views from an inflated layout into a ColligateSzActivity and wires its click handlers.
 * bind looks up each view by id in source through the Finder and casts it to the field's type. It
 * then writes the view into the target's non-private field of the same purpose. Seven of the ids
 * get a debounced click listener, and every one of them forwards to the single
 * onViewClicked(View), which switches on the view id. unbind nulls every field set in bind but
 * leaves the listeners on the views.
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
 * The type bound T extends ColligateSzActivity lets the same binder fill the fields of the
 * activity or of any subclass of it.
 */
public class ColligateSzActivity$$ViewBinder<T extends ColligateSzActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs from ButterKnife.bind(this) in the activity's onCreate, right after setContentView, so
     * every id looked up here must be in that layout. findRequiredView throws when an id is
     * absent, so a layout without any one of these ids fails at startup rather than leaving a null
     * field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes a description such as "field 'mIvHouse'". ButterKnife puts it in the
        // exception message when the view is missing or castView finds the wrong widget type, so
        // that text should follow the field if it is renamed.
        target.mIvHouse = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_house, "field 'mIvHouse'"), R.id.iv_house, "field 'mIvHouse'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvApartment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_Apartment, "field 'mTvApartment'"), R.id.tv_Apartment, "field 'mTvApartment'");

        target.mVideoviewPince = (VideoView) finder.castView((View) finder.findRequiredView(source, R.id.videoview_pince, "field 'mVideoviewPince'"), R.id.videoview_pince, "field 'mVideoviewPince'");

        target.mRlImageRoot = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_image_root, "field 'mRlImageRoot'"), R.id.rl_image_root, "field 'mRlImageRoot'");
        target.tv_pad_assessment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pad_assessment, "field 'tv_pad_assessment'"), R.id.tv_pad_assessment, "field 'tv_pad_assessment'");

        // One local holds each view that needs both a field and a listener, so the same lookup
        // result is cast into the field and then given the click handler.
        View view;
        // The description names both the field and the method, because this one lookup serves both
        // bindings.
        view = (View) finder.findRequiredView(source, R.id.bt_pad_pay, "field 'bt_pad_pay' and method 'onViewClicked'");
        target.bt_pad_pay = (Button) finder.castView(view, R.id.bt_pad_pay, "field 'bt_pad_pay'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread
        // re-enables it. doClick therefore runs once per tap burst, and the activity's pay handler
        // is not started twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tv_yhj_zje = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yhj_zje, "field 'tv_yhj_zje'"), R.id.tv_yhj_zje, "field 'tv_yhj_zje'");
        target.tv_yhj_zsl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yhj_zsl, "field 'tv_yhj_zsl'"), R.id.tv_yhj_zsl, "field 'tv_yhj_zsl'");
        target.rl_yhj_hejilan = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_yhj_hejilan, "field 'rl_yhj_hejilan'"), R.id.rl_yhj_hejilan, "field 'rl_yhj_hejilan'");

        target.rl_yhj_shoushi = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_yhj_shoushi, "field 'rl_yhj_shoushi'"), R.id.rl_yhj_shoushi, "field 'rl_yhj_shoushi'");
        target.iv_yhj_shoushi = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_yhj_shoushi, "field 'iv_yhj_shoushi'"), R.id.iv_yhj_shoushi, "field 'iv_yhj_shoushi'");

        // Clicks on this panel also reach onViewClicked, but its switch has no case for this id,
        // so they end in the default branch and change nothing.
        view = (View) finder.findRequiredView(source, R.id.rl_house_shebei, "field 'rl_house_shebei' and method 'onViewClicked'");
        target.rl_house_shebei = (RelativeLayout) finder.castView(view, R.id.rl_house_shebei, "field 'rl_house_shebei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The icon and the close button bound further down show and hide the panel stored in
        // rl_house_shebei, so both fields must be set before either can be clicked.
        view = (View) finder.findRequiredView(source, R.id.iv_house_shebei, "field 'iv_house_shebei' and method 'onViewClicked'");
        target.iv_house_shebei = (ImageView) finder.castView(view, R.id.iv_house_shebei, "field 'iv_house_shebei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The field name and the id differ: mRecyclerviewPro is filled from the id
        // recyclerview_pro1, and the "_sb" recycler is a separate view.
        target.mRecyclerviewPro = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_pro1, "field 'mRecyclerviewPro'"), R.id.recyclerview_pro1, "field 'mRecyclerviewPro'");
        target.proDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pro_desc, "field 'proDesc'"), R.id.pro_desc, "field 'proDesc'");
        target.orderProName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_ProName, "field 'orderProName'"), R.id.order_ProName, "field 'orderProName'");
        target.ivPro = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pro, "field 'ivPro'"), R.id.iv_pro, "field 'ivPro'");
        target.ivProNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pro_num, "field 'ivProNum'"), R.id.iv_pro_num, "field 'ivProNum'");
        target.iv_pro_servernum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pro_servernum, "field 'iv_pro_servernum'"), R.id.iv_pro_servernum, "field 'iv_pro_servernum'");


        // This second group, ending in "_sb", holds the views of the extra-plan panel: its own
        // list, name, description, image and counters, plus the shared count and step views
        // proOddNum, proAdd and proSub.
        target.recyclerview_pro1_sb = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_pro1_sb, "field 'recyclerview_pro1_sb'"), R.id.recyclerview_pro1_sb, "field 'recyclerview_pro1_sb'");
        target.pro_desc_sb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pro_desc_sb, "field 'pro_desc_sb'"), R.id.pro_desc_sb, "field 'pro_desc_sb'");
        target.order_ProName_sb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_ProName_sb, "field 'order_ProName_sb'"), R.id.order_ProName_sb, "field 'order_ProName_sb'");
        target.iv_pro_sb = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pro_sb, "field 'iv_pro_sb'"), R.id.iv_pro_sb, "field 'iv_pro_sb'");
        target.iv_pro_num_sb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pro_num_sb, "field 'iv_pro_num_sb'"), R.id.iv_pro_num_sb, "field 'iv_pro_num_sb'");
        target.proOddNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pro_odd_num, "field 'proOddNum'"), R.id.pro_odd_num, "field 'proOddNum'");
        target.proAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pro_add, "field 'proAdd'"), R.id.pro_add, "field 'proAdd'");
        target.proSub = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pro_sub, "field 'proSub'"), R.id.pro_sub, "field 'proSub'");
        target.iv_pro_servernum_sb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pro_servernum_sb, "field 'iv_pro_servernum_sb'"), R.id.iv_pro_servernum_sb, "field 'iv_pro_servernum_sb'");


        // Back, close, add and subtract are bound only for clicks. The activity keeps no field for
        // them, so the description names just the method, and unbind has nothing to clear for
        // them.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Add and subtract both route to onViewClicked. That method lets add act only once an
        // extra plan is chosen, and lets subtract act only while the shown count is above zero.
        view = (View) finder.findRequiredView(source, R.id.iv_pro_add, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_pro_sub, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls each field that bind assigned, so the activity no longer holds the views after
     * unbinding. Calling any handler that touches these fields afterwards would throw
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.mIvHouse = null;
        target.mTvName = null;
        target.mTvApartment = null;
        target.mVideoviewPince = null;
        target.mRlImageRoot = null;
        target.tv_pad_assessment = null;
        target.bt_pad_pay = null;
        target.tv_yhj_zje = null;
        target.tv_yhj_zsl = null;
        target.rl_yhj_hejilan = null;
        target.rl_yhj_shoushi = null;
        target.iv_yhj_shoushi = null;
        target.rl_house_shebei = null;
        target.iv_house_shebei = null;
        target.mRecyclerviewPro = null;
        target.proDesc = null;
        target.orderProName = null;
        target.ivPro = null;
        target.ivProNum = null;
        target.iv_pro_servernum = null;


        target.recyclerview_pro1_sb = null;
        target.pro_desc_sb = null;
        target.order_ProName_sb = null;
        target.iv_pro_sb = null;
        target.iv_pro_num_sb = null;
        target.proOddNum = null;
        target.proAdd = null;
        target.proSub = null;
        target.iv_pro_servernum_sb = null;


    }
}
