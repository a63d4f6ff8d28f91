/*
 * Reusable OkHttp callback that parses a height-clear reply into a HeightClearBean. It reports the
 * outcome to the HeightClearView in its view field, which must be assigned before the call is
 * enqueued.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.HeightClearBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.view.HeightClearView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HeightClearCallback implements Callback {
    HeightClearView view;

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            view.onClearFinished(false, "网络延时，请稍后在试");
        }catch (Exception e1){
            view.onClearFinished(false,"网络延时，请稍后在试");
        }
    }

    @Override
    public void onResponse(Call call, Response response) {

        try {
            String responseString = response.body().string();
            HeightClearBean heightClearBean = GsonUtil.fromJson(responseString,HeightClearBean.class);
            // On error code "0" the view gets the raw response text rather than a message. Every
            // other outcome gets the network-delay text.
            if ("0".equals(heightClearBean.getErrorCode()))
                view.onClearFinished(true,responseString);
            else
                view.onClearFinished(false,"网络延时，请稍后在试");
        }catch (Exception e){
            view.onClearFinished(false,"网络延时，请稍后在试");
        }
    }
}
