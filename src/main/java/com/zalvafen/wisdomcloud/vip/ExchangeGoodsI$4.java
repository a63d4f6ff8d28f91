/*
 * This callback behaves exactly like ExchangeGoodsI$3. It sends the parsed detail bean, or a
 * fallback carrying the exception message, to ExchangeGoodsV.onExchangeGoodsDetail.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeGoodsDetailJavabean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ExchangeGoodsI$4 implements Callback {
    /**
     * The fallback bean is package-private and assigned outside this class; both callbacks
     * dereference it, so it must be set first.
     */
    ExchangeGoodsDetailJavabean result;
    /**
     * The view is the target of every outcome and must be set before the call completes.
     */
    ExchangeGoodsV view;

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            this.result.setMsg(e.getMessage());
            this.view.onExchangeGoodsDetail(this.result);
        } catch (Exception e0) {
            this.result.setMsg(e.getMessage());
            this.view.onExchangeGoodsDetail(this.result);
        }

    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            ExchangeGoodsDetailJavabean bean = GsonUtil.fromJson(response.body().string().trim(), ExchangeGoodsDetailJavabean.class);
            this.view.onExchangeGoodsDetail(bean);
        } catch (Exception e0) {
            this.result.setMsg(e0.getMessage());
            this.view.onExchangeGoodsDetail(this.result);
        }

    }
}
