/*
 * Binds MyMessgeActivity's message list view to its field and routes taps on the menu icon to
 * onViewClicked. unbind clears only the list field; the click listener stays on its view.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

public class MyMessgeActivity$$ViewBinder<T extends MyMessgeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The lookup fails with an exception if the list id is missing. The field must be set
        // before a presenter result arrives, because showResult sets its adapter.
        target.messageList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_message_list, "field 'lv_message_list'"), R.id.lv_message_list, "field 'lv_message_list'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.messageList = null;
    }
}
