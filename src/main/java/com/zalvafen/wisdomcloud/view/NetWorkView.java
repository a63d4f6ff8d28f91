/*
 * Declares five callbacks, each with a success flag. One adds a Baidu map PoiInfo and a city
 * string, and one adds a SearchBean.AllHouseBean.
 */
package com.zalvafen.wisdomcloud.view;

import com.baidu.mapapi.search.core.PoiInfo;
import com.zalvafen.wisdomcloud.javabeen.SearchBean;

public interface NetWorkView {

    void onNetworkResult(boolean isSuccessful, String messageOrData);
    void onLocationSelected(boolean isSuccessful, String messageOrData, PoiInfo poiInfo,String myCity);
    void onHouseResult(boolean isSuccessful, String message,SearchBean.AllHouseBean allHouseBean);
    void onNetworkData(boolean isSuccessful, String messi, String mag);
  void onNetworkError(boolean isSuccessful, String messi);
}
