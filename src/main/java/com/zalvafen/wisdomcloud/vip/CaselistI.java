/*
 * Loads a case list with a signed GET request and delivers a CaselistBean to CaselistV. The query
 * carries StringUtil.getAgentTag() as token, plus the Utils.md5 sign over
 * StringUtil.clientIdentifier and the timestamp, the timestamp itself, userId, area and houseType.
 * Both a parsed reply and a fallback bean holding any exception message go to view.onCaseList.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.CaselistBean;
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
 * 案列Model请求操作...
 */
public class CaselistI implements CaselistP {
    /**
     * Returns immediately; the outcome reaches onCaseList later from OkHttp's worker thread.
     */
    @Override
    public void getCaseList(final CaselistV view, String area, String houseType, String userId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final CaselistBean result = new CaselistBean();
        result.setErrorCode("1");
        result.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        // The parameters are joined into the URL by plain string concatenation, in a fixed order
        // and exactly as given, unlike the form bodies used for the POST requests.
        Request request = new Request.Builder()
                .get()
                .url("http://www.api-host.example:8899/casesManage/caselist?token=" + StringUtil.getAgentTag()
                        +"&sign="+sign
                        +"&timestamp="+timestamp
                        +"&userId="+userId
                        +"&area="+area
                        +"&houseType="+houseType
                )
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onCaseList(result);
                } catch (Exception e0) {
                    result.setMsg(e.getMessage());
                    view.onCaseList(result);
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    CaselistBean bean = GsonUtil.fromJson(response.body().string().trim(), CaselistBean.class);
                    view.onCaseList(bean);
                } catch (Exception e0) {
                    // A read, parse or delivery error replaces the reply with the fallback, whose
                    // errorCode stays "1" and success stays 100.
                    result.setMsg(e0.getMessage());
                    view.onCaseList(result);
                }

            }
        });
    }
}
