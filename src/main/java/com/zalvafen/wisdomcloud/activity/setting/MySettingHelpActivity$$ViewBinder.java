/*
 * Binds MySettingHelpActivity's help image and title label to its fields by id and forwards
 * back-icon clicks to onViewClicked. findRequiredView fails with the quoted description if an id
 * is missing from the layout. unbind nulls both fields, and the click listener stays on the view.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MySettingHelpActivity$$ViewBinder<T extends MySettingHelpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_my_set_help, "field 'iv_my_set_help'");
        target.helpImage = (ImageView) finder.castView(view, R.id.iv_my_set_help, "field 'iv_my_set_help'");
        view = (View) finder.findRequiredView(source, R.id.tv_main_title, "field 'tv_main_title'");
        target.titleText = (TextView) finder.castView(view, R.id.tv_main_title, "field 'tv_main_title'");
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        // The debouncing listener drops a rapid repeat tap, so finish is not requested twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.helpImage = null;
        target.titleText = null;
    }
}
