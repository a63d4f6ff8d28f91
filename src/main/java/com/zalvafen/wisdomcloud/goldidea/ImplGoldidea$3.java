/*
 * Delivers the praise reply to ViewGoldidea.showPraise. It passes the parsed BeanPraise when
 * reading and parsing succeed, and the preset praiseBean carrying the exception text when they
 * fail.
 */
package com.zalvafen.wisdomcloud.goldidea;

import com.zalvafen.wisdomcloud.utils.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ImplGoldidea$3 implements Callback {
    BeanPraise praiseBean;
    ViewGoldidea view;

    ImplGoldidea$3() {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            // e.getMessage() can return null, and then message becomes null too.
            this.praiseBean.setMessage(e.getMessage());
            this.view.showPraise(this.praiseBean);
        } catch (Exception e2) {
            this.praiseBean.setMessage(e.getMessage());
            this.view.showPraise(this.praiseBean);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The body is trimmed of surrounding whitespace before it is parsed.
            BeanPraise goldideaBean = GsonUtil.fromJson(response.body().string().trim(), BeanPraise.class);
            this.view.showPraise(goldideaBean);
        } catch (Exception e) {
            this.praiseBean.setMessage(e.getMessage());
            this.view.showPraise(this.praiseBean);
        }
    }
}
