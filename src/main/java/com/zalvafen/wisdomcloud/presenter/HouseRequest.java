package com.zalvafen.wisdomcloud.presenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The home-network presenters' shared request: a signed POST to the house service whose reply
 * envelope {"errorCode","msg","body"} is handed back on the main thread, where the screens touch
 * their views.
 */
class HouseRequest {

    static final String HOST = "http://www.service.example:8899/api/house/";

    interface Reply {
        /** ok: errorCode "0"; envelope: the whole reply; body: its body (null when missing); msg: its msg. */
        void onReply(boolean ok, String envelope, JsonElement body, String msg);
    }

    static String timestamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static FormBody.Builder signedForm() {
        String timestamp = timestamp();
        return new FormBody.Builder()
                .add("sign", Utils.md5(StringUtil.clientIdentifier + timestamp))
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName);
    }

    /** The house types of the communities of a city whose names hold commName. */
    static void searchHouse(String cityId, String commName, Reply reply) {
        post("searchHouse", signedForm().add("cityId", cityId).add("commName", commName).build(), reply);
    }

    /** The Wi-Fi floor plan of a house type. */
    static void wifiFloorPlan(String obsPlanId, Reply reply) {
        post("wifiFloorPlan", signedForm().add("obsPlanId", obsPlanId).build(), reply);
    }

    static void post(String path, RequestBody body, final Reply reply) {
        Request request = new Request.Builder().post(body).url(HOST + path).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(reply, false, null, null, "网络延时，请稍后在试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String json = response.body().string();
                    JsonObject envelope = JsonParser.parseString(json).getAsJsonObject();
                    boolean ok = envelope.has("errorCode") && "0".equals(envelope.get("errorCode").getAsString());
                    String msg = envelope.has("msg") ? envelope.get("msg").getAsString() : "";
                    deliver(reply, ok, json, envelope.get("body"), msg);
                } catch (Exception e) {
                    deliver(reply, false, null, null, "网络延时，请稍后在试");
                }
            }
        });
    }

    private static void deliver(final Reply reply, final boolean ok, final String envelope, final JsonElement body, final String msg) {
        Utils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                reply.onReply(ok, envelope, body, msg);
            }
        });
    }
}
