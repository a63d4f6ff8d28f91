/*
 * Connects the SingleDetailedActivity layout to that activity's fields. bind finds each required
 * view by id, casts it to the field's type and stores it on the target. It also attaches debounced
 * click listeners to five views, and all of them call the target's single onViewClicked, which
 * tells them apart by view id. Two of those clickable views, the menu icon and the promote button,
 * get only a listener and no field. unbind clears the twelve fields but leaves the listeners on
 * the views.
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

public class SingleDetailedActivity$$ViewBinder<T extends SingleDetailedActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given description when the id is not found in the
		// source, so every id here must exist in the layout that bind runs against.
		view = finder.findRequiredView(source, R.id.wv_goods_single, "field 'mWebView'");
		// castView checks the found view against the field's declared type, here the
		// ScrollWebView, and reports the same description on a mismatch.
		target.webView = finder.castView(view, R.id.wv_goods_single, "field 'mWebView'");
		view = finder.findRequiredView(source, R.id.tv_main_title, "field 'tv_main_title'");
		target.titleView = finder.castView(view, R.id.tv_main_title, "field 'tv_main_title'");
		view = finder.findRequiredView(source, R.id.mFrameLayout, "field 'mFrameLayout'");
		target.frameLayout = finder.castView(view, R.id.mFrameLayout, "field 'mFrameLayout'");
		view = finder.findRequiredView(source, R.id.tv_goods_single_dinggou, "field 'tv_goods_single_dinggou' and method 'onViewClicked'");
		target.buyButton = finder.castView(view, R.id.tv_goods_single_dinggou, "field 'tv_goods_single_dinggou'");
		// The debouncing listener ignores further clicks until its posted re-enable runs, so a
		// quick double tap on the buy button calls onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_goods_single_bar, "field 'll_goods_single_bar'");
		target.barLayout = finder.castView(view, R.id.ll_goods_single_bar, "field 'll_goods_single_bar'");
		view = finder.findRequiredView(source, R.id.iv_tuijian1, "field 'iv_tuijian1'");
		target.dot1 = finder.castView(view, R.id.iv_tuijian1, "field 'iv_tuijian1'");
		view = finder.findRequiredView(source, R.id.iv_tuijian2, "field 'iv_tuijian2'");
		target.dot2 = finder.castView(view, R.id.iv_tuijian2, "field 'iv_tuijian2'");
		view = finder.findRequiredView(source, R.id.iv_tuijian3, "field 'iv_tuijian3'");
		target.dot3 = finder.castView(view, R.id.iv_tuijian3, "field 'iv_tuijian3'");
		view = finder.findRequiredView(source, R.id.recyclerview_tuijian, "field 'recyclerview_tuijian'");
		target.recommendRecycler = finder.castView(view, R.id.recyclerview_tuijian, "field 'recyclerview_tuijian'");
		view = finder.findRequiredView(source, R.id.ll_goods_tuijian, "field 'll_goods_tuijian'");
		target.recommendLayout = finder.castView(view, R.id.ll_goods_tuijian, "field 'll_goods_tuijian'");
		view = finder.findRequiredView(source, R.id.iv_tuijian_close, "field 'iv_tuijian_close' and method 'onViewClicked'");
		target.closeButton = finder.castView(view, R.id.iv_tuijian_close, "field 'iv_tuijian_close'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_tuijian_open, "field 'iv_tuijian_open' and method 'onViewClicked'");
		target.openButton = finder.castView(view, R.id.iv_tuijian_open, "field 'iv_tuijian_open'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_goods_single_tuiguang, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are nulled; each listener still holds the final target it captured, so
		// the activity stays reachable from these views for as long as they exist.
		target.webView = null;
		target.titleView = null;
		target.frameLayout = null;
		target.buyButton = null;
		target.barLayout = null;
		target.dot1 = null;
		target.dot2 = null;
		target.dot3 = null;
		target.recommendRecycler = null;
		target.recommendLayout = null;
		target.closeButton = null;
		target.openButton = null;
	}
}
