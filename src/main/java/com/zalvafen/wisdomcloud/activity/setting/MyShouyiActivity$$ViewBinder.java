/*
 * Connects MyShouyiActivity to its layout. bind looks up lv_order_list and stores it in orderList,
 * then routes clicks on iv_main_menu to onViewClicked; unbind clears orderList again.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyShouyiActivity$$ViewBinder<T extends MyShouyiActivity> implements ButterKnife.ViewBinder<T> {
    public MyShouyiActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.orderList = finder.castView((View)finder.findRequiredView(source, R.id.lv_order_list, "field 'lv_order_list'"), R.id.lv_order_list, "field 'lv_order_list'");
        View view = (View)finder.findRequiredView(source, R.id.iv_main_menu, "method \'onViewClicked\'");
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.orderList = null;
    }
}
