/*
 * Fetches a user's paged order list and order income list, and sends an order status update, each
 * as a form-encoded POST that reports to an OrderListV. All three methods follow the same path.
 * Each builds a timestamp and an MD5 sign from it, pre-fills a fallback result bean, and posts the
 * form asynchronously. It then hands the view either the bean parsed from the response body or the
 * fallback carrying an exception message. Nothing is shared between calls: each call gets its own
 * client, fallback bean and callback.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.person.OrderIncomeListBean;
import com.zalvafen.wisdomcloud.javabeen.person.OrderListBean;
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

public class OrderListI implements OrderListP {
    @Override
    public void getOrderList(final OrderListV view, String userId, String status, String orderDate, int pageNumber, int pageSize) {
        // The same timestamp string goes into both the sign and the posted timestamp field, so the
        // two always match within one request. It is formatted in the device's default time zone.
        // The sign is the MD5 of StringUtil.clientIdentifier followed directly by this timestamp,
        // with no separator.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date());
        String md5 = Utils.md5(StringUtil.clientIdentifier + timestamp);
        // The view receives this fallback only when the call fails or the response cannot be
        // parsed or handled. Its error code "1" and success 100 are set here up front, and the
        // exception message is added later through setMsg.
        final OrderListBean result = new OrderListBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        FormBody formBody;
        // A null orderDate leaves the orderDate field out of the form entirely, while any non-null
        // value, even an empty string, is sent. The ints go out as decimal text, so pageNumber 1
        // and pageSize 20 become "1" and "20".
        if (orderDate == null) {
            formBody = new FormBody.Builder()
                    .add("userId", userId)
                    .add("appKey", StringUtil.platformName)
                    .add("sign", md5)
                    .add("timestamp", timestamp)
                    .add("status", status)
                    .add("pageSize", pageSize + "")
                    .add("pageNumber", pageNumber + "")
                    .build();
        } else {
            formBody = new FormBody.Builder()
                    .add("userId", userId)
                    .add("appKey", StringUtil.platformName)
                    .add("sign", md5)
                    .add("timestamp", timestamp)
                    .add("status", status)
                    .add("orderDate", orderDate)
                    .add("pageSize", pageSize + "")
                    .add("pageNumber", pageNumber + "")
                    .build();
        }

        // All three endpoints sit under /api/order/ on the same host and port, and the methods
        // differ only in path and form fields.
        final Request request = new Request.Builder().post(formBody).url("http://www.service.example:8899/api/order/getOrderList").build();
        final Call call = client.newCall(request);
        // enqueue returns at once, and the callback runs later on OkHttp's background thread, so
        // any thread-bound work in the view has to switch threads itself.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // If onOrderList throws while handling the failure, the catch sets the same
                // message and calls the view a second time with the same bean. An exception from
                // that second call leaves the callback.
                try {
                    result.setMsg(e.getMessage());
                    view.onOrderList(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.onOrderList(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // OkHttp calls onResponse for every HTTP status, so error bodies are parsed
                    // too. A null body, JSON that does not parse, or a throw from the view all
                    // land in the catch, which sends the fallback with that exception's message.
                    OrderListBean javabean = GsonUtil.fromJson(response.body().string().trim(), OrderListBean.class);
                    view.onOrderList(javabean);
                } catch (Exception e1) {
                    result.setMsg(e1.getMessage());
                    view.onOrderList(result);
                }
            }
        });
    }

    /**
     * Posts only the four common fields (userId, appKey, sign and timestamp), with no paging or
     * filters. Failures and parsing are handled as in getOrderList, and the result is delivered to
     * onOrderIncomeList.
     */
    @Override
    public void getOrderIncomeList(final OrderListV view, String userId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date());
        String md5 = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final OrderIncomeListBean result = new OrderIncomeListBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("appKey", StringUtil.platformName)
                .add("sign", md5)
                .add("timestamp", timestamp)
                .build();
        final Request request = new Request.Builder().post(formBody).url("http://www.service.example:8899/api/order/getOrderIncomeList").build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A throw from onOrderIncomeList makes the catch repeat the message and call it
                // once more with the same bean.
                try {
                    result.setMsg(e.getMessage());
                    view.onOrderIncomeList(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.onOrderIncomeList(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    OrderIncomeListBean javabean = GsonUtil.fromJson(response.body().string().trim(), OrderIncomeListBean.class);
                    view.onOrderIncomeList(javabean);
                } catch (Exception e1) {
                    result.setMsg(e1.getMessage());
                    view.onOrderIncomeList(result);
                }
            }
        });

    }

    /**
     * No target status is sent; the form carries only orderId plus the common fields. The parsed
     * BeanResul, or the fallback, goes to onOperationResult.
     */
    @Override
    public void updateOrderStatus(final OrderListV view, String userId, String id) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date());
        String md5 = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final BeanResul result = new BeanResul();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("orderId", id)
                .add("userId", userId)
                .add("appKey", StringUtil.platformName)
                .add("sign", md5)
                .add("timestamp", timestamp)
                .build();
        final Request request = new Request.Builder().post(formBody).url("http://www.service.example:8899/api/order/updateOrderStatus").build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onOperationResult(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.onOperationResult(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any HTTP status is parsed here. A null body, malformed JSON or a throw from
                    // onOperationResult falls back to the pre-filled bean with that exception's
                    // message.
                    BeanResul javabean = GsonUtil.fromJson(response.body().string().trim(), BeanResul.class);
                    view.onOperationResult(javabean);
                } catch (Exception e1) {
                    result.setMsg(e1.getMessage());
                    view.onOperationResult(result);
                }
            }
        });
    }
}
