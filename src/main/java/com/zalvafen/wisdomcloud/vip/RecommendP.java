/*
 * Recommendation requests implemented by RecommendI; results arrive asynchronously on the given
 * RecommendV.
 */
package com.zalvafen.wisdomcloud.vip;

//推荐
public interface RecommendP {
    void getAdvisePlanList(RecommendV view, String planId, String userId);

    void getFaceOrder(RecommendV view, String id, String userId, String type);

    void getAdviseList(RecommendV view, String goodsId, String userId);
}
