/*
 * Shows one news item in a WebView. onCreate binds views, configures the WebView, picks the title
 * from the item's column id and loads a page built from the item id and the device id. The item is
 * read from MyApplication.newsData, so that field must be set before this activity starts.
 * onResume and onPause forward lifecycle events to the analytics agent and to the WebView.
 */
package com.zalvafen.wisdomcloud.activity.news;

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
import com.zalvafen.wisdomcloud.vip.H5Link;
import com.umeng.analytics.MobclickAgent;

public class NewsDetailedActivity extends BaseActivity{

    WebView webView;
    TextView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        // This is the default title, and it stays when the column id is not 1 to 4; for example, a
        // column id of 7 falls through the switch unchanged.
        titleView.setText("头条消息");
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport combined with overview mode lays the page out at its declared width and
        // then zooms out so it fits the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);
        webView.requestFocus();
        // SSL错误时取消加载
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        switch (MyApplication.newsData.getNewsColumnid()) {
            case 1:
                titleView.setText("头条消息");
                break;
            case 2:
                titleView.setText("我的课堂");
                break;

            case 3:
                titleView.setText("能力提升");
                break;

            case 4:
                titleView.setText("发现好物");
                break;
        }
        // The numeric item id becomes a string by concatenation with an empty string before H5Link
        // builds the URL from it and the device id.
        String url = H5Link.buildNewsUrl(MyApplication.newsData.getNId() + "", MyApplication.deviceId);
        // 加载需要显示的页面
        webView.loadUrl(url);
    }


    /**
     * 点击事件回调
     */
    public void onViewClicked(View view) {
        // Only iv_main_menu is handled, and any other id does nothing.
        switch (view.getId()) {

            case R.id.iv_main_menu:
                finish();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
        try {
            // The null check and the catch stop a failing WebView from breaking the resume; any
            // error is only printed.
            if (webView != null)
                webView.onResume();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
        try {
            if(webView != null)
                webView.onPause();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
