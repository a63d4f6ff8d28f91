/*
 * Declares the home-network screen's four requests; each takes the view that receives its single
 * result callback.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.view.DetailHoseView;

public interface DetailHosePresenter {
    void loadDeviceTypes(DetailHoseView view, String userId);

    void loadPlanEquipment(DetailHoseView view, String userId);

    void uploadWifiCoverage(DetailHoseView view, String obsPlanId, String routers);

    void submitReservation(DetailHoseView view, String userId, String phone, String broadband, int type, int packageCode);
}
