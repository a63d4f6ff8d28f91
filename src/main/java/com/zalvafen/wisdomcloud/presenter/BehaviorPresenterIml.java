/*
 * Each public method builds a form from signedForm and adds its own fields. It then passes the
 * form to send, which posts it asynchronously and turns the reply into one onRecordSaved call.
 * recordBehavior is reportBehavior with empty target fields. send calls the view straight from
 * OkHttp's callback thread without Utils.postToMainThread, so onRecordSaved must not touch views
 * directly.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.BehaviorBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.BehaviorView;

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
 * 行为统计: records what the user did (a behaviour code, optionally with its target) and hands the
 * server's reply to BehaviorView.onRecordSaved.
 */
public class BehaviorPresenterIml implements BehaviorPresenter {

    @Override
    public void recordBehavior(BehaviorView view, String userId, int behaviorId) {
        // Empty strings keep both fields in the form; a null value would fail inside
        // FormBody.Builder.add.
        reportBehavior(view, userId, behaviorId, "", "");
    }

    @Override
    public void reportBehavior(BehaviorView view, String userId, int behaviorId, String targetType, String targetId) {
        FormBody.Builder body = signedForm(userId)
                .add("behaviorId", behaviorId + "")
                .add("targetType", targetType)
                .add("targetId", targetId);
        send(view, "http://www.service.example:8899/api/behavior/addBehavior", body);
    }

    @Override
    public void addOrderBehavior(BehaviorView view, String userId, String targetType, String goodsNum, String price,
                                 String totalPrice, String targetId) {
        FormBody.Builder body = signedForm(userId)
                .add("targetType", targetType)
                .add("goodsNum", goodsNum)
                .add("price", price)
                .add("totalPrice", totalPrice)
                .add("targetId", targetId);
        send(view, "http://www.service.example:8899/api/behavior/addOrderBehavior", body);
    }

    private FormBody.Builder signedForm(String userId) {
        // Formatted once so the signed value and the sent timestamp are the same string;
        // formatting twice could straddle a second and make them differ.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return new FormBody.Builder()
                .add("userId", userId)
                .add("sign", Utils.md5(StringUtil.clientIdentifier + timestamp))
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName);
    }

    private void send(final BehaviorView view, String url, FormBody.Builder body) {
        Request request = new Request.Builder().post(body.build()).url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                view.onRecordSaved(false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String json = response.body().string();
                    BehaviorBean bean = GsonUtil.fromJson(json, BehaviorBean.class);
                    // Saved only when the reply parses to a bean whose errorCode is exactly "0"; a
                    // null bean counts as not saved.
                    boolean saved = bean != null && "0".equals(bean.getErrorCode());
                    // On success and on a null bean the raw reply is passed, otherwise the
                    // server's msg; e.g. {"errorCode":"2","msg":"x"} gives (false, "x").
                    view.onRecordSaved(saved, saved ? json : bean == null ? json : bean.getMsg());
                } catch (Exception e) {
                    view.onRecordSaved(false, e.getMessage());
                }
            }
        });
    }
}
