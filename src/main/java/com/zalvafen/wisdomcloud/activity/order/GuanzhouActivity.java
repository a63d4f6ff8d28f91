/*
 * Shows a web page in the activity_services layout under the title set here. onCreate binds the
 * title, registers the activity on MyApplication.activityStack, configures the WebView and loads
 * the URL from the launching intent's "URL" extra. The back view, wired by
 * GuanzhouActivity$$ViewBinder, closes the screen through requestStoragePermission.
 */
package com.zalvafen.wisdomcloud.activity.order;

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
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class GuanzhouActivity extends BaseActivity {

    TextView tvTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        tvTitle.setText("订购");
        final WebView view = (WebView) this.findViewById(R.id.webview_services);
        WebSettings webSettings = view.getSettings();
        // Wide viewport with overview mode scales the page to the screen width. JavaScript, DOM
        // storage and geolocation are turned on, and form data is saved while passwords are not.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);

        view.requestFocus();

        // The WebViewClient overrides only the certificate-error case; other loads follow the
        // WebView's defaults.
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler
                    handler, SslError error) {
                // pages with certificate errors are not loaded
                handler.cancel();
            }
        });
        String url;
        // The URL comes only from the intent's "URL" extra, so callers must supply it when
        // starting this activity.
        if (getIntent().getStringExtra("URL").equals("")){
            url = "";
        }else{
            url=getIntent().getStringExtra("URL");
        }
        view.loadUrl(url);
    }
    /**
     * Called by the binder's back-view listener; it only finishes the activity.
     */
    public void requestStoragePermission() {
        finish();
    }
    /**
     * These calls report page statistics to the analytics agent, in pairs with onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
