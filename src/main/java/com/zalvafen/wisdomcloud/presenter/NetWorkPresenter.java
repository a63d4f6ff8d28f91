/*
 * Network-map requests: the city list, the house types at a chosen map point or matching a
 * community name, and one house type's Wi-Fi floor plan.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.view.NetWorkView;

public interface NetWorkPresenter {
    void loadNetwork(NetWorkView view, String cookie);

    void loadNearbyNetwork(NetWorkView view, String cityId, PoiInfo poiInfo, String poiName);

    void searchNetwork(NetWorkView view, String cityId, String commName);

    void loadFloorPlan(NetWorkView view, SearchBean.AllHouseBean house, String obsPlanId);
}
