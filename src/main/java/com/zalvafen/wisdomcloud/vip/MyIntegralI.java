/*
 * Fetches a user's records from the /person/score/logs endpoint with a signed GET request and
 * reports the outcome to a MyIntegralV. getScoreLogs returns as soon as the request is queued.
 * Later, showScoreLogs receives either the bean parsed from the reply or a preset error bean
 * carrying the exception message.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.PersonScoreListJavabean;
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

public class MyIntegralI implements MyIntegralP {
    @Override
    public void getScoreLogs(final MyIntegralV view, String userId) {
        // Sent as the timestamp parameter and also appended to clientIdentifier to form the sign
        // input, so both must come from this single value.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String md5 = StringUtil.clientIdentifier+timestamp;
        final String sign = Utils.md5(md5);

        // Fallback reply with error code "1", success 100 and, later, the exception message; the
        // view gets it when the call fails or the body can't be read or parsed.
        final PersonScoreListJavabean result = new PersonScoreListJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        // All four values travel in the query string: token from StringUtil.getAgentTag(), then
        // sign, timestamp and userId.
        String url = "http://www.service.example:8899/person/score/logs?token=" + StringUtil.getAgentTag() + "&sign=" + sign + "&timestamp=" + timestamp + "&userId=" + userId;
        final Request first = new Request.Builder().get().url(url).build();
           // The callbacks run on an OkHttp worker thread, so showScoreLogs is invoked there and
           // not on the caller's thread.
           client .newCall(first).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.showScoreLogs(result);
                }catch (Exception e1){
                    result.setMsg(e.getMessage());
                    view.showScoreLogs(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any HTTP status reaches this method, so a non-2xx body is parsed as well; a
                    // read or parse exception sends the fallback bean instead.
                    PersonScoreListJavabean bean = GsonUtil.fromJson(response.body().string().trim(), PersonScoreListJavabean.class);
                    view.showScoreLogs(bean);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.showScoreLogs(result);
                }
            }
        });
    }

}
