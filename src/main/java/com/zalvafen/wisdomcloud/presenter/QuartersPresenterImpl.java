package com.zalvafen.wisdomcloud.presenter;

import com.google.gson.JsonElement;
import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.view.QuartersView;

/**
 * 小区户型: the house types of a community ({"allHouse":[..]}, to onQuartersFailed) and the Wi-Fi
 * floor plan of one house type (its picture address, to onQuartersLoaded).
 */
public class QuartersPresenterImpl implements QuartersPresenter {

    @Override
    public void searchQuarters(final QuartersView view, String cityId, String commName) {
        HouseRequest.searchHouse(cityId, commName, new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                view.onQuartersFailed(ok, ok ? body.toString() : msg);
            }
        });
    }

    @Override
    public void loadWifiFloorplan(final QuartersView view, final SearchBean.AllHouseBean house, String obsPlanId) {
        HouseRequest.wifiFloorPlan(obsPlanId, new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                view.onQuartersLoaded(ok, ok ? body.getAsJsonObject().get("wifiUrl").getAsString() : msg, house);
            }
        });
    }
}
