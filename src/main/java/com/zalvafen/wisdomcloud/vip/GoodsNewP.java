/*
 * Declares the goods requests a screen can start; each takes the GoodsNewV that will receive the
 * result and the userId sent with the request, and GoodsNewI answers each through one matching
 * callback.
 */
package com.zalvafen.wisdomcloud.vip;

public interface GoodsNewP{
    void getTemplateGoods(GoodsNewV goodsV, String userID);
    void addGoodsCollection(GoodsNewV goodsV, String gdID, String userID);
    void extendGoods(GoodsNewV goodsV, String extendId, String extendType, String extendWay, String userID);
    void getGoodsByType(GoodsNewV goodsV, String gType, String subType, String sKey, String filter, String pType, String labelIDs, String userID);
    void getClassifyInfo(GoodsNewV goodsV, String userID);
    void removeGoodsCollection(GoodsNewV goodsV, String gdID, String userID);
    void getGoodsDetail(GoodsNewV goodsV, String gID, String userID);
}
