/*
 * Receives recommendation results; onGoodsList and onFaceOrder take the same bean type but come
 * from different requests.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;

//推荐
public interface RecommendV {
    void onGiftList(GiftListJavabean t);

    void onGoodsList(GoodsListJavabean t);

    void onFaceOrder(GoodsListJavabean t);
}
