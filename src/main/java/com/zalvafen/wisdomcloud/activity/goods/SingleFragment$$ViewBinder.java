/*
 * Binds SingleFragment's goods grid, search button layout and search text field from the inflated
 * view, and unbind nulls the three fields. The search layout is looked up once and used both for
 * its field and for a debounced click listener. That listener forwards to onSearchClick, which
 * checks the view id before searching.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class SingleFragment$$ViewBinder<T extends SingleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_quarters, "field 'mRecyclerViewQuarters'"), R.id.recyclerview_quarters, "field 'mRecyclerViewQuarters'");
        // One lookup serves both bindings, so the description names both the field and the method
        // for the error message if the id is missing.
        View view = (View) finder.findRequiredView(source, R.id.rl_goods_search, "field 'rl_goods_search' and method 'onViewClicked'");
        target.searchLayout = (RelativeLayout) finder.castView(view, R.id.rl_goods_search, "field 'rl_goods_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSearchClick(clicked);
            }
        });
        target.searchEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_goods_search, "field 'et_goods_search'"), R.id.et_goods_search, "field 'et_goods_search'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.searchLayout = null;
        target.searchEdit = null;
    }
}
