/*
 * Shows a remote 3D display page in a WebView with JavaScript and zoom enabled, and picks the page
 * from the province stored in MyApplication. It has no full-screen video handling.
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

/**
 * 展示类
 */
public class ThreeShowActivity extends BaseActivity {

    WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_threeshow);
        // Binding fills webView, so it must run before getSettings.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setAllowFileAccess(true);
        s.setBuiltInZoomControls(true);   //把全局的缩放功能打开
        // A certificate error cancels the load instead of going on.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书出错时不继续加载
                handler.cancel();
            }
        });
        // Calling equals on the literal keeps a null provinceCode from throwing and sends it to
        // the else branch; only an exact match of the fixed region string loads the first page.
        if ("新疆".equals(MyApplication.provinceCode)) {
            webView.loadUrl("https://yun.kujiale.com/design/3FO4MI22DA8F/show");
        } else {
            webView.loadUrl("https://yun.kujiale.com/design/3FO4IQJPSLJG/show");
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
