/*
 * Issues three signed requests, for the goods list, the exchange records and an exchange itself,
 * and reports each result to ExchangeGoodsV. The two listings are GET requests with token, sign,
 * timestamp and userId in the query. The exchange posts those same values plus extgoodsId and
 * extScore as a form. Each reply is parsed with GsonUtil into its bean. If the network call, the
 * parse or the view throws, a prebuilt fallback carrying the exception message is sent instead. No
 * state is kept between calls.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.goldidea.BeanResulObj;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeGoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeRecodeJavabean;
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

public class ExchangeGoodsI implements ExchangeGoodsP {
    /**
     * Fetches the goods list; the reply or the fallback reaches onExchangeGoodsList on OkHttp's
     * worker thread.
     */
    @Override
    public void getExchangeGoodsList(final ExchangeGoodsV view, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        // The fallback is preset with errorCode "1" and success 100. It is final so the anonymous
        // callback can use it.
        final ExchangeGoodsListJavabean result = new ExchangeGoodsListJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        // The query values are concatenated as given, and the timestamp is the same string that
        // was just signed.
        Request request = new Request.Builder()
                .get()
                .url("http://www.api-host.example:8899/sgoods/extGlist?token=" + StringUtil.getAgentTag()
                        + "&sign=" + sign
                        + "&timestamp=" + timestamp
                        + "&userId=" + userId)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onExchangeGoodsList(result);
                } catch (Exception e0) {
                    result.setMsg(e.getMessage());
                    view.onExchangeGoodsList(result);
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ExchangeGoodsListJavabean bean = GsonUtil.fromJson(response.body().string().trim(), ExchangeGoodsListJavabean.class);
                    view.onExchangeGoodsList(bean);
                } catch (Exception e0) {
                    result.setMsg(e0.getMessage());
                    view.onExchangeGoodsList(result);
                }

            }
        });

    }

    /**
     * Same GET pattern for the exchange log of userId, delivered to onExchangeRecords.
     */
    @Override
    public void getExchangeRecords(final ExchangeGoodsV view, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final ExchangeRecodeJavabean result = new ExchangeRecodeJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url("http://www.api-host.example:8899/sgoods/extLog?token=" + StringUtil.getAgentTag()
                        + "&sign=" + sign
                        + "&timestamp=" + timestamp
                        + "&userId=" + userId)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onExchangeRecords(result);
                } catch (Exception e0) {
                    result.setMsg(e.getMessage());
                    view.onExchangeRecords(result);
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ExchangeRecodeJavabean bean = GsonUtil.fromJson(response.body().string().trim(), ExchangeRecodeJavabean.class);
                    view.onExchangeRecords(bean);
                } catch (Exception e0) {
                    result.setMsg(e0.getMessage());
                    view.onExchangeRecords(result);
                }

            }
        });

    }

    /**
     * Posts an exchange with extgoodsId and extScore; the result goes to onExchangeResult as a
     * BeanResulObj.
     */
    @Override
    public void exchangeGoods(final ExchangeGoodsV view, String extgoodsId, String extScore,
                              String userId)
    {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        // This fallback uses a different bean from the listings: code 100 and setMessage, instead
        // of errorCode, success and setMsg.
        final BeanResulObj result = new BeanResulObj();
        result.setCode(100);

        OkHttpClient client = new OkHttpClient();
        // Here the agent tag travels as the token form field, and no appKey is sent, unlike the
        // POST requests in BankI.
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("extgoodsId", extgoodsId)
                .add("extScore", extScore)
                .add("token", StringUtil.getAgentTag())
                .add("sign", sign)
                .add("timestamp", timestamp)
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .url("http://www.api-host.example:8899/sgoods/extchange")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMessage(e.getMessage());
                    view.onExchangeResult(result);
                } catch (Exception e0) {
                    result.setMessage(e.getMessage());
                    view.onExchangeResult(result);
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any HTTP status reaches this parse. A body that GsonUtil cannot turn into a
                    // BeanResulObj falls to the catch, which sends the fallback with the exception
                    // text.
                    BeanResulObj bean = GsonUtil.fromJson(response.body().string().trim(), BeanResulObj.class);
                    view.onExchangeResult(bean);
                } catch (Exception e0) {
                    result.setMessage(e0.getMessage());
                    view.onExchangeResult(result);
                }

            }
        });

    }
}
