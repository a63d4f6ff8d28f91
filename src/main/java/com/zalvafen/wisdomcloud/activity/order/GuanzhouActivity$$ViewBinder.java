/*
 * Binds the title TextView of a GuanzhouActivity and makes the back view close the screen. bind
 * fetches both views by id and connects the back view's click to requestStoragePermission, and
 * unbind clears the title field.
 */
package com.zalvafen.wisdomcloud.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * target	com.zalvafen.wisdomcloud.activity.order.GuanzhouActivity
 */

public class GuanzhouActivity$$ViewBinder<T extends GuanzhouActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'"), R.id.tv_titlename, "field 'mTvTitlename'");

        // The back view is not stored in a field; only its debounced listener refers to the
        // target.
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.requestStoragePermission();
            }

        });
    }

    @Override
    public void unbind(T target) {

        // Only tvTitle is cleared, since it is the one field bind assigns.
        target.tvTitle = null;
    }
}
