/*
 * Finds the web view and the relative layout in FurnShingActivity's inflated view tree and stores
 * them in its fields, then clears both fields on unbind.
 */
package com.zalvafen.wisdomcloud.activity.vr3d;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

public class FurnShingActivity$$ViewBinder<T extends FurnShingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so the layout
        // must contain both ids; castView fails the same way on a wrong view type.
        view = (View) finder.findRequiredView(source, R.id.webView_furn, "field 'mWebViewFurn'");
        target.webView = (WebView) finder.castView(view, R.id.webView_furn, "field 'mWebViewFurn'");
        view = (View) finder.findRequiredView(source, R.id.mFrameLayout, "field 'mFrameLayout'");
        target.frameLayout = (RelativeLayout) finder.castView(view, R.id.mFrameLayout, "field 'mFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.frameLayout = null;
    }
}
