/*
 * Wires GoodsDetailedActivity's layout to its fields and click handling. bind looks up each view
 * by resource id, casts it to the field's type, stores it on the target, and gives the clickable
 * views a listener that forwards to target.onViewClicked. unbind clears the stored fields.
 * ButterKnife runs bind when the activity calls ButterKnife.bind(this) in onCreate, so none of
 * these fields can be used before that call.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.wheel.ScrollWebView;

import butterknife.internal.DebouncingOnClickListener;

/**
 * T can be GoodsDetailedActivity or a subclass. The binder writes the target's fields directly, so
 * those fields must be non-private and in this package.
 */
public class GoodsDetailedActivity$$ViewBinder<T extends GoodsDetailedActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The steps run in a fixed sequence, one view at a time. If any id is missing from the
     * inflated layout, binding stops at that view with an exception, and the fields after it are
     * left unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each value is consumed by the castView or
        // setOnClickListener call right after it is fetched.
        View view;
        // findRequiredView fails on a missing id instead of returning null. The quoted text is
        // only the description used in that error. castView likewise names the same description if
        // the view is not a ScrollWebView.
        view = (View) finder.findRequiredView(source, R.id.wv_goodsdt_single, "field 'mWebView'");
        target.webView = (ScrollWebView) finder.castView(view, R.id.wv_goodsdt_single, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, R.id.tv_main_title, "field 'tv_main_title'");
        target.mainTitle = (TextView) finder.castView(view, R.id.tv_main_title, "field 'tv_main_title'");
        view = (View) finder.findRequiredView(source, R.id.mFrameLayout, "field 'mFrameLayout'");
        target.frameLayout = (RelativeLayout) finder.castView(view, R.id.mFrameLayout, "field 'mFrameLayout'");
        // The description names both a field and a method because this view is stored in buyButton
        // and also gets a click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_goods_single_dinggou, "field 'tv_goods_single_dinggou' and method 'onViewClicked'");
        target.buyButton = (TextView) finder.castView(view, R.id.tv_goods_single_dinggou, "field 'tv_goods_single_dinggou'");
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it. A quick double tap therefore reaches onViewClicked only once per frame,
        // across all of these buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener calls the same target method, which tells the buttons apart by
                // view.getId(). A new clickable id needs a matching case there, or its taps do
                // nothing.
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_goods_single_bar, "field 'll_goods_single_bar'");
        target.barLayout = (LinearLayout) finder.castView(view, R.id.ll_goods_single_bar, "field 'll_goods_single_bar'");
        view = (View) finder.findRequiredView(source, R.id.iv_tuijian1, "field 'iv_tuijian1'");
        target.recommendDot1 = (ImageView) finder.castView(view, R.id.iv_tuijian1, "field 'iv_tuijian1'");
        view = (View) finder.findRequiredView(source, R.id.iv_tuijian2, "field 'iv_tuijian2'");
        target.recommendDot2 = (ImageView) finder.castView(view, R.id.iv_tuijian2, "field 'iv_tuijian2'");
        view = (View) finder.findRequiredView(source, R.id.iv_tuijian3, "field 'iv_tuijian3'");
        target.recommendDot3 = (ImageView) finder.castView(view, R.id.iv_tuijian3, "field 'iv_tuijian3'");
        view = (View) finder.findRequiredView(source, R.id.recyclerview_tuijian, "field 'recyclerview_tuijian'");
        target.recommendList = (RecyclerView) finder.castView(view, R.id.recyclerview_tuijian, "field 'recyclerview_tuijian'");
        view = (View) finder.findRequiredView(source, R.id.ll_goods_tuijian, "field 'll_goods_tuijian'");
        target.recommendLayout = (LinearLayout) finder.castView(view, R.id.ll_goods_tuijian, "field 'll_goods_tuijian'");
        view = (View) finder.findRequiredView(source, R.id.iv_tuijian_close, "field 'iv_tuijian_close' and method 'onViewClicked'");
        target.recommendCloseButton = (ImageView) finder.castView(view, R.id.iv_tuijian_close, "field 'iv_tuijian_close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_tuijian_open, "field 'iv_tuijian_open' and method 'onViewClicked'");
        target.recommendOpenButton = (ImageView) finder.castView(view, R.id.iv_tuijian_open, "field 'iv_tuijian_open'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // payLayout is both stored and clickable. Tapping it reaches the rl_goods_qd case, which
        // hides it again.
        view = (View) finder.findRequiredView(source, R.id.rl_goods_qd, "field 'rl_goods_qd' and method 'onViewClicked'");
        target.payLayout = (RelativeLayout) finder.castView(view, R.id.rl_goods_qd, "field 'rl_goods_qd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_goods_tuiguang, "field 'rl_goods_tuiguang'");
        target.promoteLayout = (RelativeLayout) finder.castView(view, R.id.rl_goods_tuiguang, "field 'rl_goods_tuiguang'");
        view = (View) finder.findRequiredView(source, R.id.tv_goods_b, "field 'tv_goods_b'");
        target.brokerageText = (TextView) finder.castView(view, R.id.tv_goods_b, "field 'tv_goods_b'");
        view = (View) finder.findRequiredView(source, R.id.iv_goods_xin, "field 'iv_goods_xin'");
        target.favoriteIcon = (ImageView) finder.castView(view, R.id.iv_goods_xin, "field 'iv_goods_xin'");
        // From here on the views are only given listeners and are not stored. The activity has no
        // field for them, so unbind has nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.ll_tuiguang_quxiao, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_goods_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_goods_py, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_goods_pyq, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_goods_xin, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_goods_qian, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_goods_single_tuiguang, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * unbind nulls only the sixteen stored fields. The click listeners stay attached to their
     * views, so after this call a tap could still reach onViewClicked and hit a null field.
     */
    @Override
    public void unbind(T target) {
        target.webView = null;
        target.mainTitle = null;
        target.frameLayout = null;
        target.buyButton = null;
        target.barLayout = null;
        target.recommendDot1 = null;
        target.recommendDot2 = null;
        target.recommendDot3 = null;
        target.recommendList = null;
        target.recommendLayout = null;
        target.recommendCloseButton = null;
        target.recommendOpenButton = null;
        target.payLayout = null;
        target.promoteLayout = null;
        target.brokerageText = null;
        target.favoriteIcon = null;
    }
}
