/*
 * Finds the single web view in ThreeShowActivity's inflated layout and stores it in the activity's
 * field, then nulls it on unbind.
 */
package com.zalvafen.wisdomcloud.activity.vr3d;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;

public class ThreeShowActivity$$ViewBinder<T extends ThreeShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If webview_three is missing from the layout, this fails with the quoted field
        // description.
        view = (View) finder.findRequiredView(source, R.id.webview_three, "field 'mWebviewThree'");
        target.webView = (WebView) finder.castView(view, R.id.webview_three, "field 'mWebviewThree'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
    }
}
