/*
 * Sends the two order-list requests directly through OkHttp and maps each reply onto
 * OrderInformationView. Deletion reports the server's verdict and returns the row position. The QR
 * request only checks that the gateway served a page other than its error page; the page itself is
 * not passed on.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.person.BeanResul;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 订单信息: deletes an unpaid order and asks the pay gateway for the WeChat scan page of an order. The view is
 * called back on the OkHttp thread.
 */
public class OrderInformationPresenterImpl implements OrderInformationPresenter {

    @Override
    public void deleteOrder(final OrderInformationView view, String timestamp, String sign, String userId,
                            String outTradeNo, final int position) {
        // timestamp and sign come from the caller, and only the token is filled in here.
        // out_trade_no selects the order to delete.
        FormBody body = new FormBody.Builder()
                .add("userId", userId)
                .add("token", StringUtil.getAgentTag())
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("out_trade_no", outTradeNo)
                .build();
        Request request = new Request.Builder().post(body).url("http://www.shop.example:8899/order/delPayOrder").build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // position is returned on every path so the view can update the row the request
                // was made for.
                view.showOrderResult(false, e.getMessage(), position);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Success only when errorCode is "0", and the server's msg is shown either
                    // way. A null parse result or an unreadable body throws inside the try and is
                    // reported as a failure with the exception message.
                    BeanResul result = GsonUtil.fromJson(response.body().string(), BeanResul.class);
                    view.showOrderResult("0".equals(result.getErrorCode()), result.getMsg(), position);
                } catch (Exception e) {
                    view.showOrderResult(false, e.getMessage(), position);
                }
            }
        });
    }

    /**
     * payParams is the URL-encoded, signed pay string the QR page is requested with. The gateway answers a
     * page titled "error" when it refuses the request.
     */
    @Override
    public void getPayQrCode(final OrderInformationView view, String payParams) {
        Request request = new Request.Builder().get()
                .url("http://shop.example:8081/xjwt_webapp/UniformPayController/getPayErweiMa.do?" + payParams)
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                view.showMessage(false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Because of the &&, a non-2xx reply fails without reading the body; otherwise
                    // the page text is searched for the error title. Success sends an empty
                    // message.
                    boolean ok = response.isSuccessful() && !response.body().string().contains("<title>error</title>");
                    view.showMessage(ok, ok ? "" : "获取二维码失败");
                } catch (IOException e) {
                    view.showMessage(false, e.getMessage());
                } finally {
                    // Closes the response on every path, including the non-2xx one where the body
                    // was never read.
                    response.close();
                }
            }
        });
    }
}
