/*
 * Fetches a user's goods label list with a signed asynchronous form POST and hands the parsed
 * GoodsLableJavabean to the view. The sign is an MD5 of the client identifier followed by a
 * second-resolution timestamp, and that same timestamp is posted alongside it. A pre-built
 * fallback bean carrying an error state is delivered instead whenever the request fails or the
 * reply cannot be read.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.goods.GoodsLableJavabean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.GoodsLableView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GoodsLablePresenterImpl implements GoodsLablePresenter {

    @Override
    public void loadGoodsLabels(final GoodsLableView view, String userId) {
        // Formatted in the device's default time zone. The sign and the posted timestamp must come
        // from this same string.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier+timestamp);
        // Fallback result with error code "1" and success 100. Only the failure paths send it,
        // after setting msg.
        final GoodsLableJavabean goodsLableJavabean = new GoodsLableJavabean();
        goodsLableJavabean.setErrorCode("1");
        goodsLableJavabean.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("sign",sign)
                .add("appKey", StringUtil.platformName)
                .add("timestamp", timestamp+"")
                .add("userId",userId)
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url("http://www.homeapi.example:8899/api/good/goodLabelList")
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    goodsLableJavabean.setMsg("网络延时，请稍后在试");
                    view.onLabelsLoaded(goodsLableJavabean);
                }catch (Exception e1){
                    goodsLableJavabean.setMsg("网络延时，请稍后在试");
                    view.onLabelsLoaded(goodsLableJavabean);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String goodsLablesString = response.body().string();
                    GoodsLableJavabean bean = GsonUtil.fromJson(goodsLablesString, GoodsLableJavabean.class);
                    // The parsed bean is passed on unchanged, whatever error code the server
                    // returned.
                    view.onLabelsLoaded(bean);
                }catch (Exception e){
                    // On a read or parse exception, the view receives the exception's text as msg.
                    goodsLableJavabean.setMsg(e.getMessage());
                    view.onLabelsLoaded(goodsLableJavabean);
                }
            }
        });
    }
}
