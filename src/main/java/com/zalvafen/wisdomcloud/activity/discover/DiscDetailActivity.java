/*
 * Shows a study-circle page in a web view. onCreate binds the views with Butter Knife, hides the
 * bottom toolbar, configures the web settings, sets a fixed title and loads the page that H5Link
 * builds from the "Id" intent extra and the shared device id. The menu icon is the only click that
 * acts, closing the screen. The lifecycle methods report to Umeng analytics and pause or resume
 * the web view.
 */
package com.zalvafen.wisdomcloud.activity.discover;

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
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.vip.H5Link;
import com.umeng.analytics.MobclickAgent;

public class DiscDetailActivity extends BaseActivity {

    WebView webView;
    TextView titleView;
    LinearLayout bottomToolBar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detailed);
        // Binding must follow setContentView, because the binder finds the views in the inflated
        // layout; until this call webView and the other fields are null.
        ButterKnife.bind(this);
        bottomToolBar.setVisibility(View.GONE);

        WebSettings webSettings = webView.getSettings();
        WebSettings.LayoutAlgorithm algorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS;
        webSettings.setLayoutAlgorithm(algorithm);
        // A wide viewport with overview mode lets the page use its own viewport width and open
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        // JavaScript and DOM storage are enabled so the page's scripts and web storage work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                // 证书错误时取消加载
                handler.cancel();
            }
        });


            titleView.setText("学习详情");
            // If the launching intent has no "Id" extra, null is passed to the URL builder.
            String url = H5Link.buildStudyCircleUrl(getIntent().getStringExtra("Id"), MyApplication.deviceId);

        webView.loadUrl(url);
    }

    /**
     * Gets clicks from the menu icon and both buttons, but only the menu icon does anything,
     * finishing the activity.
     */
    public void onViewClicked(View view) {
        if (view.getId()== R.id.iv_main_menu){
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try {
            // WebView.onResume restarts what onPause paused; any exception is printed and ignored.
            if (this.webView != null) {
                this.webView.onResume();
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
            if (this.webView != null) {
                this.webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
