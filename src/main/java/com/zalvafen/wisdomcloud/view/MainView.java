/*
 * Declares six callbacks, each with a success flag and a string. One also passes a post URL, and
 * one passes a SearchBean.AllHouseBean.
 */
package com.zalvafen.wisdomcloud.view;

import com.zalvafen.wisdomcloud.javabeen.SearchBean;

public interface MainView {
    void onHomeLoaded(boolean isSuccessful, String messageOrData);
    void onHouseSearched(boolean isSuccessful, String messageOrData, SearchBean.AllHouseBean allHouseBean);
    void onMainDataLoaded(boolean isSuccessful,String postUrl , String messageOrData);
    void onBannerLoaded(boolean isSuccessful, String messi);
    void onNoticeLoaded(boolean isSuccessful, String messi);
    void onVersionChecked(boolean isSuccessful,String messageOrId);
}
