/*
 * Shows the page whose address arrives in the photoClickUrl intent extra, in a WebView with
 * JavaScript, file access and zoom controls enabled. Loads that hit certificate errors are
 * cancelled, the back button finishes the activity, and resume and pause are reported to
 * MobclickAgent.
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

/*
 * 在首页展示的banner，点击后加载详情页面
 */
public class BannerClickActivity extends BaseActivity {
    WebView webView;
    TextView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_click);
        // Binding must follow setContentView so the generated binder can find
        // webview_banner_click, tv_titlename and iv_back.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        String photoUrl = getIntent().getStringExtra("photoClickUrl");
        //加载获得点击后跳转的页面
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);//允许执行JS
        webSetting.setAllowFileAccess(true);//允许调用文件
        webSetting.setBuiltInZoomControls(true);//显示缩放控件
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时不继续加载
                handler.cancel();
            }
        });
        webView.loadUrl(photoUrl);
    }

    //返回按钮直接finish
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call, so analytics sees each period the screen is in front.
        MobclickAgent.onResume(this);

    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
