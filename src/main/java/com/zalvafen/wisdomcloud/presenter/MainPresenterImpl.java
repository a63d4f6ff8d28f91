/*
 * Builds the home-screen requests and sends each one through send, which runs the call
 * asynchronously and reduces the reply to a success flag plus either the raw JSON or a message.
 * Each public method forwards that pair to one MainView callback. Where the view needs context,
 * such as the searched name or the house, the method adds it. Except for queryOrder, every request
 * is signed here with the current time in yyyy-MM-dd HH:mm:ss as timestamp. No state is kept
 * between calls, and the callbacks arrive on an OkHttp worker thread.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResul;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.MainView;

import org.json.JSONException;
import org.json.JSONObject;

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
 * 首页：轮播图、签到、标准户型查询及其户型图、订单查询
 */
public class MainPresenterImpl implements MainPresenter {

    /**
     * Base address of the home API. The banner, sign-in, search and floor-plan paths are appended
     * to it, while queryOrder uses a different host.
     */
    private static final String HOME_API = "http://www.homeapi.example:8899";

    /** 请求结果：成功时为服务器返回的json，失败时为提示信息 */
    private interface Reply {
        void onReply(boolean isSuccessful, String jsonOrMsg);
    }

    @Override
    public void loadBanner(final MainView view, String userId) {
        // sign hashes the client identifier followed by this exact timestamp, so the timestamp
        // that is sent must be the same string that was hashed.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Request request = new Request.Builder()
                .get()
                .url(HOME_API + "/banner/list?timestamp=" + timestamp + "&sign=" + Utils.md5(StringUtil.clientIdentifier + timestamp)
                        + "&token=" + StringUtil.getAgentTag() + "&userId=" + userId)
                .build();
        send(request, new Reply() {
            @Override
            public void onReply(boolean isSuccessful, String jsonOrMsg) {
                view.onBannerLoaded(isSuccessful, jsonOrMsg);
            }
        });
    }

    @Override
    public void signIn(final MainView view, String type, int hallUserId, String signTime) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        FormBody body = new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", Utils.md5(StringUtil.clientIdentifier + timestamp))
                .add("token", StringUtil.getAgentTag())
                .add("userId", hallUserId + "")
                .add("type", type)
                .add("signTime", signTime)
                .build();
        // Whatever the outcome, the sign-in result is reported through onHomeLoaded.
        send(new Request.Builder().post(body).url(HOME_API + "/sign").build(), new Reply() {
            @Override
            public void onReply(boolean isSuccessful, String jsonOrMsg) {
                view.onHomeLoaded(isSuccessful, jsonOrMsg);
            }
        });
    }

    @Override
    public void searchHouses(final MainView view, String cityId, final String commName) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        FormBody body = new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", Utils.md5(StringUtil.clientIdentifier + timestamp))
                .add("token", StringUtil.getAgentTag())
                .add("cityId", cityId)
                .add("commName", commName)
                .build();
        send(new Request.Builder().post(body).url(HOME_API + "/house/search").build(), new Reply() {
            @Override
            public void onReply(boolean isSuccessful, String jsonOrMsg) {
                // commName is captured as final so the callback can return it, and the view can
                // match a late reply to the name it searched for.
                view.onMainDataLoaded(isSuccessful, jsonOrMsg, commName);
            }
        });
    }

    /**
     * 户型图：成功时回调的是该户型带WiFi覆盖的户型图地址
     */
    @Override
    public void loadFloorPlan(final MainView view, final SearchBean.AllHouseBean house, String obsPlanId) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        FormBody body = new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", Utils.md5(StringUtil.clientIdentifier + timestamp))
                .add("token", StringUtil.getAgentTag())
                .add("obsPlanId", obsPlanId)
                .build();
        send(new Request.Builder().post(body).url(HOME_API + "/house/floorPlan").build(), new Reply() {
            @Override
            public void onReply(boolean isSuccessful, String jsonOrMsg) {
                // A failure from send passes its message straight through. house goes back in
                // every branch so the view knows which entry the reply belongs to.
                if (!isSuccessful) {
                    view.onHouseSearched(false, jsonOrMsg, house);
                    return;
                }
                String wifiImage;
                try {
                    // Reads body.wifiImage from the success JSON. If the body object or the
                    // wifiImage key is missing, a JSONException is thrown, and the otherwise
                    // successful reply becomes a failure carrying the parser's message.
                    wifiImage = new JSONObject(jsonOrMsg).getJSONObject("body").getString("wifiImage");
                } catch (JSONException e) {
                    view.onHouseSearched(false, e.getMessage(), house);
                    return;
                }
                view.onHouseSearched(true, wifiImage, house);
            }
        });
    }

    @Override
    public void queryOrder(final MainView view, String timestamp, String sign, String userId) {
        // Unlike the other requests, timestamp and sign come from the caller and no token is sent.
        // The result goes to onVersionChecked.
        Request request = new Request.Builder()
                .get()
                .url("http://www.shop.example:8899/order/queryPayOrder?timestamp=" + timestamp + "&sign=" + sign
                        + "&userId=" + userId)
                .build();
        send(request, new Reply() {
            @Override
            public void onReply(boolean isSuccessful, String jsonOrMsg) {
                view.onVersionChecked(isSuccessful, jsonOrMsg);
            }
        });
    }

    /**
     * errorCode为"0"时回调json，否则回调服务器的msg或网络错误信息
     */
    private void send(Request request, final Reply reply) {
        // A new client is created for each request. enqueue returns immediately, and one of the
        // two callbacks runs later on an OkHttp thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reply.onReply(false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json;
                try {
                    // Reading the body can still fail after the headers have arrived, and that
                    // case is reported like a network failure.
                    json = response.body().string();
                } catch (IOException e) {
                    reply.onReply(false, e.getMessage());
                    return;
                }
                // If fromJson returns null, the caller gets a fixed error message. errorCode "0"
                // passes the whole JSON on so callers can parse their own fields from it. Any
                // other code passes the server's msg.
                BeanResul result = GsonUtil.fromJson(json, BeanResul.class);
                if (result == null) {
                    reply.onReply(false, "服务器返回数据错误！");
                } else if ("0".equals(result.getErrorCode())) {
                    reply.onReply(true, json);
                } else {
                    reply.onReply(false, result.getMsg());
                }
            }
        });
    }
}
