/*
 * Binds MyLeiJiActivity's views once its layout is set. It stores the amount TextView in the
 * activity's field and puts debounced click listeners on three views. All three listeners forward
 * to the single onViewClicked method, which tells the views apart by id.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyLeiJiActivity$$ViewBinder<T extends MyLeiJiActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception when the id is absent from the layout, instead
        // of returning null; the quoted text only labels that failure message.
        target.tv_jine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jine, "field 'tv_jine'"), R.id.tv_jine, "field 'tv_jine'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a fast double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_home_servicer, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_yingjin, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared here; the click listeners set in bind stay on their views.
        target.tv_jine = null;
    }
}
