/*
 * Places a goods order by posting a signed form asynchronously, then reports to the view. The view
 * gets true with the raw reply JSON when errorCode is "0", and false with a fixed network-delay
 * message otherwise.
 */
package com.zalvafen.wisdomcloud.inteface;

import com.zalvafen.wisdomcloud.javabeen.BehaviorBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能：购买货源
 */
public class ShopInventoryOrderPresenterIml implements ShopInventoryOrderPresenter {


    @Override
    public void addShopInventoryOrder(final ShopInventoryOrderView view, String userId, int goodsId) {
        // One timestamp string, precise to seconds, feeds both the sign and the timestamp field,
        // so the two always agree.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = simpleDateFormat.format(new Date());
        // The sign is Utils.md5 of StringUtil.clientIdentifier followed directly by the timestamp,
        // with no separator.
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        // A new client is built on every call.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody requestBody = new FormBody.Builder()
                .add("sign", sign)
                .add("appKey", StringUtil.platformName)
                .add("timestamp", timestamp + "")
                .add("userId", userId)
                .add("goodsId", goodsId + "")
                .build();
        final Request request = new Request.Builder()
                .post(requestBody)
                .url("http://www.shop.example:8899/api/order/addShopInventoryOrder")
                .build();
        // enqueue returns at once, and OkHttp runs the callbacks on a worker thread. showResult
        // must therefore handle being called off the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    view.showResult(false, "网络延时，请稍后在试");
                } catch (Exception e1) {
                    view.showResult(false, "网络延时，请稍后在试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The trimmed raw text is kept so that a success hands the view the JSON
                    // itself rather than the parsed bean.
                    String jsonString = response.body().string().trim();
                    BehaviorBean behaviorBean = GsonUtil.fromJson(jsonString, BehaviorBean.class);
                    // A null errorCode fails this test and gives false. A null bean throws
                    // NullPointerException, which the catch also turns into false.
                    if ("0".equals(behaviorBean.getErrorCode())) {
                        view.showResult(true, jsonString);
                    } else {
                        view.showResult(false, "网络延时，请稍后在试");
                    }
                } catch (Exception exception) {
                    view.showResult(false, "网络延时，请稍后在试");
                }
            }
        });
    }
}
