/*
 * Wires the pending-orders activity's layout. bind stores the order ListView, the title text and
 * the extra label on the target, then gives the menu view a debouncing listener that calls
 * target.onViewClicked. unbind clears those three fields. It runs from ButterKnife.bind(this)
 * after setContentView, and findRequiredView fails if any id is missing from the layout.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyWCLDDActivity$$ViewBinder<T extends MyWCLDDActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_order_list, "field 'lv_order_list'");
        target.orderList = (ListView) finder.castView(view, R.id.lv_order_list, "field 'lv_order_list'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.titleText = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, R.id.tv_drz, "field 'tv_drz'");
        target.drzText = (TextView) finder.castView(view, R.id.tv_drz, "field 'tv_drz'");
        // The menu view acts as the back button and is not stored, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.orderList = null;
        target.titleText = null;
        target.drzText = null;
    }
}
