/*
 * Receives the order outcome: true with raw reply JSON, or false with a message.
 */
package com.zalvafen.wisdomcloud.inteface;

public interface ShopInventoryOrderView {
    void showResult(boolean isResult, String strJson);
}
