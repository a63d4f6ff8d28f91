/*
 * Shows a payment screen for the order left in MyApplication.currentOrder and polls the server
 * until that order is paid. onCreate copies the order's details into the text views, then moves
 * the order to the front of MyApplication.orderList as unpaid. It then loads a QR-code page in the
 * WebView and creates the presenter. When the page first finishes loading without error, the
 * WebChromeClient builds the request values and asks the presenter for the payment status.
 * onPayResult either marks the first orderList entry paid, or waits five seconds and asks again
 * until onDestroy nulls the presenter.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.presenter.PackagePayPresenter;
import com.zalvafen.wisdomcloud.presenter.PackagePayPresenterImpl;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.PackagePayView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodsXJPayAcitivity extends BaseActivity implements PackagePayView {
    TextView accountText;
    TextView addressText;
    TextView packageNameText;
    TextView  amountText;
    TextView buyerNameText;
    ImageView payCodeImage;
    WebView webView;
    ProgressBar progressBar;
    RelativeLayout successLayout;
    RelativeLayout payDialogLayout;

    /**
     * Set by either error callback and never reset, so once a load fails every later completed
     * load only shows the failure toast.
     */
    private boolean loadFailed = false;
    private PackagePayPresenter presenter;
    /**
     * Makes the request values get built and the first status check get sent only on the first
     * successful 100% progress.
     */
    private boolean firstLoad = true;
    /**
     * Built once on first load and reused by every retry in onPayResult, so each poll sends the
     * same time, sign, device id and order number.
     */
    private String orderTime;
    private String sign;
    private String userId;
    private String payOrderNo;

    private GoodsOrder goodsOrder = new GoodsOrder();
    /**
     * Two fixed decimals, e.g. 12.5 is formatted as "12.50" and shown as ¥12.50.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_pay_xj);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        // Must run while currentOrder is still set, because the block below nulls it; after that
        // the order is reachable only as orderList.get(0), which the first poll reads.
        requestLocationPermission();
        if (MyApplication.currentOrder != null){
            MyApplication.currentOrder.setOrderIsPay("未支付");
            MyApplication.currentOrder.setOrderTime(System.currentTimeMillis());
            // Prepending keeps this order at index 0, which both the first poll and onPayResult
            // rely on.
            MyApplication.orderList.add(0, MyApplication.currentOrder);
            SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isClickOrderInformation", false);
            editor.commit();
            MyApplication.currentOrder = null;
        }
        requestStoragePermission();
        initLists();
    }

    /**
     * Configures the WebView and starts loading the QR-code page; the callbacks below switch
     * between spinner and page and send the first payment check.
     */
    private void requestStoragePermission() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView.getSettings().setSupportZoom(false);//支持缩放
        webView.getSettings().setBuiltInZoomControls(false);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 means the load has finished; any lower value hides the page and
                // shows the progress bar instead.
                if(newProgress == 100){
                    if (loadFailed){
                        ToastUtil.show("网络原因，获取二维码失败");
                    }else {
                        webView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        if (firstLoad){
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            orderTime = sdf.format(new Date());
                            sign = Utils.md5(StringUtil.clientIdentifier + orderTime);
                            userId = MyApplication.deviceId;
                            payOrderNo = MyApplication.orderList.get(0).getPay_order_no();
                            // If presenter is null at this point, firstLoad is still cleared
                            // below, so no status check is ever sent from this screen.
                            if (presenter != null){
                                presenter.checkPaymentStatus(GoodsXJPayAcitivity.this, orderTime, sign, userId, payOrderNo);
                            }
                            firstLoad = false;
                        }
                    }
                }else {
                    webView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title containing "error" in any letter case counts as a failed load.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")){
                    loadFailed = true;
                }
            }
        });
        webView.loadUrl("http://store.example:8081/xjwt_webapp/UniformPayController/getPayErweiMa.do?" + MyApplication.userCity);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
            }
        });
    }

    private void initLists() {
        presenter = new PackagePayPresenterImpl();
    }

    /**
     * Fills the text views from currentOrder and does nothing when it is null, leaving the
     * layout's own text.
     */
    private void requestLocationPermission() {
        if (MyApplication.currentOrder == null) {
            return;
        }
        packageNameText.setText(MyApplication.currentOrder.getPackpageName());
        amountText.setText("¥" + priceFormat.format(MyApplication.currentOrder.getSetMealAmount()));
        buyerNameText.setText(MyApplication.currentOrder.getBuyerName());
        accountText.setText(MyApplication.currentOrder.getBuyerAccount());
        addressText.setText(MyApplication.currentOrder.getBuyerAddress());
    }

    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.iv_goods_pay_delete:
                successLayout.setVisibility(View.GONE);
                // Finishes every stacked activity except HomeAcitivity, matched by comparing class
                // name strings, then empties the stack, so HomeAcitivity stays open but is no
                // longer tracked there.
                for (BaseActivity aty:MyApplication.activityStack){
                    if (!aty.getClass().toString().equals(HomeAcitivity.class.toString())){
                        aty.finish();
                    }
                }
                MyApplication.activityStack.clear();
                break;
        }
    }

    @Override
    public void onOrderCreated(boolean createOrderSuccess, String result) {

    }

    /**
     * Called by the presenter with each status result, and the UI work is posted to the main
     * thread. On failure the five-second sleep runs on the thread that delivered the result, then
     * a new thread sends the next check, so each unpaid answer leads to at most one more request.
     */
    @Override
    public void onPayResult(boolean isSuccess, final String message) {
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(message);
            }
        });
        if (isSuccess){
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("已支付");
                    // Marks the order prepended in onCreate as paid, which holds only while
                    // orderList's first entry is still that order.
                    MyApplication.orderList.get(0).setOrderIsPay("已支付");
                    successLayout.setVisibility(View.VISIBLE);
                }
            });
        }else {
            // not paid yet: ask again after five seconds
            SystemClock.sleep(5000);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null){
                        presenter.checkPaymentStatus(GoodsXJPayAcitivity.this, orderTime, sign, userId, payOrderNo);
                    }
                }
            }).start();
        }
    }

    /**
     * Nulling the presenter makes the next retry thread skip its check, which ends the polling
     * loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null){
            presenter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public class GoodsOrder{

    }
}
