/*
 * Connects MyExchangeActivity to its layout. The goods recycler view is stored in the activity's
 * recyclerView field. The menu icon and the manage label both send debounced clicks to
 * onViewClicked, which tells them apart by id. unbind clears only the recycler view field.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyExchangeActivity$$ViewBinder<T extends MyExchangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This is a required lookup; the quoted description appears only in the error raised when
        // the id is missing from the layout.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_quarters, "field 'mRecyclerViewQuarters'"), R.id.recyclerview_quarters, "field 'mRecyclerViewQuarters'");
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_main_manage, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind remain on their views.
        target.recyclerView = null;
    }
}
