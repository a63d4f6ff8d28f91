/*
 * Order requests implemented by OrderListI; each method returns at once and reports through the
 * OrderListV passed in.
 */
package com.zalvafen.wisdomcloud.vip;

public interface OrderListP {
    void getOrderIncomeList(OrderListV view, String userId);

    void updateOrderStatus(OrderListV view, String userId, String id);

    void getOrderList(OrderListV view, String userId, String status, String orderDate, int pageNumber, int pageSize);
}
