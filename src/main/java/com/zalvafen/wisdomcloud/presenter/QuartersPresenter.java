/*
 * House-type lookups for a community: searching a city's communities by name, and fetching one
 * house type's Wi-Fi floor plan.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.view.QuartersView;

public interface QuartersPresenter {
    void searchQuarters(QuartersView view, String cityId, String commName);

    void loadWifiFloorplan(QuartersView view, SearchBean.AllHouseBean house, String obsPlanId);
}
