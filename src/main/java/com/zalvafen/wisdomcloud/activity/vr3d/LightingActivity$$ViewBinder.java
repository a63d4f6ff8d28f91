/*
 * Finds the web view and the relative layout in LightingActivity's inflated view tree and stores
 * them in its fields, then nulls both fields on unbind.
 */
package com.zalvafen.wisdomcloud.activity.vr3d;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

public class LightingActivity$$ViewBinder<T extends LightingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing, so the layout
        // must define both wv_lighting and mFrameLayout.
        view = (View) finder.findRequiredView(source, R.id.wv_lighting, "field 'mWvLighting'");
        target.webView = (WebView) finder.castView(view, R.id.wv_lighting, "field 'mWvLighting'");
        view = (View) finder.findRequiredView(source, R.id.mFrameLayout, "field 'mFrameLayout'");
        target.frameLayout = (RelativeLayout) finder.castView(view, R.id.mFrameLayout, "field 'mFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.frameLayout = null;
    }
}
