/*
 * Declares the callbacks a goods screen implements to receive results, one bean per call; eight
 * methods are abstract and must be implemented, while the two gift-list methods below have empty
 * defaults.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.javabeen.goods.BeanResul;
import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsHotJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.person.BeanResulSB;

public interface GoodsV {
    void onBeanResult(BeanResul result);

    /**
     * onGiftList2 is abstract, unlike the two gift-list methods with defaults, so every
     * implementer must provide it.
     */
    void onGiftList2(GiftListJavabean result);

    void onHotGoods(GoodsHotJavabean result);

    void onGoodsListResult(GoodsListJavabean result);

    void onBeanResultSB(BeanResulSB result);

    void onBeanRemoved(BeanResul result);

    // GoodsI answers none of these two; a screen without a use for them need not implement them
    default void onGiftListChanged(GiftListJavabean result) {
    }

    default void onGiftListResult(GiftListJavabean result) {
    }

    void onGoodsListChanged(GoodsListJavabean result);

    void onBeanResultCancelled(BeanResul result);
}
