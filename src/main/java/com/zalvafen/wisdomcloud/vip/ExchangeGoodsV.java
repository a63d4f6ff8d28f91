/*
 * Receives the exchange results, one method per request kind, including the detail result sent by
 * the ExchangeGoodsI$3 and ExchangeGoodsI$4 callbacks. Each method gets either a parsed bean or a
 * fallback.
 */
package com.zalvafen.wisdomcloud.vip;

import com.zalvafen.wisdomcloud.goldidea.BeanResulObj;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeGoodsDetailJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeGoodsListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.ExchangeRecodeJavabean;

/**
 * 积分兑换...
 */
public interface ExchangeGoodsV {
    public void onExchangeResult(BeanResulObj bean);
    public void onExchangeGoodsDetail(ExchangeGoodsDetailJavabean bean);
    public void onExchangeGoodsList(ExchangeGoodsListJavabean bean);
    public void onExchangeRecords(ExchangeRecodeJavabean bean);
}
