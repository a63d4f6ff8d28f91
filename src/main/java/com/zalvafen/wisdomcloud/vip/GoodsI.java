/*
 * Wraps a set of shop-server HTTP calls for goods, gifts, orders and SMS, and reports each outcome
 * to a GoodsV callback. Every method follows the same path. It formats the current time, derives a
 * sign as the md5 of the client identifier plus that time, and adds the agent tag as token. It
 * then sends a GET or form POST through its own new OkHttpClient with enqueue. Before sending, it
 * prepares a fallback result that carries error code "1" and success 100, or message "1" for SMS;
 * this fallback is delivered with the exception message when the network call or the parsing
 * fails. No state is shared between calls, and every GoodsV callback runs on OkHttp's background
 * thread rather than the caller's.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResulSB;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds no fields; each call builds its own client, fallback object and callback, so overlapping
 * calls do not interfere with each other.
 */
public class GoodsI implements GoodsP {
    @Override
    public void getGiftList(final GoodsV v, String orderFlag, String userId) {
        // The same formatted string becomes both the timestamp parameter and the input to the
        // sign, so the two always match within one request; the formatter uses the device's
        // default time zone.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + time);
        // The fallback is created before the request and is final so that the anonymous callback
        // can fill in the message later; its error code "1" and success 100 are what the view
        // receives whenever no server answer could be parsed.
        final GiftListJavabean result=new GiftListJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient okHttpClient = new OkHttpClient();
        // userId and orderFlag are concatenated into the query without encoding, so they must
        // already be URL-safe; a value containing '&' would split into an extra parameter.
        String url="http://www.shop.example:8899/" + "goods" + "/" + "tlist"+"?token="+StringUtil.getAgentTag()+"&sign="+sign+"&timestamp="+time+"&userId="+userId+"&"+"gdFlag="+orderFlag;

        Request request = new Request.Builder().get().url(url).build();

        Call c = okHttpClient.newCall(request);
        // enqueue returns immediately; exactly one of onFailure or onResponse later runs on an
        // OkHttp worker thread, so the view must switch threads itself before touching UI.
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // If the view callback throws, the catch sets the same message again and calls the
                // view a second time, so a failing view may see the fallback twice.
                try {
                    result.setMsg(e.getMessage());
                    v.onGiftList2(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    v.onGiftList2(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reading the body, trimming the surrounding whitespace and parsing with Gson
                    // share one try block. The HTTP status code is not checked, so an error page
                    // is parsed like any other body, and any exception from reading or parsing
                    // ends in the fallback branch.
                    final GiftListJavabean resul = GsonUtil.fromJson(response.body().string().trim(), GiftListJavabean.class);
                    v.onGiftList2(resul);
                } catch (Exception e) {
                    // The exception message replaces the default message on the shared fallback
                    // object, which is then handed to the same view method as a successful parse.
                    result.setMsg(e.getMessage());
                    v.onGiftList2(result);
                }
            }
        });
    }

    @Override
    public void getGoodsList(final GoodsV v,String flag, String userId) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + time);
        final GoodsListJavabean result=new GoodsListJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient okHttpClient = new OkHttpClient();
        // Same signed query as the gift list, but against the glist path and without a flag
        // parameter in the URL.
        String url="http://www.shop.example:8899/" + "goods" + "/" + "glist"+"?token="+StringUtil.getAgentTag()+"&sign="+sign+"&timestamp="+time+"&userId="+userId;

        Request request = new Request.Builder().get().url(url).build();

        Call c = okHttpClient.newCall(request);
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    v.onGoodsListResult(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    v.onGoodsListResult(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final GoodsListJavabean resul = GsonUtil.fromJson(response.body().string().trim(), GoodsListJavabean.class);
                    v.onGoodsListResult(resul);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    v.onGoodsListResult(result);
                }
            }
        });
    }

    @Override
    public void searchGoods(final GoodsV v, String gdName,String userId) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + time);
        final GoodsListJavabean result=new GoodsListJavabean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient okHttpClient = new OkHttpClient();
        // Starts from the same glist URL as getGoodsList; the only added query parameter is
        // gdName.
        String url="http://www.shop.example:8899/" + "goods" + "/" + "glist"+"?token="+StringUtil.getAgentTag()+"&sign="+sign+"&timestamp="+time+"&userId="+userId;
        // the search text is encoded so that characters like '&' or '#' stay part of the value
        HttpUrl httpUrl = HttpUrl.parse(url).newBuilder().addQueryParameter("gdName", String.valueOf(gdName)).build();

        Request request = new Request.Builder().get().url(httpUrl).build();

        Call c = okHttpClient.newCall(request);
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    v.onGoodsListResult(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    v.onGoodsListResult(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final GoodsListJavabean resul = GsonUtil.fromJson(response.body().string().trim(), GoodsListJavabean.class);
                    v.onGoodsListResult(resul);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    v.onGoodsListResult(result);
                }
            }
        });
    }

    @Override
    public void submitPrePayOrder(final GoodsV v, String userId,String customer,
                                  String tel, String tradeTime, String address,
                                  String areaCode, String orderContext, String proType,
                                  int gdId,String proDescribe,
                                  int proCount, double price,  double totalPrice,String verifyCode) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + time);
        final BeanResul result=new BeanResul();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient okHttpClient = new OkHttpClient();
        // Numbers are sent as Java's string forms: gdId 42 becomes "42", price 12.5 becomes
        // "12.5", price 10.0 becomes "10.0", and a total of 10000000.0 becomes "1.0E7". The
        // verifyCode+"" turns a null code into "null".
        FormBody body=new FormBody.Builder().add("userId", userId).add("token",StringUtil.getAgentTag())
                .add("sign",sign)
                .add("timestamp",time)
                .add("customer",customer)
                .add("tel",tel)
                .add("tradeTime",time)
                .add("address",address)
                .add("areaCode",areaCode)
                .add("orderContext",orderContext)
                .add("proType",proType)
                .add("gdId",gdId+"")
                .add("proDescribe",proDescribe)
                .add("proCount",proCount+"")
                .add("price",price+"")
                .add("totalPrice",totalPrice+"")
                .add("verifyCode",verifyCode+"")
                .build();

        // The POST goes to the order prePayOrder path; both the parsed reply and the fallback are
        // delivered through onBeanResult.
        Request request = new Request.Builder().post(body).url("http://www.shop.example:8899/" + "order" + "/" + "prePayOrder").build();

        Call c = okHttpClient.newCall(request);
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    v.onBeanResult(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    v.onBeanResult(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The reply is parsed into BeanResul, the same type as the fallback, so the
                    // view cannot tell a parsed reply from a fallback by its class, only by its
                    // fields.
                    final BeanResul resul = GsonUtil.fromJson(response.body().string().trim(), BeanResul.class);
                    v.onBeanResult(resul);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    v.onBeanResult(result);
                }
            }
        });
    }

    @Override
    public void submitPayOrder(final GoodsV v,String userId,String customer,
                               String account, String accountType, String address,
                               String areaCode, String orderContext, String proType,
                               String outTradeNo,String proDescribe,
                               int proCount, double price,  String productId,double totalPrice) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + time);
        final BeanResul result=new BeanResul();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient okHttpClient = new OkHttpClient();
        // The form field out_trade_no is snake_case while the other fields are camelCase;
        // createTime is filled with the same generated timestamp that goes into the sign.
        FormBody body=new FormBody.Builder().add("userId", userId).add("token",StringUtil.getAgentTag())
                .add("sign",sign)
                .add("timestamp",time)
                .add("customer",customer)
                .add("account",account)
                .add("accountType",accountType)
                .add("address",address)
                .add("areaCode",areaCode)
                .add("orderContext",orderContext)
                .add("proType",proType)
                .add("out_trade_no",outTradeNo)
                .add("proDescribe",proDescribe)
                .add("proCount",proCount+"")
                .add("price",price+"")
                .add("productId",productId)
                .add("totalPrice",totalPrice+"")
                .add("createTime",time)
                .build();

        // The reply for addPayOrder is delivered to onBeanRemoved, not to onBeanResult as it is
        // for prePayOrder, so a view tells the two order steps apart by which method fires.
        Request request = new Request.Builder().post(body).url("http://www.shop.example:8899/" + "order" + "/" + "addPayOrder").build();

        Call c = okHttpClient.newCall(request);
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    v.onBeanRemoved(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    v.onBeanRemoved(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final BeanResul resul = GsonUtil.fromJson(response.body().string().trim(), BeanResul.class);
                    v.onBeanRemoved(resul);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    v.onBeanRemoved(result);
                }
            }
        });
    }

    @Override
    public void extendGoods(final GoodsV v, String extendType, String auditingUserId,String orderFlag) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + time);
        final BeanResul result=new BeanResul();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient okHttpClient = new OkHttpClient();
        // The form maps orderFlag to the userId key and auditingUserId to the extendId key;
        // extendType is passed through unchanged.
        FormBody body=new FormBody.Builder().add("userId", orderFlag)
                .add("extendType",extendType)
                .add("extendId",auditingUserId)
                .add("token",StringUtil.getAgentTag())
                .add("sign",sign)
                .add("timestamp",time)
                .build();

        // The POST goes to the goods extgood path; every outcome is reported through
        // onBeanResultCancelled.
        Request request = new Request.Builder().post(body).url("http://www.shop.example:8899/" + "goods" + "/" + "extgood").build();

        Call c = okHttpClient.newCall(request);
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    v.onBeanResultCancelled(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    v.onBeanResultCancelled(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final BeanResul resul = GsonUtil.fromJson(response.body().string().trim(), BeanResul.class);
                    v.onBeanResultCancelled(resul);
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    v.onBeanResultCancelled(result);
                }
            }
        });
    }

    @Override
    public void sendSms(final GoodsV v,String tel, String type) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + time);
        // BeanResulSB keeps its text in message rather than msg, and it has no error code, so the
        // fallback marks itself with message "1" and success 100 until a failure overwrites the
        // message.
        final BeanResulSB result=new BeanResulSB();
        result.setMessage("1");
        result.setSuccess(100);
        // The type argument travels under the userId form key next to tel, with the same token,
        // sign and timestamp as the other calls.
        FormBody body=new FormBody.Builder().add("userId", type).add("token",StringUtil.getAgentTag())
                .add("sign",sign)
                .add("timestamp",time)
                .add("tel",tel).build();

        Request request = new Request.Builder().post(body).url("http://www.shop.example:8899/" + "goods" + "/" + "sms").build();
        // The client is created after the request here, unlike in the other methods; the order
        // does not matter, because the request is only sent by enqueue.
        OkHttpClient okHttpClient = new OkHttpClient();
        Call c = okHttpClient.newCall(request);
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMessage(e.getMessage());
                    v.onBeanResultSB(result);
                } catch (Exception e1) {
                    result.setMessage(e.getMessage());
                    v.onBeanResultSB(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A parsed SMS reply replaces the fallback entirely; on any read or parse
                    // error, the exception message is written into message and the fallback is
                    // sent instead.
                    final BeanResulSB resul = GsonUtil.fromJson(response.body().string().trim(), BeanResulSB.class);
                    v.onBeanResultSB(resul);
                } catch (Exception e) {
                    result.setMessage(e.getMessage());
                    v.onBeanResultSB(result);
                }
            }
        });
    }
}
