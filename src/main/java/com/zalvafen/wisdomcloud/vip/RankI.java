/*
 * Fetches two leaderboards, network experience ranks and commodity order ranks, through signed
 * form POSTs. It passes the parsed bean, or a fallback with an exception message, to a RankV. Both
 * methods send the same seven fields and differ only in endpoint path, result type and view
 * method. rankWay, rankArea and dayOrWeek are forwarded untouched, so their accepted values are
 * set outside this class.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.pad.ExperienceRankBean;
import com.zalvafen.wisdomcloud.javabeen.pad.OrderRankBean;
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

//排行榜
public class RankI implements RankP {
    @Override
    public void getNetworkExperienceRank(final RankV view, String rankWay, String rankArea, String dayOrWeek, String userId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date());
        // The sign is the MD5 of StringUtil.clientIdentifier immediately followed by the formatted
        // timestamp, and the same timestamp string is posted, so the two always match within one
        // request.
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        // The view receives this fallback, pre-set to error code "1" and success 100, only when
        // the call fails or the response cannot be parsed or handled.
        final ExperienceRankBean result = new ExperienceRankBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("dayOrWeek", dayOrWeek)
                .add("rankWay", rankWay)
                .add("rankArea", rankArea)
                .build();
        Request request = new Request.Builder().post(formBody).url("http://www.service.example:8899/api/usageRateRank/networkExperienceRank").build();
        Call call = client.newCall(request);
        // This method returns before any network work finishes, and the view is called later on
        // OkHttp's background thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // If onExperienceRank throws, the catch repeats the message and calls the view
                // once more with the same bean; a second throw leaves the callback.
                try {
                    result.setMsg(e.getMessage());
                    view.onExperienceRank(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.onExperienceRank(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Every HTTP status comes here, so error bodies are parsed too. The catch
                    // covers a null body, invalid JSON and a throw from the view.
                    ExperienceRankBean javabean = GsonUtil.fromJson(response.body().string().trim(), ExperienceRankBean.class);
                    view.onExperienceRank(javabean);
                } catch (Exception e1) {
                    result.setMsg(e1.getMessage());
                    view.onExperienceRank(result);
                }
            }
        });
    }

    /**
     * Same request as getNetworkExperienceRank with identical field names. Only the path under
     * usageRateRank, the OrderRankBean result type and the onOrderRank target differ.
     */
    @Override
    public void getCommodityOrderRank(final RankV view, String rankWay, String rankArea, String dayOrWeek, String userId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date());
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        final OrderRankBean result = new OrderRankBean();
        result.setErrorCode("1");
        result.setSuccess(100);
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("userId", userId)
                .add("sign", sign)
                .add("timestamp", timestamp)
                .add("appKey", StringUtil.platformName)
                .add("dayOrWeek", dayOrWeek)
                .add("rankWay", rankWay)
                .add("rankArea", rankArea)
                .build();
        Request request = new Request.Builder().post(formBody).url("http://www.service.example:8899/api/usageRateRank/commodityOrderRank").build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    result.setMsg(e.getMessage());
                    view.onOrderRank(result);
                } catch (Exception e1) {
                    result.setMsg(e.getMessage());
                    view.onOrderRank(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any failure to read, parse or deliver the reply sends the fallback with that
                    // exception's message instead.
                    OrderRankBean javabean = GsonUtil.fromJson(response.body().string().trim(), OrderRankBean.class);
                    view.onOrderRank(javabean);
                } catch (Exception e1) {
                    result.setMsg(e1.getMessage());
                    view.onOrderRank(result);
                }
            }
        });
    }
}
