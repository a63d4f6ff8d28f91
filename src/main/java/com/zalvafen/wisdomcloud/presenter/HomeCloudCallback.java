/*
 * Reusable OkHttp callback that parses a reply into an AppointmentBean. It passes success and the
 * server's msg to the HomeCloudView in its view field, which must be assigned before enqueuing.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.AppointmentBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.view.HomeCloudView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HomeCloudCallback implements Callback{
    HomeCloudView view;

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            view.onCloudLoaded(false, "网络延时，请稍后在试");
        }catch (Exception e1){
            view.onCloudLoaded(false,"网络延时，请稍后在试");
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String responseString = response.body().string();
            AppointmentBean bean = GsonUtil.fromJson(responseString,AppointmentBean.class);
            // Error code "0" is success, and any other code still forwards the server's msg.
            // Exceptions and network failures send a fixed delay message instead.
            if ("0".equals(bean.getErrorCode()))
                view.onCloudLoaded(true,bean.getMsg());
            else
                view.onCloudLoaded(false,bean.getMsg());
        }catch (Exception e){
            view.onCloudLoaded(false,"网络延时，请稍后在试");
        }
    }
}
