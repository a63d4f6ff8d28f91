/*
 * Declares three user-behaviour operations: record a behaviour, report one against a target, and
 * add an order with quantity and prices. Each operation takes a BehaviorView.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.view.BehaviorView;

public interface BehaviorPresenter {
    void recordBehavior(BehaviorView view, String userId, int behaviorId);

    void reportBehavior(BehaviorView view, String userId, int behaviorId, String targetType, String targetId);

    void addOrderBehavior(BehaviorView view, String userId, String targetType, String goodsNum, String price,
                          String totalPrice, String targetId);
}
