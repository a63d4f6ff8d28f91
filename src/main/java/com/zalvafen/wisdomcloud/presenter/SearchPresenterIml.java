package com.zalvafen.wisdomcloud.presenter;

import com.google.gson.JsonElement;
import com.zalvafen.wisdomcloud.view.SearchView;

/**
 * 小区搜索: the house types of the communities of a city whose names hold the keyword, as
 * {"allHouse":[..]}; the keyword searched goes back with them.
 */
public class SearchPresenterIml implements SearchPresenter {

    @Override
    public void search(final SearchView view, String cityId, final String keyword) {
        HouseRequest.searchHouse(cityId, keyword, new HouseRequest.Reply() {
            @Override
            public void onReply(boolean ok, String envelope, JsonElement body, String msg) {
                view.onSearchResult(ok, ok ? body.toString() : msg, keyword);
            }
        });
    }
}
