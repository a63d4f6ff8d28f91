/*
 * Binds MyPrepayActivity's views for ButterKnife. It looks up the order list and the count label
 * by id and stores them in the activity's fields. Clicks on the back icon and on the date icon
 * both go to the activity's onViewClicked, which tells them apart by id. unbind clears only the
 * two fields.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyPrepayActivity$$ViewBinder<T extends MyPrepayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so a renamed id breaks at bind time rather than later.
        view = (View) finder.findRequiredView(source, R.id.lv_my_appointment_list, "field 'lv_my_appointment_list'");
        target.listView = (ListView) finder.castView(view, R.id.lv_my_appointment_list, "field 'lv_my_appointment_list'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_wancheng, "field 'tv_order_wancheng'");
        target.orderCountText = (TextView) finder.castView(view, R.id.tv_order_wancheng, "field 'tv_order_wancheng'");
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        // The debouncing listener drops a rapid second click before it reaches the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_mainn_servicer, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.orderCountText = null;
    }
}
