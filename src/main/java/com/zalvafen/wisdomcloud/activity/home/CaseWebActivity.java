/*
 * Shows one case as a web page. The binder supplies the web view and the title; onCreate
 * configures the web view, sets the title from the NAME extra and loads the URL extra that
 * CaseActivity's list passes in. The menu icon finishes the activity, and resume and pause are
 * reported to the Umeng analytics agent.
 */
package com.zalvafen.wisdomcloud.activity.home;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class CaseWebActivity extends BaseActivity {
    WebView webView;
    TextView titleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caseweb);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        WebSettings settings = webView.getSettings();

        // JavaScript is enabled for the page, while file access and access from file URLs are
        // turned off, so a loaded page cannot read local files through this web view.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(true);

        // Installing a client also keeps link navigation inside this web view instead of handing
        // it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时取消加载
                handler.cancel();
            }
        });
        // getStringExtra returns null when the extra is absent, and the title then shows empty.
        titleText.setText(getIntent().getStringExtra("NAME"));
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
