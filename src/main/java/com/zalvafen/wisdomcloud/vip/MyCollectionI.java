/*
 * Fetches and changes a user's collections on the shop server and reports each outcome to a
 * MyCollectionV. getMyCollection uses a GET whose sign, timestamp and token ride in the query
 * string; removeCollection and getGoodCollectionList post form bodies. As in the goods request
 * class, each method prepares a fallback bean. That bean is delivered with the exception message
 * on network failure or when the reply cannot be read or parsed; otherwise the parsed bean is
 * delivered. The calls share no state.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.pad.GoodCollectionListBean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResulSB;
import com.zalvafen.wisdomcloud.javabeen.person.PersonCollectionJavabean;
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

public class MyCollectionI implements MyCollectionP{
    @Override
    public void getMyCollection(final MyCollectionV myCollectionV, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign=Utils.md5(StringUtil.clientIdentifier+nowTime);

        final PersonCollectionJavabean personCollectionJavabean=new PersonCollectionJavabean();
        personCollectionJavabean.setErrorCode("1");
        personCollectionJavabean.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        // Unlike the POST calls, the authentication values travel in the URL itself; a null userID
        // becomes the text "null".
        String getStr= "http://shop.example:8899/article/tnews/myCollection?token="+StringUtil.getAgentTag()+"&sign="+sign+"&timestamp="+nowTime+"&userId="+userID;
        Request request=new Request.Builder()
                .get()
                .url(getStr)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    personCollectionJavabean.setMsg(e.getMessage());
                    myCollectionV.onMyCollection(personCollectionJavabean);
                }
                catch (Exception eee){
                    personCollectionJavabean.setMsg(e.getMessage());
                    myCollectionV.onMyCollection(personCollectionJavabean);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                final PersonCollectionJavabean personCollectionJavabeanInner;
                // Here the view call sits outside the try: the catch delivers the fallback and
                // returns. The view is therefore called exactly once, and an exception thrown by
                // onMyCollection propagates to OkHttp instead of causing a second call.
                try{
                    personCollectionJavabeanInner = GsonUtil.fromJson(response.body().string().trim(),PersonCollectionJavabean.class);
                }
                catch (Exception e){
                    personCollectionJavabean.setMsg(e.getMessage());
                    myCollectionV.onMyCollection(personCollectionJavabean);
                    return;
                }
                myCollectionV.onMyCollection(personCollectionJavabeanInner);
            }
        });
    }

    @Override
    public void removeCollection(final MyCollectionV myCollectionV, String aID, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign=Utils.md5(StringUtil.clientIdentifier+nowTime);

        // BeanResulSB gets only success 100 with no error code, and its message is set through
        // setMessage rather than setMsg.
        final BeanResulSB beanResult=new BeanResulSB();
        beanResult.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        // The ids go under newIds and the agent tag is sent as token; this body has no appKey
        // field.
        FormBody body=new FormBody.Builder()
                .add("userId",userID)
                .add("newIds",aID)
                .add("token",StringUtil.getAgentTag())
                .add("sign",sign)
                .add("timestamp",nowTime)
                .build();
        Request request=new Request.Builder()
                .post(body)
                .url("http://shop.example:8899/article/tnews/delCollart")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    beanResult.setMessage(e.getMessage());
                    myCollectionV.onCollectionRemoved(beanResult);
                }
                catch (Exception eee){
                    beanResult.setMessage(e.getMessage());
                    myCollectionV.onCollectionRemoved(beanResult);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try{
                    // An exception thrown by onCollectionRemoved inside this try is caught, and
                    // the view is called again with the fallback bean.
                    final BeanResulSB beanResultInner = GsonUtil.fromJson(response.body().string().trim(),BeanResulSB.class);
                    myCollectionV.onCollectionRemoved(beanResultInner);
                }
                catch (Exception e){
                    beanResult.setMessage(e.getMessage());
                    myCollectionV.onCollectionRemoved(beanResult);
                }
            }
        });
    }

    @Override
    public void getGoodCollectionList(final MyCollectionV myCollectionV, String pageNum, String pageSize, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign=Utils.md5(StringUtil.clientIdentifier+nowTime);

        // Same preset as the goods calls: errorCode "1" and success 100, replaced by the parsed
        // bean when parsing succeeds.
        final GoodCollectionListBean beanResult=new GoodCollectionListBean();
        beanResult.setErrorCode("1");
        beanResult.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        // pageNum and pageSize are passed through unchanged as text. The "" prefix leaves a string
        // as it is and turns null into "null", so a null page number is sent as that word rather
        // than failing.
        FormBody body=new FormBody.Builder()
                .add("userId",userID)
                .add("sign",sign)
                .add("timestamp",nowTime)
                .add("appKey",StringUtil.platformName)
                .add("pageNum",""+pageNum)
                .add("pageSize",""+pageSize)
                .build();
        Request request=new Request.Builder()
                .post(body)
                .url("http://shop.example:8899/api/good/goodCollectionList")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    beanResult.setMsg(e.getMessage());
                    myCollectionV.onGoodCollectionList(beanResult);
                }
                catch (Exception eee){
                    beanResult.setMsg(e.getMessage());
                    myCollectionV.onGoodCollectionList(beanResult);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try{
                    final GoodCollectionListBean beanResultInner = GsonUtil.fromJson(response.body().string().trim(),GoodCollectionListBean.class);
                    myCollectionV.onGoodCollectionList(beanResultInner);
                }
                catch (Exception e){
                    beanResult.setMsg(e.getMessage());
                    myCollectionV.onGoodCollectionList(beanResult);
                }
            }
        });
    }
}
