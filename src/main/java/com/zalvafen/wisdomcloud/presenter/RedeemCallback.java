/*
 * Callback for the redeem request that parses the body into AppRedeemSurface with Gson and reports
 * it through AwardView.onRedeem. The success flag is taken from the bean itself. Errors fall back
 * to the preset redeem bean with the exception message. Both fields are set by the creator
 * beforehand.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.AppRedeemSurface;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.view.AwardView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class RedeemCallback implements Callback {
    AppRedeemSurface redeem;
    AwardView view;

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            redeem.setMsg(e.getMessage());
            view.onRedeem(false, redeem);
        } catch (Exception ey) {
            redeem.setMsg(e.getMessage());
            view.onRedeem(false, redeem);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String res = response.body().string().trim();
            AppRedeemSurface awardsAurface = GsonUtil.fromJson(res, AppRedeemSurface.class);
            // Success is whatever getSuccess returns; no errorCode check is made here.
            view.onRedeem(awardsAurface.getSuccess(), awardsAurface);
        } catch (Exception ey) {
            redeem.setMsg(ey.getMessage());
            view.onRedeem(false, redeem);
        }
    }
}
