/*
 * OkHttp callback that parses the reply into a BeanResulObj and passes it to
 * ViewGoldidea.showResult. If the network fails, or reading or parsing throws, it writes the
 * exception text into the preset result bean and shows that bean instead. Both fields must be set
 * before the call is enqueued.
 */
package com.zalvafen.wisdomcloud.goldidea;

import com.zalvafen.wisdomcloud.utils.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ImplGoldidea$1 implements Callback {
    BeanResulObj result;
    ViewGoldidea view;

    ImplGoldidea$1() {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            this.result.setMessage(e.getMessage());
            this.view.showResult(this.result);
        } catch (Exception e2) {
            this.result.setMessage(e.getMessage());
            this.view.showResult(this.result);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            BeanResulObj goldideaBean = GsonUtil.fromJson(response.body().string().trim(), BeanResulObj.class);
            this.view.showResult(goldideaBean);
        } catch (Exception e) {
            this.result.setMessage(e.getMessage());
            this.view.showResult(this.result);
        }
    }
}
