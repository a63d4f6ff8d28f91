/*
 * Declares seven operations, each returning void and each taking a GoodsV as its first argument,
 * so an outcome cannot come back as a return value.
 */
package com.zalvafen.wisdomcloud.vip;

public interface GoodsP {
    void getGiftList(GoodsV v, String orderFlag, String userId);

    void getGoodsList(GoodsV v, String flag, String userId);

    void searchGoods(GoodsV v, String gdName, String userId);

    /**
     * Only this order call takes a verifyCode, and it names the product by an int gdId, where
     * submitPayOrder uses a String productId and an outTradeNo.
     */
    void submitPrePayOrder(GoodsV v, String userId, String customer, String tel, String tradeTime, String address, String areaCode, String orderContext, String proType, int gdId, String proDescribe, int proCount, double price, double totalPrice, String verifyCode);

    void submitPayOrder(GoodsV v, String userId, String customer, String account, String accountType, String address, String areaCode, String orderContext, String proType, String outTradeNo, String proDescribe, int proCount, double price, String productId, double totalPrice);

    void extendGoods(GoodsV v, String extendType, String auditingUserId, String orderFlag);

    void sendSms(GoodsV v, String tel, String type);
}
