/*
 * Declares one callback receiving a GoodsLableJavabean, with no success flag.
 */
package com.zalvafen.wisdomcloud.view;

import com.zalvafen.wisdomcloud.javabeen.goods.GoodsLableJavabean;

public interface GoodsLableView {

    void onLabelsLoaded(GoodsLableJavabean goodsLableJavabeans);
}
