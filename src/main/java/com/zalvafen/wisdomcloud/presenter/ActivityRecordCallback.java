/*
 * OkHttp callback that parses an activity-record response with Gson and passes the bean and its
 * success flag to AwardView. On any failure it falls back to the preset records bean, carrying the
 * exception message. The creator must set records and view first. The view is called on OkHttp's
 * delivery thread, with no hop to the main thread.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.AppActivityRecordBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.view.AwardView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ActivityRecordCallback implements Callback {
    AppActivityRecordBean records;
    AwardView view;
    @Override
    public void onFailure(Call call, IOException e) {
        try {
            records.setMsg(e.getMessage());
            view.onActivityRecords(false, records);
        } catch (Exception ey) {
            // If notifying the view throws, only the message is stored and the view is not called
            // again.
            records.setMsg(e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String res = response.body().string().trim();
            AppActivityRecordBean awardsAurface = GsonUtil.fromJson(res, AppActivityRecordBean.class);
            view.onActivityRecords(awardsAurface.getSuccess(), awardsAurface);
        } catch (Exception ey) {
            records.setMsg(ey.getMessage());
            view.onActivityRecords(false, records);
        }
    }
}
