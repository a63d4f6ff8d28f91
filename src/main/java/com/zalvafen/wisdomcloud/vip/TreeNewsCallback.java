/*
 * Turns an OkHttp reply into a ThreeNewsBean for TreeNewsV.showTreeNews. A successful body is
 * trimmed and parsed by GsonUtil. On a network failure or any read or parse exception, the
 * exception message goes onto the constructor's result, and that object is shown instead.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.news.ThreeNewsBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 回调类
 */

class TreeNewsCallback implements Callback {

    TreeNewsV    view;
    ThreeNewsBean result;

    /**
     * Each request needs its own result object, since failures overwrite its msg.
     */
    public TreeNewsCallback(ThreeNewsBean result, TreeNewsV view) {
        this.result = result;
        this.view = view;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            result.setMsg(e.getMessage());
            view.showTreeNews(result);
        } catch (Exception e1) {
            result.setMsg(e.getMessage());
            view.showTreeNews(result);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String jsonStr = response.body().string().trim();
            ThreeNewsBean newsJavabean = GsonUtil.fromJson(jsonStr, ThreeNewsBean.class);
            view.showTreeNews(newsJavabean);
        } catch (Exception e) {
            result.setMsg(e.getMessage());
            view.showTreeNews(result);
        }
    }
}
