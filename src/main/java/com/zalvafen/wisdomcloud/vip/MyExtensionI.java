/*
 * Loads a user's extension list with one GET to the shop server and reports it to a MyExtensionV.
 * The sign, timestamp, token and userId travel in the query string. The fallback ExtListJavabean
 * is preset with errorCode "1" and success 100 and delivered with the exception message on network
 * failure or when the body cannot be read or parsed; otherwise the parsed bean is delivered.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.person.ExtListJavabean;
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

public class MyExtensionI implements MyExtensionP{
    @Override
    public void getExtensionList(final MyExtensionV myExtensionV, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign= Utils.md5(StringUtil.clientIdentifier+nowTime);

        final ExtListJavabean extListJavabean=new ExtListJavabean();
        extListJavabean.setErrorCode("1");
        extListJavabean.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        String getStr= "http://shop.example:8899/sgoods/extlist?token="+StringUtil.getAgentTag()+"&sign="+sign+"&timestamp="+nowTime+
                "&userId="+userID;
        Request request=new Request.Builder()
                .get()
                .url(getStr)
                .build();
        // Returns immediately; the result arrives later on OkHttp's background thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    extListJavabean.setMsg(e.getMessage());
                    myExtensionV.onExtensionList(extListJavabean);
                }
                catch (Exception eee){
                    extListJavabean.setMsg(e.getMessage());
                    myExtensionV.onExtensionList(extListJavabean);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // As in the goods calls, an exception thrown by onExtensionList inside this try
                // leads to a second call with the fallback bean.
                try{
                    final ExtListJavabean extListJavabeanInner = GsonUtil.fromJson(response.body().string().trim(),ExtListJavabean.class);
                    myExtensionV.onExtensionList(extListJavabeanInner);
                }
                catch (Exception e){
                    extListJavabean.setMsg(e.getMessage());
                    myExtensionV.onExtensionList(extListJavabean);
                }
            }
        });
    }
}
