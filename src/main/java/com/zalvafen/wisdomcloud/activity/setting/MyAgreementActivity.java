/*
 * Displays a bundled HTML page in a WebView with JavaScript, file access and zoom controls turned
 * on. The activity closes when the menu icon is clicked.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class MyAgreementActivity extends BaseActivity {

    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_agreement);
        // webView is set only by this bind, so every settings call below must come after it.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // 设置出现缩放工具
        webView.getSettings().setBuiltInZoomControls(true);

        // With this client set, page loads stay inside this WebView. On any certificate error the
        // handler is cancelled, so that load stops instead of going on.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webView.loadUrl("file:///android_asset/www/userservice.html");// 加载本地html文件
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The menu icon is the only view bound to this method, so this is the only case.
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
