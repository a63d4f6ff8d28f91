/*
 * Opens a remote 3D lighting page in a WebView with full-screen video support. onCreate binds the
 * views, records the activity in the application-wide stack, sets up the WebView, and attaches the
 * chrome and web clients before calling loadUrl, so the first load already runs with them. The
 * inner chrome client moves the page's full-screen view into frameLayout and hides the WebView,
 * and it undoes both on hide while holding the shown view and its callback in between.
 */
package com.zalvafen.wisdomcloud.activity.vr3d;

import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Bundle;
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

/**
 * 灯光类
 */
public class LightingActivity extends BaseActivity {

    WebView webView;
    RelativeLayout frameLayout;
    private MyWebChromeClient chromeClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lighting);
        // webView stays null until this bind call, so it must run before the settings below.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        WebSettings ws = webView.getSettings();
        // The wide viewport and overview mode let the page use its own width and open scaled to
        // fit the screen.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        ws.setSavePassword(false);
        ws.setSaveFormData(true);
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        ws.setDomStorageEnabled(true);
        webView.requestFocus();
        //支持全屏播放视频
        chromeClient = new MyWebChromeClient();
        webView.setWebChromeClient(chromeClient);
        // A certificate error cancels the request, so the page is not shown over a failed secure
        // connection.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书出错时不继续加载
                handler.cancel();
            }
        });
        webView.loadUrl("https://yun.kujiale.com/design/3FO4IQJPPWWN/show");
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

    /**
     * customView doubles as the full-screen flag: it is non-null only between an accepted show and
     * the matching hide.
     */
    class MyWebChromeClient extends WebChromeClient {

        private View customView;
        private CustomViewCallback customViewCallback;

        private MyWebChromeClient() {
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            //判断当前是否全屏,如果是取消全屏
            if (null != this.customView) {
                callback.onCustomViewHidden();
                return;
            }
            //添加一层全屏
            this.customView = view;
            frameLayout.addView(this.customView);
            this.customViewCallback = callback;
            webView.setVisibility(View.GONE);
            //设置横屏播放
            LightingActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is shown again before the null check, so even an unmatched hide leaves
            // the page visible.
            webView.setVisibility(View.VISIBLE);
            if (customView == null) {
                return;
            }
            customView.setVisibility(View.GONE);
            //移除全屏
            frameLayout.removeView(this.customView);

            // Telling the callback the view is gone and clearing customView returns the client to
            // its idle state.
            customViewCallback.onCustomViewHidden();
            customView = null;
            //设置竖屏显示
            LightingActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }
}
