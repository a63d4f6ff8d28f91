/*
 * Home-screen requests. Each method takes the MainView to report to, starts one request and
 * returns at once; the answer reaches that view later through one of its callbacks.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.view.MainView;

public interface MainPresenter {
    void loadBanner(MainView view, String userId);

    void signIn(MainView view, String type, int hallUserId, String signTime);

    void searchHouses(MainView view, String cityId, String commName);

    void loadFloorPlan(MainView view, SearchBean.AllHouseBean house, String obsPlanId);

    void queryOrder(MainView view, String timestamp, String sign, String userId);
}
