/*
 * Binds ExtensionActivity's views for ButterKnife. bind looks up the web view and the title text
 * by id and stores them in the target's fields. It also routes clicks on three ids to
 * onViewClicked. unbind clears the two fields so the activity no longer holds those views.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

import butterknife.internal.DebouncingOnClickListener;

/**
* 自动生成的Butterknife 代码 - 请勿手动修改
*/
public class ExtensionActivity$$ViewBinder<T extends ExtensionActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error carrying this description if the id is not in the
        // inflated layout, so every id used here must exist in goods_extension_activity.
        view = finder.findRequiredView(source, R.id.wv_activity, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.wv_activity, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.tv_main_manage, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_main_manage, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.iv_main_menu, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_goods_single_tuiguang, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_goods_single_dinggou, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the two fields are cleared here; the three click listeners stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mWebView = null;
        target.tv_title = null;
    }
}
