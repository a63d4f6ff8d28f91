/*
 * Queries the shop server by GET for one order's payment status and for the user's order list, and
 * reduces each reply to a flag and a string for PackagePayView. The token is added here, while
 * timestamp and sign come from the caller. Any read or parse problem becomes a failed callback
 * with the exception's message instead of being thrown.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.OrderQueryBean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResul;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.view.PackagePayView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 扫码支付: the payment status of one order and the user's order list. The view is called back on the OkHttp
 * thread; the screens wait there before polling again, so the main thread must never get these calls.
 */
public class PackagePayPresenterImpl implements PackagePayPresenter {

    /**
     * Paid when the server knows the order and its status is 1.
     */
    @Override
    public void checkPaymentStatus(final PackagePayView view, String timestamp, String sign, String userId,
                                   String payOrderNo) {
        String url = "http://www.shop.example:8899/order/payStatus?token=" + StringUtil.getAgentTag() + "&sign=" + sign
                + "&timestamp=" + timestamp + "&userId=" + userId + "&out_trade_no=" + payOrderNo;
        new OkHttpClient().newCall(new Request.Builder().get().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                view.onPayResult(false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean paid;
                String msg;
                try {
                    String json = response.body().string();
                    BeanResul result = GsonUtil.fromJson(json, BeanResul.class);
                    // The same JSON is parsed twice: BeanResul supplies the error code and
                    // message, and OrderQueryBean supplies the order list.
                    OrderQueryBean order = GsonUtil.fromJson(json, OrderQueryBean.class);
                    // && checks the error code first, so the list is read only for a successful
                    // reply. Example: errorCode "0" with payOrder[0].status 1 counts as paid, and
                    // status 0 does not. An empty payOrder list throws IndexOutOfBoundsException
                    // and ends in the catch as unpaid.
                    paid = "0".equals(result.getErrorCode()) && order.getBody().getPayOrder().get(0).getStatus() == 1;
                    msg = result.getMsg();
                } catch (Exception e) {
                    paid = false;
                    msg = e.getMessage();
                }
                // The view is called once, outside the try, so an exception thrown by the view
                // itself is not caught here.
                view.onPayResult(paid, msg);
            }
        });
    }

    /**
     * On success the whole reply (OrderQueryBean JSON) goes to the view, otherwise the server's message.
     */
    @Override
    public void queryOrderInfo(final PackagePayView view, String timestamp, String sign, String userId) {
        String url = "http://www.shop.example:8899/order/queryPayOrder?token=" + StringUtil.getAgentTag() + "&sign=" + sign
                + "&timestamp=" + timestamp + "&userId=" + userId;
        new OkHttpClient().newCall(new Request.Builder().get().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                view.onOrderCreated(false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String json = response.body().string();
                    BeanResul result = GsonUtil.fromJson(json, BeanResul.class);
                    boolean ok = "0".equals(result.getErrorCode());
                    // A null parse result throws on getErrorCode and is reported through the
                    // catch.
                    view.onOrderCreated(ok, ok ? json : result.getMsg());
                } catch (Exception e) {
                    view.onOrderCreated(false, e.getMessage());
                }
            }
        });
    }
}
