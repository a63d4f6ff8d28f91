/*
 * Shows a goods-exchange detail page in a web view and lets the user redeem that good. onCreate
 * binds views, adds the activity to the application's activity stack and configures the web view.
 * It then loads a link built from the good id in MyApplication.exchangeGoodsData and the device
 * id, so that shared data must be set before this screen opens. The second button asks the
 * presenter to exchange the good, and the presenter answers through onExchangeResult with a toast.
 * Resume and pause are forwarded to the analytics agent and to the web view.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.goldidea.BeanResulObj;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeGoodsDetailJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeGoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeRecodeJavabean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.vip.ExchangeGoodsI;
import com.zalvafen.wisdomcloud.vip.ExchangeGoodsP;
import com.zalvafen.wisdomcloud.vip.ExchangeGoodsV;
import com.zalvafen.wisdomcloud.vip.H5Link;
import com.zalvafen.wisdomcloud.wxapi.WeChatShareUtil;
import com.umeng.analytics.MobclickAgent;

public class MyExchangeDetailedActivity extends BaseActivity implements ExchangeGoodsV {

    WebView webView;
    TextView titleView;
    /**
     * Exchange presenter. It is handed this activity, and its results arrive through the
     * ExchangeGoodsV callbacks implemented below.
     */
    private ExchangeGoodsP presenter = new ExchangeGoodsI();

    private WeChatShareUtil shareUtil;
    /**
     * Detail link assigned in onCreate from the good id and the device id.
     */
    private String url ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_exchange_detailed);
        // Must come after setContentView so the bound views exist, and before webView is used on
        // the next lines.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        shareUtil = WeChatShareUtil.getInstance(this);

        //webview 配置
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport together with overview mode makes the page lay out at its own width and
        // then zoom out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        // enable navigator.geolocation
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setDomStorageEnabled(true);
        webView.requestFocus();

        // 证书错误时取消加载
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding, so a page with a
                // bad certificate is not shown.
                handler.cancel();
            }
        });

        //获取链接
        url= H5Link.buildExtDetailUrl(MyApplication.exchangeGoodsData.getGoodId()+"",MyApplication.deviceId);
        webView.loadUrl(url);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //菜单
            case R.id.iv_main_menu:

                // The menu icon acts as back and closes only this screen.
                finish();

                break;
            //兑换
            case R.id.tv_button2:

                // Sends the good id and its score as strings, plus the device id. The outcome
                // comes back later in onExchangeResult, not from this call.
                presenter.exchangeGoods(this,MyApplication.exchangeGoodsData.getGoodId()+"",MyApplication.exchangeGoodsData.getGoodScore()+"",MyApplication.deviceId);

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Web view errors are printed and swallowed, so resume still completes after the analytics
        // call.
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
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //================================================================
    //接口入口
    //================================================================
    @Override
    public void onExchangeResult(BeanResulObj data) {
        // A data value of "0" counts as success and shows the server's message. Any other value,
        // for example "1", shows the fixed not-enough-points text.
        if(data.getData().equals("0")) {
            ToastUtil.show(data.getMessage());
        }else{
            ToastUtil.show("你的积分还不够哦，要继续加油啊！");
        }
    }

    /**
     * The list, records and detail callbacks are not used on this screen and do nothing.
     */
    @Override
    public void onExchangeGoodsList(ExchangeGoodsListJavabean data) {

    }

    @Override
    public void onExchangeRecords(ExchangeRecodeJavabean data) {

    }

    @Override
    public void onExchangeGoodsDetail(ExchangeGoodsDetailJavabean data) {

    }
}
