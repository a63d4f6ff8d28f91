/*
 * Shows a payment QR code page in a WebView for one order from the shared order list, then asks a
 * presenter about that order's payment status until it is reported paid. onCreate binds the views,
 * creates the presenter and sets up the page. The chrome client switches between spinner and
 * WebView as the load progresses. On the first complete load without an error, it builds a
 * time-stamped md5 signature and starts checkPaymentStatus. The presenter answers through
 * onPayResult, which either shows the paid layout and marks the order, or waits five seconds and
 * asks again on a new thread with the same stored values.
 */
package com.zalvafen.wisdomcloud.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.MainActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.presenter.PackagePayPresenter;
import com.zalvafen.wisdomcloud.presenter.PackagePayPresenterImpl;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.PackagePayView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PackagePayActivity extends BaseActivity implements PackagePayView {

    /**
     * These fields are filled by PackagePayActivity$$ViewBinder, so they must stay non-private for
     * it to assign them; after its unbind they are null.
     */
    ImageView ivOrderBack;
    TextView tvOrderTitle;
    RelativeLayout rlOrderRoot;
    TextView tvPackagePayMoney;
    LinearLayout llPackagePayRoot;
    TextView tvBackgroundLineAsh;
    LinearLayout llPackagePaidButtonRoot;
    RelativeLayout rlPackagePaidRoot;
    WebView webViewPay;
    ProgressBar progressBarPackagePay;

    /**
     * Created in initLists before the page starts loading, because the progress callback calls it;
     * set to null in onDestroy so retry threads stop asking.
     */
    private PackagePayPresenter presenter;
    /**
     * Set by an error page title or by onReceivedError; nothing resets it, so every later complete
     * load only shows the failure toast.
     */
    private boolean loadFailed = false;
    /**
     * Progress can reach 100 more than once, for example when shouldOverrideUrlLoading loads a new
     * page, and this flag makes polling start only on the first time.
     */
    private boolean firstLoad = true;
    /**
     * These four values are captured once on the first load and reused for every status poll, so
     * each retry sends the same timestamp and signature.
     */
    private String orderTime;
    private String orderSign;
    private String appId;
    private String payOrderNo;
    /**
     * Always two decimals: 99.5 formats as "99.50" before the price text is cut at the dot.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_pay);
        ButterKnife.bind(this);
        initLists();
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        // JavaScript is enabled for the pay page; the wide viewport with overview mode fits the
        // page to the screen width, and zoom is turned off.
        webViewPay.getSettings().setJavaScriptEnabled(true);
        webViewPay.getSettings().setDefaultTextEncodingName("UTF-8");
        webViewPay.getSettings().setUseWideViewPort(true);
        webViewPay.getSettings().setLoadWithOverviewMode(true);
        webViewPay.getSettings().setSupportZoom(false);
        webViewPay.getSettings().setBuiltInZoomControls(false);
        webViewPay.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 the WebView is hidden and the bar shown; at 100 the outcome depends on
                // whether loadFailed was set during the load.
                if (newProgress == 100) {
                    if (loadFailed) {
                        ToastUtil.show("网络原因，获取二维码失败");
                    } else {
                        webViewPay.setVisibility(View.VISIBLE);
                        progressBarPackagePay.setVisibility(View.GONE);
                        // once the QR code page has loaded, start checking the payment status
                        if (firstLoad) {
                            SimpleDateFormat orderTimeSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            orderTime = orderTimeSDF.format(new Date());
                            // The signature is the md5 of clientIdentifier followed directly by
                            // the time string formatted just above.
                            orderSign = Utils.md5(StringUtil.clientIdentifier + orderTime);
                            appId = MyApplication.deviceId;
                            int shownIndex = getIntent().getIntExtra("payIndex", -1);
                            // A missing extra gives -1, which falls back to order 0; an empty
                            // orderList makes get throw here.
                            payOrderNo = MyApplication.orderList.get(shownIndex > -1 ? shownIndex : 0).getPay_order_no();
                            if (presenter != null) {
                                presenter.checkPaymentStatus(PackagePayActivity.this, orderTime, orderSign, appId, payOrderNo);
                            }
                            firstLoad = false;
                        }
                    }
                } else {
                    webViewPay.setVisibility(View.GONE);
                    progressBarPackagePay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    // Any title containing "error" in any letter case counts as a failed load; for
                    // example, a page titled "404 Error" sets the flag.
                    if (title.toLowerCase().contains("error")) {
                        loadFailed = true;
                    }
                }
            }
        });
        // The query string is the raw userCity value placed directly after the "?".
        webViewPay.loadUrl("http://shop.example:8081/xjwt_webapp/UniformPayController/getPayErweiMa.do?" + MyApplication.userCity);
        webViewPay.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens in this same WebView, and returning true tells the WebView that
                // the app has handled the navigation itself.
                webViewPay.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Marks the load as failed, so when progress reaches 100 the toast is shown and no
                // status polling starts.
                loadFailed = true;
            }
        });
        getIntent().getStringExtra("url");
        // Registers this screen in the shared stack, so the back-to-main button can finish it
        // together with the others.
        MyApplication.activityStack.add(this);
        tvOrderTitle.setText("扫码支付");
        tvOrderTitle.setTextColor(getResources().getColor(R.color.color_white));
        int payIndex = getIntent().getIntExtra("payIndex", -1);
        if (payIndex > -1) {
            // Only the integer part is shown, without rounding: 128.5 formats as "128.50",
            // splitting at "." keeps "128", and the text becomes "¥128".
            tvPackagePayMoney.setText("¥" + priceFormat.format(Double.parseDouble("" + MyApplication.orderList.get(payIndex).getSetMealAmount())).split("\\.")[0]);
        } else {
            tvPackagePayMoney.setText("¥" + priceFormat.format(Double.parseDouble("" + MyApplication.orderList.get(0).getSetMealAmount())).split("\\.")[0]);
        }
        tvPackagePayMoney.getPaint().setFakeBoldText(true);
        rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.package_pay_bg));
        ivOrderBack.setImageResource(R.mipmap.arrow_left_white);
        tvBackgroundLineAsh.setBackgroundColor(getResources().getColor(R.color.color_package_paid_ash));
    }

    private void initLists() {
        presenter = new PackagePayPresenterImpl();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_back:
                finish();
                break;
            case R.id.bt_package_information:
                // Each tap builds a fresh timestamp and signature, separate from the values stored
                // for polling.
                SimpleDateFormat orderTimeSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String orderTime = orderTimeSDF.format(new Date());
                String orderSign = Utils.md5(StringUtil.clientIdentifier + orderTime);
                String bigPackageID = MyApplication.deviceId;
                // The presenter replies through onOrderCreated.
                presenter.queryOrderInfo(this, orderTime, orderSign, bigPackageID);
                break;
            case R.id.bt_back_main:
                System.out.println(MyApplication.activityStack);
                // Finishes every stacked activity whose class differs from MainActivity; the
                // classes are compared through their toString text.
                for (BaseActivity iActivity : MyApplication.activityStack) {
                    if (!iActivity.getClass().toString().equals(MainActivity.class.toString())) {
                        iActivity.finish();
                    }
                }
                // The stack is cleared after the loop rather than during it, because removing
                // items from the list while iterating over it would throw
                // ConcurrentModificationException.
                MyApplication.activityStack.clear();
                break;
        }
    }

    @Override
    public void onPayResult(final boolean result, final String msg) {
        // The toast is posted to the main thread because this callback can arrive on a background
        // thread, such as the retry thread started below.
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(msg);
            }
        });
        if (result) {
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    llPackagePayRoot.setVisibility(View.GONE);
                    rlPackagePaidRoot.setVisibility(View.VISIBLE);
                    llPackagePaidButtonRoot.setVisibility(View.VISIBLE);
                    tvOrderTitle.setText("支付结果");
                    //更改订单状态
                    int paidIndex = getIntent().getIntExtra("payIndex", -1);
                    // Uses the same fallback to index 0 as the order whose payOrderNo was polled.
                    MyApplication.orderList.get(paidIndex > -1 ? paidIndex : 0).setOrderIsPay("已支付");
                }
            });
        } else {
            // not paid yet: wait and poll the payment status again
            SystemClock.sleep(5 * 1000);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (presenter != null) {
                        presenter.checkPaymentStatus(PackagePayActivity.this, orderTime, orderSign, appId, payOrderNo);
                    }
                }
            }).start();
        }
    }

    @Override
    public void onOrderCreated(boolean result, String msg) {
        if (result) {
            // commit writes the flag to the "config" preferences at once, before
            // OrderInformationActivity opens.
            getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("isClickOrderInformation", true).commit();
            Intent intent = new Intent(PackagePayActivity.this, OrderInformationActivity.class);
            // On success msg carries the order data passed on to the next screen; on failure it is
            // the text shown in the toast.
            intent.putExtra("queryOrderJson", msg);
            startActivity(intent);
        } else {
            ToastUtil.show(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this is null, retry threads that check it first stop issuing further payment
        // checks.
        if (presenter != null) {
            presenter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
