/*
 * Contract for the goods list, an exchange and the exchange record requests, each reporting to an
 * ExchangeGoodsV.
 */
package com.zalvafen.wisdomcloud.vip;

/**
 * 积分兑换...
 */
public interface ExchangeGoodsP {
    public void getExchangeGoodsList(ExchangeGoodsV view,String userId);
    public void exchangeGoods(ExchangeGoodsV view,String extgoodsId,String extScore,String userId);
    public void getExchangeRecords(ExchangeGoodsV view,String userId);
}
