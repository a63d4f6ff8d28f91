/*
 * Requests a paged Jd order list by form POST and delivers the parsed JdOrderListBean, or a
 * fallback bean holding an exception message, to a PayOrderV. Paging arrives as strings. The three
 * filters are optional, and each is left out of the form when it is an empty string. The sign,
 * timestamp and fallback setup match the order calls in OrderListI.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.pad.JdOrderListBean;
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

public class PayOrderI implements PayOrderP {

    @Override
    public void getJdOrderList(final PayOrderV view, String orderStatus, String orderDate, String settleStatus, String pageSize, String pageNum, String userId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date());
        String md5 = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final JdOrderListBean result = new JdOrderListBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        // These six fields are always sent. pageNum and pageSize pass through as given, so callers
        // supply them already as text, for example "1" and "10".
        FormBody.Builder build = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", md5)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize);
        // An empty string means no filter and drops the field. null is not accepted: equals is
        // called on each filter and would throw NullPointerException before any request is made.
        // For example, orderStatus "" with settleStatus "1" sends settleStatus but no orderStatus.
        if (!orderStatus.equals("")) {
            build.add("orderStatus", orderStatus);
        }
        if (!orderDate.equals("")) {
            build.add("orderDate", orderDate);
        }
        if (!settleStatus.equals("")) {
            build.add("settleStatus", settleStatus);
        }
        FormBody formBody = build.build();
        final Request request = new Request.Builder().post(formBody).url("http://www.service.example:8899/api/order/getJdOrderList").build();
        final Call call = client.newCall(request);
        // The callback runs later on OkHttp's background thread, and a throw from onJdOrderList in
        // onFailure makes the catch call it again with the same bean.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onJdOrderList(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.onJdOrderList(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Every HTTP status reaches this parse. A null body, malformed JSON or a throw
                    // from the view falls back to the pre-filled bean with that exception's
                    // message.
                    JdOrderListBean javabean = GsonUtil.fromJson(response.body().string().trim(), JdOrderListBean.class);
                    view.onJdOrderList(javabean);
                } catch (Exception e1) {
                    result.setMsg(e1.getMessage());
                    view.onJdOrderList(result);
                }

            }
        });
    }
}
