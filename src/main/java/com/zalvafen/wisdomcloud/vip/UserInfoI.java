/*
 * Fetches one user's profile with a signed GET and delivers it to UserInfoV.showUserInfo. The sign
 * is the md5 of the client identifier plus the current time formatted as yyyy-MM-dd HH:mm:ss, and
 * that same time string is sent as timestamp. The request is enqueued on a new OkHttpClient, so
 * loadUserInfo returns at once. showUserInfo is called later on an OkHttp thread with either the
 * parsed UserInfoBean or a preset fallback.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.UserInfoBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 个人信息的
 */

public class UserInfoI implements UserInfoP {
    @Override
    public void loadUserInfo(final UserInfoV view, String userid) {

        //当前时间
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        final String dateString = simpleDateFormat.format(new Date());
        //签名: 客户端标识 + timestamp 的摘要
        final String md5 = Utils.md5(StringUtil.clientIdentifier + dateString);
        // Fallback with errorCode "1" and success 100; failures only overwrite its msg.
        final UserInfoBean result = new UserInfoBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient okHttpClient = new OkHttpClient();
        String url = "http://www.server.example:8899/user/userInfo" + "?token=" + StringUtil.getAgentTag() + "&sign=" + md5
                + "&timestamp=" + dateString + "&userId=" + userid;
        Request request = new Request.Builder().get().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showUserInfo(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.showUserInfo(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Parsed whatever the HTTP status; reading or parsing errors go to the catch
                    // below and show the fallback.
                    String jsonStr = response.body().string().trim();
                    UserInfoBean beanResulObj = GsonUtil.fromJson(jsonStr, UserInfoBean.class);
                    view.showUserInfo(beanResulObj);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showUserInfo(result);
                }
            }
        });
    }

}
