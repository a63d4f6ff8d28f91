/*
 * Wires NewsActivity's views after its layout is set. It looks up the title text view and stores
 * it in the activity's titleView field, and it routes clicks on the back image to
 * requestStoragePermission, which closes the screen. findRequiredView fails if an id is missing
 * from the layout, and unbind clears the stored field.
 */
package com.zalvafen.wisdomcloud.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class NewsActivity$$ViewBinder<T extends com.zalvafen.wisdomcloud.activity.news.NewsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_titlename, "field 'mTvTitlename'");
        activity.titleView = (TextView) finder.castView(view, R.id.tv_titlename, "field 'mTvTitlename'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.requestStoragePermission();
            }
        });
    }

    @Override
    public void unbind(T activity) {
        activity.titleView = null;
    }
}
