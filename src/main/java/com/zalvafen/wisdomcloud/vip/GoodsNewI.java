/*
 * Sends goods requests to the shop server over HTTP and hands each outcome to a GoodsNewV
 * callback. Every method builds a form body with userId, a timestamp, a sign computed from
 * StringUtil.clientIdentifier plus that timestamp, and StringUtil.platformName as appKey. It then
 * posts the body with OkHttp's enqueue, so the call returns at once. Each method also prepares a
 * fallback bean with errorCode "1" and success 100. That bean is delivered with the exception
 * message on a network failure or when reading or parsing the reply throws; otherwise the parsed
 * bean is delivered. No state is kept between calls, so they may be made in any order.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.goods.ClassifyInfoBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsDetailBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.LogUtil;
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
 * Holds no fields; each method call makes its own client, fallback bean and callback, so
 * concurrent calls do not touch each other.
 */
public class GoodsNewI implements GoodsNewP{
    @Override
    public void getTemplateGoods(final GoodsNewV goodsV, String userID){
        // Timestamp at second resolution in the device's default time zone; the same string feeds
        // the sign and the timestamp field, so both must come from this one formatting of new
        // Date().
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The sign is what Utils.md5 returns for clientIdentifier with the timestamp appended, so
        // it differs from one second to the next and is sent together with the timestamp it was
        // built from.
        String sign=Utils.md5(StringUtil.clientIdentifier+nowTime);

        // Fallback result, final so the anonymous callback can reach it; it is handed to the view
        // only when the request fails or the reply cannot be read or parsed, with msg set to the
        // exception message.
        final GoodsJavabean goodsJavabean=new GoodsJavabean();
        goodsJavabean.setErrorCode("1");
        goodsJavabean.setSuccess(100);

        // Each call creates its own OkHttpClient, so no connection pool or settings are shared
        // between requests made by this class.
        OkHttpClient client = new OkHttpClient();
        FormBody body=new FormBody.Builder()
                .add("userId",userID)
                .add("sign",sign)
                .add("timestamp",nowTime)
                .add("appKey",StringUtil.platformName)
                .build();
        Request request=new Request.Builder()
                .post(body)
                .url("http://shop.example:8899/api/good/templateGoodsList")
                .build();
        // enqueue runs the request on OkHttp's dispatcher thread and returns immediately; both
        // callback methods run on a background thread, so any GoodsNewV work that needs a
        // particular thread has to switch to it itself.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers network and I/O failures such as no connection, timeouts or cancellation;
                // the IOException's message may be null, and then msg is null too.
                try {
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onGoods(goodsJavabean);
                }
                catch (Exception eee){
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onGoods(goodsJavabean);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try{
                    // The body is read whole and parsed without looking at the HTTP status, so an
                    // error reply reaches the parser too and ends in the catch if GsonUtil throws
                    // on it. Because the view call sits inside the try, an exception thrown by
                    // onGoods itself is caught, and onGoods is called a second time with the
                    // fallback bean.
                    GoodsJavabean goodsJavabeanInner = GsonUtil.fromJson(response.body().string().trim(),GoodsJavabean.class);
                    goodsV.onGoods(goodsJavabeanInner);
                }
                catch (Exception e){
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onGoods(goodsJavabean);
                }
            }
        });
    }

    @Override
    public void addGoodsCollection(final GoodsNewV goodsV, String gdID, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign=Utils.md5(StringUtil.clientIdentifier+nowTime);

        final GoodsJavabean goodsJavabean=new GoodsJavabean();
        goodsJavabean.setErrorCode("1");
        goodsJavabean.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        FormBody body=new FormBody.Builder()
                .add("userId",userID)
                .add("sign",sign)
                .add("timestamp",nowTime)
                .add("appKey",StringUtil.platformName)
                .add("gdId",gdID)
                .build();
        Request request=new Request.Builder()
                .post(body)
                .url("http://shop.example:8899/api/good/goodCollection")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onCollectionAdded(goodsJavabean);
                }
                catch (Exception eee){
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onCollectionAdded(goodsJavabean);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try{
                    GoodsJavabean goodsJavabeanInner = GsonUtil.fromJson(response.body().string().trim(),GoodsJavabean.class);
                    goodsV.onCollectionAdded(goodsJavabeanInner);
                }
                catch (Exception e){
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onCollectionAdded(goodsJavabean);
                }
            }
        });
    }

    @Override
    public void removeGoodsCollection(final GoodsNewV goodsV, String gdID, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign=Utils.md5(StringUtil.clientIdentifier+nowTime);

        final GoodsJavabean goodsJavabean=new GoodsJavabean();
        goodsJavabean.setErrorCode("1");
        goodsJavabean.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        FormBody body=new FormBody.Builder()
                .add("userId",userID)
                .add("sign",sign)
                .add("timestamp",nowTime)
                .add("appKey",StringUtil.platformName)
                .add("gdId",gdID)
                .build();
        Request request=new Request.Builder()
                .post(body)
                .url("http://shop.example:8899/api/good/delGoodCollection")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onCollectionRemoved(goodsJavabean);
                }
                catch (Exception eee){
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onCollectionRemoved(goodsJavabean);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try{
                    GoodsJavabean goodsJavabeanInner = GsonUtil.fromJson(response.body().string().trim(),GoodsJavabean.class);
                    goodsV.onCollectionRemoved(goodsJavabeanInner);
                }
                catch (Exception e){
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onCollectionRemoved(goodsJavabean);
                }
            }
        });
    }

    @Override
    public void extendGoods(final GoodsNewV goodsV, String extendId, String extendType, String extendWay, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign=Utils.md5(StringUtil.clientIdentifier+nowTime);

        final GoodsJavabean goodsJavabean=new GoodsJavabean();
        goodsJavabean.setErrorCode("1");
        goodsJavabean.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        FormBody body=new FormBody.Builder()
                .add("userId",userID)
                .add("sign",sign)
                .add("timestamp",nowTime)
                .add("appKey",StringUtil.platformName)
                .add("extendId",extendId)
                .add("extendType",extendType)
                .add("extendWay",extendWay)
                .build();
        Request request=new Request.Builder()
                .post(body)
                .url("http://shop.example:8899/api/good/extgood")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onExtended(goodsJavabean);
                }
                catch (Exception eee){
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onExtended(goodsJavabean);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try{
                    GoodsJavabean goodsJavabeanInner = GsonUtil.fromJson(response.body().string().trim(),GoodsJavabean.class);
                    goodsV.onExtended(goodsJavabeanInner);
                }
                catch (Exception e){
                    goodsJavabean.setMsg(e.getMessage());
                    goodsV.onExtended(goodsJavabean);
                }
            }
        });
    }

    @Override
    public void getClassifyInfo(final GoodsNewV goodsV, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign=Utils.md5(StringUtil.clientIdentifier+nowTime);

        final ClassifyInfoBean classifyInfoBean=new ClassifyInfoBean();
        classifyInfoBean.setErrorCode("1");
        classifyInfoBean.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        FormBody body=new FormBody.Builder()
                .add("userId",userID)
                .add("sign",sign)
                .add("timestamp",nowTime)
                .add("appKey",StringUtil.platformName)
                .build();
        Request request=new Request.Builder()
                .post(body)
                .url("http://shop.example:8899/api/mall/getClassifyInfo")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    classifyInfoBean.setMsg(e.getMessage());
                    goodsV.onClassifyInfo(classifyInfoBean);
                }
                catch (Exception eee){
                    classifyInfoBean.setMsg(e.getMessage());
                    goodsV.onClassifyInfo(classifyInfoBean);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try{
                    String strJson=response.body().string().trim();
                    // The raw body is logged before parsing, so a reply that fails to parse can
                    // still be read in the debug log.
                    LogUtil.debug("ClassifyInfoBean:",strJson);
                    ClassifyInfoBean classifyInfoBeanInner = GsonUtil.fromJson(strJson,ClassifyInfoBean.class);
                    goodsV.onClassifyInfo(classifyInfoBeanInner);
                }
                catch (Exception e){
                    classifyInfoBean.setMsg(e.getMessage());
                    goodsV.onClassifyInfo(classifyInfoBean);
                }
            }
        });
    }

    @Override
    public void getGoodsByType(final GoodsNewV goodsV, String gType, String subType, String sKey, String filter, String pType, String labelIDs, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign=Utils.md5(StringUtil.clientIdentifier+nowTime);

        final GoodsListBean goodsListBean=new GoodsListBean();
        goodsListBean.setErrorCode("1");
        goodsListBean.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder=new FormBody.Builder()
                .add("userId",userID)
                .add("sign",sign)
                .add("timestamp",nowTime)
                .add("appKey",StringUtil.platformName);
        // An empty string means the field is left out. Because the parameters are compared with
        // equals, a null gType, subType, sKey, filter or labelIDs throws NullPointerException here
        // on the caller's thread; that happens before any request is made, and no callback fires.
        if(!gType.equals("")){
            builder.add("type", gType);
        }
        if(!subType.equals("")){
            builder.add("subType", subType);
        }
        if(!sKey.equals("")){
            builder.add("searchKey", sKey);
        }
        // an empty filter is sent as an empty JSON array
        if(!filter.equals("")){
            builder.add("filter", filter);
        }
        else{
            builder.add("filter", "[]");
        }
        // orgType is added even when pType is empty, so the server always receives this field.
        builder.add("orgType", pType);
        if(!labelIDs.equals("")){
            builder.add("labelIds", labelIDs);
        }
        // Example: with gType "3" and every other optional argument empty, the body holds userId,
        // sign, timestamp, appKey, type=3, filter=[] and orgType in that order, with no subType,
        // searchKey or labelIds.
        FormBody body=builder.build();
        Request request=new Request.Builder()
                .post(body)
                .url("http://shop.example:8899/api/good/getGoodsByTypeId")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    goodsListBean.setMsg(e.getMessage());
                    goodsV.onGoodsList(goodsListBean);
                }
                catch (Exception eee){
                    goodsListBean.setMsg(e.getMessage());
                    goodsV.onGoodsList(goodsListBean);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try{
                    String strJson=response.body().string().trim();
                    LogUtil.debug("GoodsByTypeId:",strJson);
                    GoodsListBean goodsListBeanInner = GsonUtil.fromJson(strJson,GoodsListBean.class);
                    goodsV.onGoodsList(goodsListBeanInner);
                }
                catch (Exception e){
                    goodsListBean.setMsg(e.getMessage());
                    goodsV.onGoodsList(goodsListBean);
                }
            }
        });
    }

    @Override
    public void getGoodsDetail(final GoodsNewV goodsV, String gID, String userID){
        String nowTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String sign=Utils.md5(StringUtil.clientIdentifier+nowTime);

        final GoodsDetailBean goodsDetailBean=new GoodsDetailBean();
        goodsDetailBean.setErrorCode("1");
        goodsDetailBean.setSuccess(100);

        OkHttpClient client = new OkHttpClient();
        FormBody body=new FormBody.Builder()
                .add("userId",userID)
                .add("sign",sign)
                .add("timestamp",nowTime)
                .add("appKey",StringUtil.platformName)
                .add("goodId",gID)
                .build();
        Request request=new Request.Builder()
                .post(body)
                .url("http://shop.example:8899/api/good/gdDetail")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    goodsDetailBean.setMsg(e.getMessage());
                    goodsV.onGoodsDetail(goodsDetailBean);
                }
                catch (Exception eee){
                    goodsDetailBean.setMsg(e.getMessage());
                    goodsV.onGoodsDetail(goodsDetailBean);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try{
                    final GoodsDetailBean goodsDetailBeanInner = GsonUtil.fromJson(response.body().string().trim(),GoodsDetailBean.class);
                    goodsV.onGoodsDetail(goodsDetailBeanInner);
                }
                catch (Exception e){
                    goodsDetailBean.setMsg(e.getMessage());
                    goodsV.onGoodsDetail(goodsDetailBean);
                }
            }
        });
    }
}
