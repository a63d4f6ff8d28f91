package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.person.PersonDetailJavabean;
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

//个人详情
public class PersonI implements PersonP {
    @Override
    public void getPersonDetail(final PersonV view, String userId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date());
        String md5 = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final PersonDetailJavabean result = new PersonDetailJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        final Request request;
        String postUrl = "http://www.service.example:8899/person/detail?" +
                "token=" + StringUtil.getAgentTag() +
                "&sign=" + md5 +
                "&timestamp=" + timestamp +
                "&userId=" + userId;
        request = new Request.Builder().get().url(postUrl).build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onPersonDetail(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.onPersonDetail(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    PersonDetailJavabean javabean = GsonUtil.fromJson(response.body().string().trim(), PersonDetailJavabean.class);
                    view.onPersonDetail(javabean);
                } catch (Exception e1) {
                    result.setMsg(e1.getMessage());
                    view.onPersonDetail(result);
                }
            }
        });
    }

    @Override
    public void addIntegral(final PersonV view, String ruleId, String userId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date());
        String md5 = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final BeanResul result = new BeanResul();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        final Request request;
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("token", StringUtil.getAgentTag())
                .add("ruleId", ruleId)
                .add("sign", md5)
                .add("timestamp", timestamp)
                .build();
        request = new Request.Builder().post(formBody).url("http://www.service.example:8899/integral").build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onAddIntegral(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.onAddIntegral(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    BeanResul javabean = GsonUtil.fromJson(response.body().string().trim(), BeanResul.class);
                    view.onAddIntegral(javabean);
                } catch (Exception e1) {
                    result.setMsg(e1.getMessage());
                    view.onAddIntegral(result);
                }
            }
        });
    }
}
