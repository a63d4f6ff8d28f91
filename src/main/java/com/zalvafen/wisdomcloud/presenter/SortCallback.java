/*
 * Callback for the sort query. It parses the body into AppfindSortBean with Gson and sends it to
 * AwardView.onSortResult, using the bean's own success flag. Network or parse errors instead send
 * the preset sortBean carrying the exception message and false. sortBean and view must be set
 * before the request runs.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.AppfindSortBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.view.AwardView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SortCallback implements Callback{
    AppfindSortBean sortBean;
    AwardView view;
    @Override
    public void onFailure(Call call, IOException e) {
        try {
            sortBean.setMsg(e.getMessage());
            view.onSortResult(false, sortBean);
        } catch (Exception ey) {
            // The second attempt reuses the network error's message, not the view's exception
            // message.
            sortBean.setMsg(e.getMessage());
            view.onSortResult(false, sortBean);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String res = response.body().string().trim();
            AppfindSortBean appfindSortBean = GsonUtil.fromJson(res, AppfindSortBean.class);
            view.onSortResult(appfindSortBean.getSuccess(), appfindSortBean);
        } catch (Exception ey) {
            sortBean.setMsg(ey.getMessage());
            view.onSortResult(false, sortBean);
        }
    }
}
