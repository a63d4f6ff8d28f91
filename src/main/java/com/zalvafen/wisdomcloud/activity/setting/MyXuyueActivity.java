/*
 * Opens the URL passed in the "URL" intent extra in a WebView under a fixed title, with the bottom
 * toolbar hidden. onCreate configures the WebView, focuses it and installs a client that cancels
 * loads with certificate errors. onResume and onPause forward to both the analytics agent and the
 * WebView.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class MyXuyueActivity extends BaseActivity {

    WebView webView;
    TextView titleText;
    LinearLayout bottomToolBar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detailed);
        ButterKnife.bind(this);

        bottomToolBar.setVisibility(View.GONE);

        WebSettings settings = webView.getSettings();
        // A wide view port with overview mode scales pages to the screen width, and JavaScript,
        // DOM storage and geolocation are enabled for the page's scripts.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setDomStorageEnabled(true);
        // 增加获取手势焦点，输入

        webView.requestFocus();
        // Only SSL errors are overridden; other navigation keeps WebViewClient's default of
        // loading inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // 证书错误时取消加载
                handler.cancel();
            }
        });

        titleText.setText("申请签约");
        String stringExtra = getIntent().getStringExtra("URL");
        webView.loadUrl(stringExtra);
    }

    /**
     * Only the menu view finishes the activity, and clicks from the two button views bound by the
     * ViewBinder match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                this.finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);    //统计时长
        // Resuming the WebView restarts the processing that onPause suspended. Any exception is
        // printed and ignored, so the lifecycle call still completes.
        try {
            if (webView != null) {
                webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        try {
            if(webView!=null){
                webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
