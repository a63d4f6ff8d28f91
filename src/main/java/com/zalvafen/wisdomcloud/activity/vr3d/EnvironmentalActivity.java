/*
 * Shows a fixed remote design page in a WebView and lets the page switch to a custom full-screen
 * view. onCreate sets the layout, storage, JavaScript and geolocation options and focuses the
 * view. It then installs MyWebChromeClient and a client that cancels on SSL errors, and loads the
 * page. MyWebChromeClient moves a custom view into frameLayout, hides the web view and forces
 * landscape. Hiding reverses these steps and returns to portrait.
 */
package com.zalvafen.wisdomcloud.activity.vr3d;

import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class EnvironmentalActivity extends BaseActivity {

    WebView webView;
    RelativeLayout frameLayout;

    /**
     * Held as a field so one client keeps the custom view state between show and hide.
     */
    private MyWebChromeClient chromeClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);

        WebSettings webSettings = webView.getSettings();
        // 让网页自适应屏幕宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 关闭密码保存功能
        webSettings.setSavePassword(false);
        // 启用表单数据保存功能
        webSettings.setSaveFormData(true);

        // 启用 javascript
        webSettings.setJavaScriptEnabled(true);
        // 启用 Geolocation
        webSettings.setGeolocationEnabled(true);
        // 设置数据库路径
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        // 启用 DOM Storage API
        webSettings.setDomStorageEnabled(true);

        // 自动请求获取焦点
        webView.requestFocus();
        chromeClient = new MyWebChromeClient();
        webView.setWebChromeClient(chromeClient);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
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
    /**
     * Tracks at most one custom view at a time; a non-null customView means the page is showing
     * it.
     */
    class MyWebChromeClient extends WebChromeClient {
        private View customView;
        private CustomViewCallback customViewCallback;

        private MyWebChromeClient() {
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // A second show request while one is active is refused at once by telling its callback
            // the view is hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            customView = view;
            frameLayout.addView(customView);
            customViewCallback = callback;
            // The web view is hidden while the custom view is shown.
            webView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The web view is made visible first, even when no custom view is tracked.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            customView.setVisibility(View.GONE);
            frameLayout.removeView(customView);
            // The callback stored at show time is told the view is gone. The state is then cleared
            // so a later show is accepted.
            customViewCallback.onCustomViewHidden();
            customView = null;
            // Forces portrait, not whatever orientation was in force before the show.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }
}
