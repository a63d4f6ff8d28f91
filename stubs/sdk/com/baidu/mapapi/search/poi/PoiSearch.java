// Stand-in for the Baidu search SDK's PoiSearch. searchNearby asks the stand-in backend over HTTP
// (OkHttp; the JVM's http.proxyHost/http.proxyPort send it to the stand-in):
//   GET http://api.map.baidu.com/place/v2/search?query=<keyword>&location=<lat>,<lng>
//       &radius=<metres>&page_num=0&output=json
// The reply is shaped like Baidu's web place API:
//   {"status":0,"results":[{"name":..,"location":{"lat":..,"lng":..},"address":..,"uid":..}]}
// status 0 means found (results may be empty); any other status, or a failed request, gives a
// PoiResult whose getAllPoi is null. Each result becomes a PoiInfo (name, location); address and
// uid are not kept. The result reaches the listener on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PoiSearch {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Drops the listener, so a search still running delivers to nobody. */
    public void destroy() {
        listener = null;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        HttpUrl url = HttpUrl.parse("http://api.map.baidu.com/place/v2/search").newBuilder()
                .addQueryParameter("query", option.keyword)
                .addQueryParameter("location", option.location.latitude + "," + option.location.longitude)
                .addQueryParameter("radius", String.valueOf(option.radius))
                .addQueryParameter("page_num", "0")
                .addQueryParameter("output", "json")
                .build();
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Reply reply = null;
                try {
                    if (response.isSuccessful()) {
                        reply = new Gson().fromJson(response.body().string(), Reply.class);
                    }
                } catch (IOException | JsonParseException e) {
                    // An unreadable reply counts as a failed search.
                } finally {
                    response.close();
                }
                if (reply == null || reply.status != 0) {
                    deliver(null);
                    return;
                }
                List<PoiInfo> pois = new ArrayList<>();
                if (reply.results != null) {
                    for (Reply.Place place : reply.results) {
                        PoiInfo info = new PoiInfo();
                        info.name = place.name;
                        if (place.location != null) {
                            info.location = new LatLng(place.location.lat, place.location.lng);
                        }
                        pois.add(info);
                    }
                }
                deliver(pois);
            }
        });
        return true;
    }

    private void deliver(List<PoiInfo> pois) {
        final PoiResult result = new PoiResult(pois);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    private static class Reply {
        int status;
        List<Place> results;

        static class Place {
            String name;
            Point location;
        }

        static class Point {
            double lat;
            double lng;
        }
    }
}
