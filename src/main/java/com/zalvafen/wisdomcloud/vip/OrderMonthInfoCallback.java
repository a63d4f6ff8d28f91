/*
 * Reusable OkHttp callback that turns a month order info response into a MonthOrderInfoBean for an
 * OrderListV. Both fields are package-private and must be assigned before the request is enqueued.
 * view receives the result. monthInfo is the fallback that carries the exception message when the
 * call fails, the body cannot be parsed, or the view throws.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.MonthOrderInfoBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class OrderMonthInfoCallback implements Callback {
    MonthOrderInfoBean monthInfo;
    OrderListV view;

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            monthInfo.setMsg(e.getMessage());
            view.onMonthOrderInfo(monthInfo);
        } catch (Exception e1) {
            monthInfo.setMsg(e.getMessage());
            view.onMonthOrderInfo(monthInfo);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            MonthOrderInfoBean javabean = GsonUtil.fromJson(response.body().string().trim(), MonthOrderInfoBean.class);
            view.onMonthOrderInfo(javabean);
        } catch (Exception e1) {
            monthInfo.setMsg(e1.getMessage());
            view.onMonthOrderInfo(monthInfo);
        }

    }
}
