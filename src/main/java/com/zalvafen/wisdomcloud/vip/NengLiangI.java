/*
 * Requests three circle lists from /api/circle endpoints with signed form posts and hands the
 * decoded beans to a NengLiangV. Each method builds the sign from clientIdentifier plus the
 * current timestamp, posts userId, sign, timestamp and appKey, and queues the call. Two methods
 * decode SuCaiBean and one decodes XueXiBean. Failures and parse errors deliver a preset bean with
 * error code "1", success 100 and the exception message to the same view method.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.nengliang.SuCaiBean;
import com.zalvafen.wisdomcloud.javabeen.nengliang.XueXiBean;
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
 * No fields are kept; each method creates its own client and fallback, so concurrent calls don't
 * interfere.
 */
public class NengLiangI implements NengLiangP {
    @Override
    public void getSourceCircleList(final NengLiangV view, String userId) {
        // One timestamp string feeds both the form field and the sign input, so they always agree.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier+timestamp;
        final String sign = Utils.md5(md5);

        // Fallback of the same type as the success reply, so showMaterial receives a SuCaiBean
        // either way.
        final SuCaiBean result = new SuCaiBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        FormBody clientRegister = new FormBody.Builder()
               .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey",StringUtil.platformName)
                .build();

        final Request first = new Request.Builder().post(clientRegister).url("http://www.service.example:8899/api/circle/sourceCircleList").build();
           // Callbacks arrive on an OkHttp worker thread; showMaterial is called from there.
           client .newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showMaterial(result);
                }catch (Exception e1){
                    result.setMsg(e.getMessage());
                    view.showMaterial(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The trimmed body is decoded regardless of HTTP status; only a thrown
                    // exception switches to the fallback.
                    SuCaiBean bean = GsonUtil.fromJson(response.body().string().trim(), SuCaiBean.class);
                    view.showMaterial(bean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showMaterial(result);
                }
            }
        });
    }

    @Override
    public void keyForward(final NengLiangV view, String circleNewId, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier+timestamp;
        final String sign = Utils.md5(md5);

        final SuCaiBean result = new SuCaiBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        // circleNewId is appended after the common fields and sent exactly as passed.
        FormBody clientRegister = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey",StringUtil.platformName)
                .add("circleNewId",circleNewId)
                .build();

        final Request first = new Request.Builder().post(clientRegister).url("http://www.service.example:8899/api/circle/keyForward").build();
           client .newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showMaterialDetail(result);
                }catch (Exception e1){
                    result.setMsg(e.getMessage());
                    view.showMaterialDetail(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    SuCaiBean bean = GsonUtil.fromJson(response.body().string().trim(), SuCaiBean.class);
                    view.showMaterialDetail(bean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showMaterialDetail(result);
                }
            }
        });
    }

    @Override
    public void getStudyCircleList(final NengLiangV view, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier+timestamp;
        final String sign = Utils.md5(md5);

        // XueXiBean fallback, so showStudy gets the same type on success and failure.
        final XueXiBean result = new XueXiBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        FormBody clientRegister = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey",StringUtil.platformName)
                .build();

        final Request first = new Request.Builder().post(clientRegister).url("http://www.service.example:8899/api/circle/studyCircleList").build();
           client .newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showStudy(result);
                }catch (Exception e1){
                    result.setMsg(e.getMessage());
                    view.showStudy(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A decoded bean is passed on whatever error code it carries; checking it is
                    // left to showStudy.
                    XueXiBean bean = GsonUtil.fromJson(response.body().string().trim(), XueXiBean.class);
                    view.showStudy(bean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showStudy(result);
                }
            }
        });
    }

}
