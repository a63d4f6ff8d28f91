/*
 * Sends one POST to the reservation service and reports once through onReserved. A failure never
 * passes null: the prepared fallback bean carries the reason. A parsed reply is passed on even
 * when it counts as a failure, so the view can read the server's own message.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.ReservationBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.ReserveView;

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
 * Asks the server for the user's reservations and hands them to ReserveView.onReserved: true with
 * the list when the reply says success, otherwise false with a bean whose msg tells why.
 */
public class ReservePackageImpl implements ReservePackage {

    @Override
    public void findReservation(final ReserveView view, String startTime, String endTime, String userId) {
        // sign hashes the client identifier followed by this timestamp. appKey comes from
        // StringUtil.platformName, and no token is sent.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        FormBody body = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", Utils.md5(StringUtil.clientIdentifier + timestamp))
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("startTime", startTime)
                .add("endTime", endTime)
                .build();
        // Fallback bean for every failure path, with errorCode "1" set in advance; only its msg is
        // filled in for each case.
        final ReservationBean result = new ReservationBean();
        result.setErrorCode("1");
        Request request = new Request.Builder().post(body).url("http://www.service.example:8899/api/reservation/findReservation").build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                result.setMsg(e.getMessage());
                view.onReserved(false, result);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // trim removes surrounding whitespace before parsing.
                    ReservationBean bean = GsonUtil.fromJson(response.body().string().trim(), ReservationBean.class);
                    if (bean == null) {
                        result.setMsg("无可用的数据加载！");
                        view.onReserved(false, result);
                    } else {
                        // Success needs the reply's success flag plus a non-null body with a
                        // non-null array, so the view can read the list without null checks.
                        // Otherwise the server's own bean is passed with false.
                        view.onReserved(bean.getSuccess() && bean.getBody() != null && bean.getBody().getArray() != null, bean);
                    }
                } catch (Exception e) {
                    result.setMsg(e.getMessage());
                    view.onReserved(false, result);
                }
            }
        });
    }
}
