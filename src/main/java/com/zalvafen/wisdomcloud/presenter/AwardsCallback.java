/*
 * OkHttp callback for the awards request: it parses the body with Gson and reports to AwardView
 * through onAwards. On a network error or a parse failure, it sends the preset awards bean with
 * the exception message and false instead. awards and view must be set before the call, and the
 * view runs on OkHttp's delivery thread.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.AppAwardsAurface;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.view.AwardView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AwardsCallback implements Callback {
    AppAwardsAurface awards;
    AwardView view;

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            awards.setMsg(e.getMessage());
            view.onAwards(false, awards);
        } catch (Exception ed) {
            // The view call is tried once more, so an exception from it this time escapes the
            // callback.
            awards.setMsg(e.getMessage());
            view.onAwards(false, awards);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String res = response.body().string().trim();
            AppAwardsAurface awardsAurface = GsonUtil.fromJson(res, AppAwardsAurface.class);
            // Success means an errorCode of exactly "0"; a null code counts as failure. The parsed
            // bean is passed either way.
            if ("0".equals(awardsAurface.getErrorCode())) {
                view.onAwards(true, awardsAurface);
            } else {
                view.onAwards(false, awardsAurface);
            }
        } catch (Exception ed) {
            awards.setMsg(ed.getMessage());
            view.onAwards(false, awards);
        }
    }
}
