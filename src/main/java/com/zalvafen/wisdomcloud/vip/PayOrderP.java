/*
 * Contract for the paged Jd order list request, answered through PayOrderV.
 */
package com.zalvafen.wisdomcloud.vip;

public interface PayOrderP {
    void getJdOrderList(PayOrderV view, String orderStatus, String orderDate, String settleStatus, String pageSize, String pageNum, String userId);
}
