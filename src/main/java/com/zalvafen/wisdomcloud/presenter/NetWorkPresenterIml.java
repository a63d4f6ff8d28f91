/*
 * Turns HouseRequest replies into NetWorkView callbacks. Each method gives HouseRequest a Reply
 * whose ok flag decides what the view receives: the JSON text of body on success, msg otherwise.
 * The string argument is therefore data or an error message depending on the flag. Nothing is
 * stored, and the arguments the view needs back are captured as finals.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonElement;
import com.zalvafen.wisdomcloud.javabeen.SearchBean;
import com.zalvafen.wisdomcloud.view.NetWorkView;

/**
 * 小区网络地图: the city list ({"allcity":[..]}), the house types of the community a map point
 * names, those of a tapped community, and the Wi-Fi floor plan of a house type.
 */
public class NetWorkPresenterIml implements NetWorkPresenter {

    @Override
    public void loadNetwork(final NetWorkView view, String cookie) {
        // The city list is requested with the form from HouseRequest.signedForm(), with the
        // caller's cookie added.
        HouseRequest.post("cityList", HouseRequest.signedForm()
                .add("cookie", cookie)
                .build(), new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                view.onNetworkResult(ok, ok ? body.toString() : msg);
            }
        });
    }

    @Override
    public void loadNearbyNetwork(final NetWorkView view, String cityId, final PoiInfo poiInfo, final String poiName) {
        // Searches by the map point's name. poiInfo and poiName go back with the result so the
        // view can tie it to the chosen point.
        HouseRequest.searchHouse(cityId, poiName, new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                view.onLocationSelected(ok, ok ? body.toString() : msg, poiInfo, poiName);
            }
        });
    }

    @Override
    public void searchNetwork(final NetWorkView view, String cityId, String commName) {
        HouseRequest.searchHouse(cityId, commName, new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                // Both outcomes go to onNetworkError, and only ok tells them apart.
                view.onNetworkError(ok, ok ? body.toString() : msg);
            }
        });
    }

    @Override
    public void loadFloorPlan(final NetWorkView view, final SearchBean.AllHouseBean house, String obsPlanId) {
        HouseRequest.wifiFloorPlan(obsPlanId, new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                // On success only the wifiUrl string of body is passed, together with house so the
                // view knows which house type it belongs to.
                view.onHouseResult(ok, ok ? body.getAsJsonObject().get("wifiUrl").getAsString() : msg, house);
            }
        });
    }
}
