/*
 * Shows a fixed remote design page in a WebView. onCreate binds the view, turns on JavaScript,
 * file access and built-in zoom, and installs a client that cancels on any SSL error before
 * loading the page. onResume and onPause report session time to the analytics agent.
 */
package com.zalvafen.wisdomcloud.activity.vr3d;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class FamilyActivity extends BaseActivity {

    WebView webView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // Loads the same page as EnvironmentalActivity but sets no WebChromeClient, so page
        // requests for a custom full-screen view get no handling here.
        webView.loadUrl("https://yun.kujiale.com/design/3FO4IQJP62FP/show");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
