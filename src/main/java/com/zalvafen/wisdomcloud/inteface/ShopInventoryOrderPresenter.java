/*
 * Contract for placing a goods order and reporting the outcome to a ShopInventoryOrderView.
 */
package com.zalvafen.wisdomcloud.inteface;

public interface ShopInventoryOrderPresenter {
    void addShopInventoryOrder(ShopInventoryOrderView view, String userId, int goodsId);
}
