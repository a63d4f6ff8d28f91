/*
 * Delivers rankings to ViewGoldidea.showRankings. It passes the parsed BeanRankings on success,
 * and the preset rankingsBean with the exception message on a network, read or parse failure.
 */
package com.zalvafen.wisdomcloud.goldidea;

import com.zalvafen.wisdomcloud.utils.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ImplGoldidea$4 implements Callback {
    BeanRankings rankingsBean;
    ViewGoldidea view;

    ImplGoldidea$4() {
    }

    /**
     * OkHttp runs enqueued callbacks on its own worker thread, so showRankings runs there too.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        try {
            this.rankingsBean.setMessage(e.getMessage());
            this.view.showRankings(this.rankingsBean);
        } catch (Exception e2) {
            this.rankingsBean.setMessage(e.getMessage());
            this.view.showRankings(this.rankingsBean);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            BeanRankings goldideaBean = GsonUtil.fromJson(response.body().string().trim(), BeanRankings.class);
            this.view.showRankings(goldideaBean);
        } catch (Exception e) {
            this.rankingsBean.setMessage(e.getMessage());
            this.view.showRankings(this.rankingsBean);
        }
    }
}
