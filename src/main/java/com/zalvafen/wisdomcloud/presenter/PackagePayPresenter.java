/*
 * Pay-screen queries: whether one order is paid, and the user's pay orders. Both use a timestamp
 * and sign supplied by the caller.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.view.PackagePayView;

public interface PackagePayPresenter {
    void checkPaymentStatus(PackagePayView view, String timestamp, String sign, String userId, String payOrderNo);

    void queryOrderInfo(PackagePayView view, String timestamp, String sign, String userId);
}
