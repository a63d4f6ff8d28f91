/*
 * Shows a news article in a web view and lets the user collect it or share it to the WeChat
 * timeline. Article data comes from the shared MyApplication.newsData, which must be set before
 * onCreate: its column id picks the title, and its id with the device id builds the URL kept in
 * url. Clicks go through onViewClicked. Collecting calls the presenter. Sharing posts message 0 to
 * shareHandler, which checks timeline support, sends the page and reports a successful share
 * through the presenter.
 */
package com.zalvafen.wisdomcloud.activity.discover;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zalvafen.wisdomcloud.javabeen.news.NewsJavabean;
import com.zalvafen.wisdomcloud.javabeen.news.NotesDetailJavabean;
import com.zalvafen.wisdomcloud.javabeen.news.NotesListJavabean;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.vip.H5Link;
import com.zalvafen.wisdomcloud.vip.TilitNewI;
import com.zalvafen.wisdomcloud.vip.TilitNewP;
import com.zalvafen.wisdomcloud.vip.TilitNewV;
import com.zalvafen.wisdomcloud.wxapi.WeChatShareUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 发现文章详情
 */
public class DiscoverDetailedActivity extends BaseActivity implements TilitNewV {
    WebView webView;
    TextView titleView;

    private String url;

    private WeChatShareUtil shareUtil;


    /**
     * Collect and share requests go through this presenter with this activity as the first
     * argument; the TilitNewV showResult overloads are where this activity takes results.
     */
    private TilitNewP presenter = new TilitNewI();

    /**
     * Created during field initialization with no Looper, so handleMessage runs on the thread that
     * builds the activity, where it can show toasts.
     */
    private Handler shareHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    boolean send = false;
                    // When the timeline check fails, send stays false. Only the "not supported"
                    // toast is shown then.
                    if (shareUtil.isTimelineSupported()) {
                        String title = MyApplication.newsData.getNewsTitle();
                        String description = MyApplication.newsData.getNewsTitle();
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                        // The boolean that shareWebPage returns decides which toast follows.
                        send = shareUtil.shareWebPage(url, title, bmp, description, 1);
                    } else {
                        ToastUtil.show("手机上微信版本不支持分享到朋友圈");
                        break;
                    }

                    if (!send) {
                        ToastUtil.show("没有检测到微信");
                    } else {
                        ToastUtil.show("分享到微信朋友圈成功！");
                        // Only a successful share is reported, with the news id turned into a
                        // string by concatenation.
                        presenter.loadMyShari(DiscoverDetailedActivity.this, MyApplication.newsData.getNId() + "", MyApplication.deviceId);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detailed);
        ButterKnife.bind(this);
        // Must be set before any share message arrives, since shareHandler uses it without a null
        // check.
        shareUtil=WeChatShareUtil.getInstance(this);
        WebSettings webSettings = webView.getSettings();
        WebSettings.LayoutAlgorithm algorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS;
        webSettings.setLayoutAlgorithm(algorithm);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                // SSL错误时取消加载
                handler.cancel();
            }
        });
        // Column ids 1 to 4 each set a title; any other id leaves the title unchanged.
        switch (MyApplication.newsData.getNewsColumnid()){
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
        // Kept in the field as well as loaded, because the share handler sends this same URL.
        url = H5Link.buildNewsUrl(MyApplication.newsData.getNId()+"", MyApplication.deviceId);
        webView.loadUrl(url);
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.tv_button1:
                //收藏
                presenter.collectNews(this, MyApplication.newsData.getNId()+"", MyApplication.deviceId);
                break;
            case R.id.tv_button2:
                //转发到朋友圈
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        shareHandler.obtainMessage(0).sendToTarget();
                    }
                }).start();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking here pairs with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
        try {
            // Resuming the web view is wrapped in try, so a failure is only printed.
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

    @Override
    public void showResult(NewsJavabean o) {
        // A msg of "0" means a new collect, and any other value means the article was already
        // collected. getMsg must not return null here, or equals throws.
        if (o.getMsg().equals("0")){
            ToastUtil.show("收藏成功！");
        }else {
            ToastUtil.show("亲,该文章已经收藏！");
        }
    }

    @Override
    public void showResult(BeanResulObj o) {
        if (o==null)return;
        o.getData().equals("0");
    }

    @Override
    public void showResult(NotesDetailJavabean o) {

    }

    @Override
    public void showResult(NotesListJavabean o) {

    }
}
