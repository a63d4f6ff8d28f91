/*
 * Wires the collection screen's views to a MyCollectionActivity. The list view and the delete bar
 * are looked up in the source and stored in the activity's fields. The delete bar, the menu icon
 * and the manage label all forward clicks to the one onViewClicked method, which tells them apart
 * by view id. unbind clears the two stored fields but leaves the click listeners attached.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This is a required lookup, so if the layout lacks this id, bind fails with the quoted
        // description instead of leaving the field null.
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_collection_list, "field 'lv_collection_list'"), R.id.lv_collection_list, "field 'lv_collection_list'");
        View view;
        // One lookup serves both the field and the click handler for the delete bar.
        view = (View) finder.findRequiredView(source, R.id.rl_my_collection_del, "field 'rl_my_collection_del' and method 'onViewClicked'");
        target.deleteLayout = (RelativeLayout) finder.castView(view, R.id.rl_my_collection_del, "field 'rl_my_collection_del'");
        // The listener is debounced, so a second tap that follows the first too quickly is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // Only the fields are cleared; the listeners set in bind stay on the views.
        target.listView = null;
        target.deleteLayout = null;
    }
}
