/*
 * Connects a DiscFragment to views in its inflated layout: bind looks up each required view by
 * resource id, casts it to the field's type and stores it on the target. It then gives the two tab
 * containers debounced click listeners that both call onTabClicked. unbind clears the six view
 * fields again.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class DiscFragment$$ViewBinder<T extends DiscFragment> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description if the id is absent from source, and
		// castView reports the same description if the view has another type; each field below
		// repeats this pair.
		view = (View) finder.findRequiredView(source, R.id.lv_sucai_list, "field 'lv_sucai_list'");
		target.sucaiList = (RecyclerView) finder.castView(view, R.id.lv_sucai_list, "field 'lv_sucai_list'");
		view = (View) finder.findRequiredView(source, R.id.lv_xuexi_list, "field 'lv_xuexi_list'");
		target.xuexiList = (RecyclerView) finder.castView(view, R.id.lv_xuexi_list, "field 'lv_xuexi_list'");
		view = (View) finder.findRequiredView(source, R.id.tv_integral_xuexi, "field 'tv_integral_xuexi'");
		target.xuexiTab = (TextView) finder.castView(view, R.id.tv_integral_xuexi, "field 'tv_integral_xuexi'");
		view = (View) finder.findRequiredView(source, R.id.tv_integral_sucai, "field 'tv_integral_sucai'");
		target.sucaiTab = (TextView) finder.castView(view, R.id.tv_integral_sucai, "field 'tv_integral_sucai'");
		view = (View) finder.findRequiredView(source, R.id.ll_xuexi, "field 'll_xuexi'");
		target.xuexiLayout = (LinearLayout) finder.castView(view, R.id.ll_xuexi, "field 'll_xuexi'");
		view = (View) finder.findRequiredView(source, R.id.ll_sucai, "field 'll_sucai'");
		target.sucaiLayout = (LinearLayout) finder.castView(view, R.id.ll_sucai, "field 'll_sucai'");
		// Both tab containers share one handler, and onTabClicked tells them apart by the clicked
		// view's id; DebouncingOnClickListener drops rapid repeated clicks.
		view = (View) finder.findRequiredView(source, R.id.ll_integral_sucai, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onTabClicked(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_integral_xuexi, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onTabClicked(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the view fields are cleared; the click listeners stay on the views.
		target.sucaiList = null;
		target.xuexiList = null;
		target.xuexiTab = null;
		target.sucaiTab = null;
		target.xuexiLayout = null;
		target.sucaiLayout = null;
	}
}
