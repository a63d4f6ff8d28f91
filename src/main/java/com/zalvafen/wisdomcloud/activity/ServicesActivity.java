/*
 * Shows the customer-service web page in a WebView. onCreate binds views, adds the activity to
 * MyApplication.activityStack, sets the title, configures the WebView and loads a fixed page. A
 * custom WebViewClient keeps navigation inside the WebView and cancels loading on any certificate
 * error. The back icon closes the screen through requestStoragePermission.
 */
package com.zalvafen.wisdomcloud.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class ServicesActivity extends BaseActivity {
    TextView titleName;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        titleName.setText("天翼客服");
        // webView1 是一个WebView 对象，用来显示网页的
        final WebView webView1 = (WebView) findViewById(R.id.webview_services);
        //设置属性。setJavaScriptEnabled 接口传入true，开启js和html页面的交互。
        WebSettings webSettings = webView1.getSettings();
        // With JavaScript on, pages loaded here may run scripts. File access and built-in zoom are
        // also switched on below.
        webSettings.setJavaScriptEnabled(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        // Setting any WebViewClient makes link taps load inside this WebView instead of being
        // handed to another app.
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView1, SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                // 证书错误时不继续加载
                sslErrorHandler.cancel();
            }
        });
        // 加载链接内容
        webView1.loadUrl("http://www.customer-service.example/oem/zhjtnew/phone_index.html");
    }
    public void requestStoragePermission() {
        finish();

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
