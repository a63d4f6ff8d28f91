/*
 * Binds TileNewsListActivity's back image and news list view into its fields and routes clicks on
 * the back image to onViewClicked, and unbind nulls both fields. A lookup fails if its id is
 * missing from the layout.
 */
package com.zalvafen.wisdomcloud.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class TileNewsListActivity$$ViewBinder<T extends TileNewsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
        View view;
        // One lookup serves both the backButton field and the click listener, which is why the
        // description names both.
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "field 'mBack' and method 'onViewClicked'");
        activity.backButton = (ImageView) finder.castView(view, R.id.iv_main_menu, "field 'mBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lv_news_list, "field 'mListView'");
        activity.newsListView = (ListView) finder.castView(view, R.id.lv_news_list, "field 'mListView'");
    }

    @Override
    public void unbind(T activity) {
        activity.backButton = null;
        activity.newsListView = null;
    }
}
