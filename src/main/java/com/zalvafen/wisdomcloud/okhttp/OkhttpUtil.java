/*
 * Entry point for POST requests. postSigned adds identity and signing fields to the form
 * parameters, then delegates to post. post builds and enqueues a RequestUtil whose results go to
 * the given callback.
 */
package com.zalvafen.wisdomcloud.okhttp;

import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 封装的okhttp
 */
public class OkhttpUtil {

    /**
     * 带有签名算法的接口请求
     * @param url
     * @param params
     * @param cb
     */
    public static void postSigned(String url, Map<String, String> params, final CallBackUtil cb){
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formats the current local time to the second, using the default time zone.
        String timestamp = formatter.format(currentTime);
        // The same timestamp string is hashed into sign and sent as its own field, so the server
        // receives both.
        String sign = Utils.md5(StringUtil.clientIdentifier+timestamp);
        // Writes into the caller's map, which must be non-null and mutable. Existing keys with
        // these names are overwritten.
        params.put("userId", MyApplication.loginType);
        params.put("appKey", StringUtil.platformName);
        params.put("sign", sign);
        params.put("timestamp", timestamp);
        // Passes no extra headers, so addHeaders is skipped.
        post(url, params, null, cb);
    }

    /**
     * POST 请求
     *
     * @param url    请求url
     * @param params 键值对request数据
     * @param cb     处理成功与失败的请求结果
     */
    public static void post(String url, Map<String, String> params, Map<String, String> headers, final CallBackUtil cb) {
        // The request is fully built in the constructor and only enqueued here, so this returns
        // before any response arrives.
        new RequestUtil("POST", url, params, headers, cb).execute();
    }

}
