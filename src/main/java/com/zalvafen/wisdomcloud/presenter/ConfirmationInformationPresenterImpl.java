/*
 * Three independent asynchronous calls share two reporting helpers: verified wraps onInfoVerified
 * and submitted wraps onInfoSubmitted, each posting through Utils.postToMainThread.
 * attachProductOrder and submitPayOrder both report through onInfoSubmitted. A screen that starts
 * both gets two callbacks and can tell them apart only by their message. Nothing here orders the
 * calls; each builds a fresh OkHttpClient and returns at once.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.person.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.xinjiang.CustomerInformationBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.ConfirmationInformationView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 确认订单: requests the WeChat scan page of a new pay order (onInfoVerified), attaches the ordered products
 * to the customer's account in the CRM and saves the order (both onInfoSubmitted). The confirmation screen
 * touches its views in these callbacks, so they are delivered on the main thread.
 */
public class ConfirmationInformationPresenterImpl {

    /**
     * paySign is the whole URL-encoded, signed pay string; the other fields are the values signed in it.
     * The gateway answers a page titled "error" when it refuses the request.
     */
    public void submitPayRequest(final ConfirmationInformationView view, String payOrderNo, String payMoney,
                                 String payAttach, String paySign, String payChannelId, String paySource,
                                 String payArea, String payGoodsRemark, String isZdyBank, String payType,
                                 String yhbm) {
        // Concatenated without re-encoding, so isZdyBank, appended raw, must hold no characters
        // that need escaping.
        Request request = new Request.Builder().get()
                .url("http://shop.example:8081/xjwt_webapp/UniformPayController/getPayErweiMa.do?" + paySign
                        + "&isZdyBank=" + isZdyBank)
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports the IOException text, not the fixed failure text.
                verified(view, false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String page = response.body().string();
                    // A 2xx status alone is not enough: e.g. status 200 with a body containing
                    // <title>error</title> gives ok false and the fixed failure text, and a
                    // non-2xx status fails whatever the body.
                    boolean ok = response.isSuccessful() && !page.contains("<title>error</title>");
                    // Success carries an empty message; the page itself is not passed on.
                    verified(view, ok, ok ? "" : "获取二维码失败");
                } catch (IOException e) {
                    verified(view, false, e.getMessage());
                }
            }
        });
    }

    /**
     * CRM ability call CrmAttachedProController.attachedProductOrder, signed like the customer query
     * (InputInformationPresenterImpl). Success is resCode "0000".
     */
    public void attachProductOrder(final ConfirmationInformationView view, String appId, String infos,
                                   String interKeyWord, String reqId, String sign) {
        // addQueryParameter percent-encodes each value, unlike the concatenated URL in
        // submitPayRequest, so infos and sign can be passed raw.
        HttpUrl url = HttpUrl.parse("http://custquery.example:1801/AbilityOpenWeb/CrmAttachedProController/attachedProductOrder.do")
                .newBuilder()
                .addQueryParameter("appId", appId)
                .addQueryParameter("infos", infos)
                .addQueryParameter("interKeyWord", interKeyWord)
                .addQueryParameter("reqId", reqId)
                .addQueryParameter("sign", sign)
                .build();
        new OkHttpClient().newCall(new Request.Builder().get().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                submitted(view, false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    CustomerInformationBean result = GsonUtil.fromJson(response.body().string(), CustomerInformationBean.class);
                    // The view receives the resCode itself as the message, e.g. "0000" with ok
                    // true; a null parse result throws inside the try and reports false.
                    submitted(view, "0000".equals(result.getResCode()), result.getResCode());
                } catch (Exception e) {
                    submitted(view, false, e.getMessage());
                }
            }
        });
    }

    /**
     * Saves the order the pay page is for, with the fields of vip/GoodsI.submitPayOrder.
     */
    public void submitPayOrder(final ConfirmationInformationView view, String timestamp, String sign, String userId,
                               String outTradeNo, String customer, String account, String accountType,
                               String address, String areaCode, String orderContext, String proType,
                               String proDescribe, int proCount, double price, String productId,
                               double totalPrice, String createTime) {
        // The token comes from StringUtil.getAgentTag(). Numbers become text by string
        // concatenation: proCount 3 gives "3", price 12.5 gives "12.5", and a whole double like
        // 10.0 gives "10.0", not "10".
        FormBody body = new FormBody.Builder()
                .add("userId", userId)
                .add("token", StringUtil.getAgentTag())
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("customer", customer)
                .add("account", account)
                .add("accountType", accountType)
                .add("address", address)
                .add("areaCode", areaCode)
                .add("orderContext", orderContext)
                .add("proType", proType)
                .add("out_trade_no", outTradeNo)
                .add("proDescribe", proDescribe)
                .add("proCount", proCount + "")
                .add("price", price + "")
                .add("productId", productId)
                .add("totalPrice", totalPrice + "")
                .add("createTime", createTime)
                .build();
        // Orders go to a different host than the pay page and the CRM call; the reply is the
        // errorCode/msg envelope read as BeanResul.
        Request request = new Request.Builder().post(body).url("http://www.shop.example:8899/order/addPayOrder").build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                submitted(view, false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    BeanResul result = GsonUtil.fromJson(response.body().string(), BeanResul.class);
                    // Saved only when errorCode is "0"; the server's msg is passed either way.
                    submitted(view, "0".equals(result.getErrorCode()), result.getMsg());
                } catch (Exception e) {
                    // A null BeanResul, a missing body or bad JSON all land here as a failure.
                    submitted(view, false, e.getMessage());
                }
            }
        });
    }

    /**
     * Hops to the main thread before calling the view, since OkHttp delivers callbacks on its own
     * worker threads.
     */
    private static void verified(final ConfirmationInformationView view, final boolean ok, final String message) {
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                view.onInfoVerified(ok, message);
            }
        });
    }

    /**
     * Same hop for onInfoSubmitted; the final parameters are captured by the Runnable.
     */
    private static void submitted(final ConfirmationInformationView view, final boolean ok, final String message) {
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                view.onInfoSubmitted(ok, message);
            }
        });
    }
}
