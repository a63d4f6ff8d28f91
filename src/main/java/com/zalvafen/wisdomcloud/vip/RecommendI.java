/*
 * Makes three signed GET requests for recommended goods: a gift list for a plan, a goods list for
 * a goods id, and a face order for an id and type. Each reports to a RecommendV. The query strings
 * are built by concatenation: token from StringUtil.getAgentTag(), then the MD5 sign, the
 * timestamp, userId and the method's own keys, in that order. Each call owns a fallback bean
 * pre-filled with error code "1" and success 100. The view gets that fallback, with an exception
 * message, when the call fails or the response cannot be parsed or handled, and otherwise gets the
 * bean parsed from the body.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//推荐
public class RecommendI implements RecommendP {
    /**
     * Asks for the gift list of one plan, with planId appended last. A null planId or userId is
     * concatenated as the text "null" rather than being left out.
     */
    @Override
    public void getAdvisePlanList(final RecommendV view, String planId, String userId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date());
        // The same timestamp string feeds both the sign and the query, so the two always match
        // within one request.
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final GiftListJavabean result = new GiftListJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        final Request request;
        String postUrl = "http://www.service.example:8899/goods/advisePlanList?" +
                "token=" + StringUtil.getAgentTag() +
                "&sign=" + sign +
                "&timestamp=" + timestamp +
                "&userId=" + userId +
                "&planId=" + planId;
        // The view is called later on OkHttp's background thread. A throw from onGiftList in
        // onFailure makes the catch call it again with the same bean.
        request = new Request.Builder().get().url(postUrl).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onGiftList(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.onGiftList(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any HTTP status reaches onResponse. A null body, malformed JSON or a throw
                    // from onGiftList all fall to the catch, which sends the fallback with that
                    // exception's message.
                    GiftListJavabean javabean = GsonUtil.fromJson(response.body().string().trim(), GiftListJavabean.class);
                    view.onGiftList(javabean);
                } catch (Exception e1) {
                    result.setMsg(e1.getMessage());
                    view.onGiftList(result);
                }
            }
        });
    }

    /**
     * Same flow as getAdvisePlanList but keyed by goodsId, returning a GoodsListJavabean through
     * onGoodsList.
     */
    @Override
    public void getAdviseList(final RecommendV view, String goodsId, String userId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final GoodsListJavabean result = new GoodsListJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        final Request request;
        String postUrl = "http://www.service.example:8899/goods/adviseList?" +
                "token=" + StringUtil.getAgentTag() +
                "&sign=" + sign +
                "&timestamp=" + timestamp +
                "&userId=" + userId +
                "&goodsId=" + goodsId;
        request = new Request.Builder().get().url(postUrl).build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onGoodsList(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.onGoodsList(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Parse or delivery failures send the fallback with the exception's message,
                    // exactly as in the gift list request.
                    GoodsListJavabean javabean = GsonUtil.fromJson(response.body().string().trim(), GoodsListJavabean.class);
                    view.onGoodsList(javabean);
                } catch (Exception e1) {
                    result.setMsg(e1.getMessage());
                    view.onGoodsList(result);
                }
            }
        });
    }

    /**
     * Keyed by both id and type, which are appended after userId in that order. The reply uses the
     * same GoodsListJavabean type as getAdviseList but arrives at onFaceOrder, so the view tells
     * the two apart by which method is called.
     */
    @Override
    public void getFaceOrder(final RecommendV view, String id, String userId, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final GoodsListJavabean result = new GoodsListJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        final Request request;
        String postUrl = "http://www.service.example:8899/goods/faceOrder?" +
                "token=" + StringUtil.getAgentTag() +
                "&sign=" + sign +
                "&timestamp=" + timestamp +
                "&userId=" + userId +
                "&id=" + id +
                "&type=" + type;
        request = new Request.Builder().get().url(postUrl).build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A throw from onFaceOrder makes the catch call it again with the same bean and
                // message.
                try {
                    result.setMsg(e.getMessage());
                    view.onFaceOrder(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.onFaceOrder(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    GoodsListJavabean javabean = GsonUtil.fromJson(response.body().string().trim(), GoodsListJavabean.class);
                    view.onFaceOrder(javabean);
                } catch (Exception e1) {
                    result.setMsg(e1.getMessage());
                    view.onFaceOrder(result);
                }
            }
        });
    }
}
