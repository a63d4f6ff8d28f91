/*
 * Delivers the idea list to ViewGoldidea.showGoldideaList. On success it passes the parsed
 * BeanGoldideaList. Otherwise it passes the goldideaBean field, with its message set to the
 * exception text.
 */
package com.zalvafen.wisdomcloud.goldidea;

import com.zalvafen.wisdomcloud.utils.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ImplGoldidea$2 implements Callback {
    BeanGoldideaList goldideaBean;
    ViewGoldidea view;

    ImplGoldidea$2() {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            this.goldideaBean.setMessage(e.getMessage());
            this.view.showGoldideaList(this.goldideaBean);
        } catch (Exception e2) {
            this.goldideaBean.setMessage(e.getMessage());
            this.view.showGoldideaList(this.goldideaBean);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // This local shadows the field, so a successful parse shows a new bean and leaves the
            // field untouched.
            BeanGoldideaList goldideaBean = GsonUtil.fromJson(response.body().string().trim(), BeanGoldideaList.class);
            this.view.showGoldideaList(goldideaBean);
        } catch (Exception e) {
            this.goldideaBean.setMessage(e.getMessage());
            this.view.showGoldideaList(this.goldideaBean);
        }
    }
}
