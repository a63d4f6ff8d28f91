/*
 * Fetches bank lists from a remote HTTP service and hands each outcome to a BankV. Every BankP
 * method does the same steps. It signs a local-time timestamp, posts a form with the sign,
 * timestamp, appKey, userId and any region or bank codes, and enqueues the call on OkHttp. The
 * reply body is parsed with GsonUtil into the matching bean. If the network call, the parse or the
 * view throws, a prebuilt fallback bean carrying the exception message goes to the same BankV
 * method instead. The methods share no state, so they can be called in any order.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.pad.BankProvListBean;
import com.zalvafen.wisdomcloud.javabeen.pad.ProAndCityAndBankCodeBean;
import com.zalvafen.wisdomcloud.javabeen.pad.ProAndCityBean;
import com.zalvafen.wisdomcloud.javabeen.pad.ProvCodeBean;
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
 * 银行...
 */
public class BankI implements BankP {
    /**
     * Asks for branches filtered by province, city and bank code. It returns at once, and the
     * result reaches view.onBankListByProAndCityAndBankCode later on an OkHttp worker thread, not
     * on the caller's thread.
     */
    @Override
    public void getBankListByProAndCityAndBankCode(final BankV view, String provCode, String cityCode, String bankCode,
                                                   String userId)
    {
        // This is a second-resolution stamp in the default time zone, formatted as year-month-day
        // hour:minute:second. The same string is both signed and sent, so within one request the
        // two always match.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The sign is Utils.md5 of StringUtil.clientIdentifier followed directly by the timestamp,
        // with no separator; userId and the codes are not part of it.
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        // The fallback is built before the call so the anonymous callback can capture it as a
        // final local. It keeps errorCode "1" and success 100, and it only gains a msg when
        // something fails.
        final ProAndCityAndBankCodeBean result = new ProAndCityAndBankCodeBean();
        result.setErrorCode("1");
        result.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        // The field names must match what the service reads; provCode, cityCode and bankCode pass
        // through unchanged.
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("provCode", provCode)
                .add("cityCode", cityCode)
                .add("bankCode", bankCode)
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .url("http://www.api-host.example:8899/api/bank/getbranchBankListByProAndCityAndBankCode")
                .build();
        // enqueue does not block. Exactly one of onFailure or onResponse runs afterwards on
        // OkHttp's dispatcher thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection, timeout and cancellation errors land here. If the view throws, the
                // catch sets the same message and calls the view a second time.
                try {
                    result.setMsg(e.getMessage());
                    view.onBankListByProAndCityAndBankCode(result);
                } catch (Exception e0) {
                    result.setMsg(e.getMessage());
                    view.onBankListByProAndCityAndBankCode(result);
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body and closes it. OkHttp calls onResponse for any
                    // HTTP status, so an error page also reaches GsonUtil; if reading, parsing or
                    // the view throws, the catch sends the fallback instead.
                    ProAndCityAndBankCodeBean bean = GsonUtil.fromJson(response.body().string().trim(), ProAndCityAndBankCodeBean.class);
                    view.onBankListByProAndCityAndBankCode(bean);
                } catch (Exception e0) {
                    result.setMsg(e0.getMessage());
                    view.onBankListByProAndCityAndBankCode(result);
                }

            }
        });

    }

    /**
     * Requests the province list, sending only userId and the signing fields; the reply or the
     * fallback goes to view.onBankProvList.
     */
    @Override
    public void getBankProvList(final BankV view, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final BankProvListBean result = new BankProvListBean();
        result.setErrorCode("1");
        result.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .url("http://www.api-host.example:8899/api/bank/getbranchBankProvList")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onBankProvList(result);
                } catch (Exception e0) {
                    result.setMsg(e.getMessage());
                    view.onBankProvList(result);
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    BankProvListBean bean = GsonUtil.fromJson(response.body().string().trim(), BankProvListBean.class);
                    view.onBankProvList(bean);
                } catch (Exception e0) {
                    result.setMsg(e0.getMessage());
                    view.onBankProvList(result);
                }

            }
        });

    }

    /**
     * Same flow keyed by province alone, reporting through view.onBankListByProvCode.
     */
    @Override
    public void getBankListByProvCode(final BankV view, String provCode,
                                      String userId)
    {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final ProvCodeBean result = new ProvCodeBean();
        result.setErrorCode("1");
        result.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("provCode", provCode)
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .url("http://www.api-host.example:8899/api/bank/getbranchBankListByProvCode")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onBankListByProvCode(result);
                } catch (Exception e0) {
                    result.setMsg(e.getMessage());
                    view.onBankListByProvCode(result);
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ProvCodeBean bean =
                            GsonUtil.fromJson(response.body().string().trim(), ProvCodeBean.class);
                    view.onBankListByProvCode(bean);
                } catch (Exception e0) {
                    result.setMsg(e0.getMessage());
                    view.onBankListByProvCode(result);
                }

            }
        });

    }

    /**
     * Same flow with province and city codes, reporting through view.onBankListByProAndCity; its
     * endpoint path follows a different naming pattern from the other three methods.
     */
    @Override
    public void getBankListByProAndCity(final BankV view, String provCode, String cityCode,
                                        String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final ProAndCityBean result = new ProAndCityBean();
        result.setErrorCode("1");
        result.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("provCode", provCode)
                .add("cityCode", cityCode)
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .url("http://www.api-host.example:8899/api/bank/getBankListByProAndCity")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onBankListByProAndCity(result);
                } catch (Exception e0) {
                    result.setMsg(e.getMessage());
                    view.onBankListByProAndCity(result);
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ProAndCityBean bean = GsonUtil.fromJson(response.body().string().trim(), ProAndCityBean.class);
                    view.onBankListByProAndCity(bean);
                } catch (Exception e0) {
                    result.setMsg(e0.getMessage());
                    view.onBankListByProAndCity(result);
                }

            }
        });

    }
}
