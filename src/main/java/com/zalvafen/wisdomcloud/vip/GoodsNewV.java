/*
 * Receives the outcomes of GoodsNewP requests, one method per request. Each gets either the bean
 * parsed from the server's reply or a fallback bean carrying an error message, and GoodsNewI calls
 * it on OkHttp's background thread.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.goods.ClassifyInfoBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsDetailBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListBean;

public interface GoodsNewV {
    void onClassifyInfo(ClassifyInfoBean result);

    void onGoodsDetail(GoodsDetailBean result);

    void onGoods(GoodsJavabean result);

    void onGoodsList(GoodsListBean result);

    void onCollectionAdded(GoodsJavabean result);

    void onCollectionRemoved(GoodsJavabean result);

    void onExtended(GoodsJavabean result);
}
