/*
 * Binds ServicesActivity's title TextView through ButterKnife, stopping if tv_titlename is
 * missing, and gives the back icon a debounced click listener that calls requestStoragePermission
 * on the target. unbind nulls titleName.
 */
package com.zalvafen.wisdomcloud.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class ServicesActivity$$ViewBinder<T extends ServicesActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        target.titleName = finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        // Debouncing drops repeat clicks that arrive before the next frame.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.requestStoragePermission();
            }
        });
    }

    @Override public void unbind(T target) {
        target.titleName = null;
    }
}
