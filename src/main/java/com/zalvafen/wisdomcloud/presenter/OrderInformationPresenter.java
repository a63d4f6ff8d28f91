/*
 * Order-list actions: deleting one order by its trade number, and fetching an order's pay QR page.
 */
package com.zalvafen.wisdomcloud.presenter;

public interface OrderInformationPresenter {
    void deleteOrder(OrderInformationView view, String timestamp, String sign, String userId, String outTradeNo, int position);

    void getPayQrCode(OrderInformationView view, String payParams);
}
