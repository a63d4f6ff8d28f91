/*
 * Binds GoodsAcitivity's two tab labels and its view pager to fields. Clicks on both tabs and on
 * the menu icon go to onViewClicked through debouncing listeners. unbind clears the three fields
 * but leaves the listeners attached.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 自动生成的Butterknife 代码 - 请勿手动修改
 */
public class GoodsAcitivity$$ViewBinder<T extends GoodsAcitivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each tab view is looked up once and used both as a field and as a click source. The
        // description names both uses, so the error raised for a missing id says what needed it.
        view = finder.findRequiredView(source, R.id.tv_goods_gift, "field 'tv_goods_gift' and method 'onViewClicked'");
        target.giftTab = finder.castView(view, R.id.tv_goods_gift, "field 'tv_goods_gift'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_goods_single, "field 'tv_goods_single' and method 'onViewClicked'");
        target.singleTab = finder.castView(view, R.id.tv_goods_single, "field 'tv_goods_single'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pager is bound only as a field; GoodsAcitivity sets its page-change listener itself.
        view = finder.findRequiredView(source, R.id.myViewPager, "field 'vp'");
        target.viewPager = finder.castView(view, R.id.myViewPager, "field 'vp'");
        // The menu icon gets a click listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.giftTab = null;
        target.singleTab = null;
        target.viewPager = null;
    }
}
