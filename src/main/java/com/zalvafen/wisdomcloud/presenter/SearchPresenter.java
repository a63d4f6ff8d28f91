/*
 * Keyword search over a city's communities, answered through SearchView.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.view.SearchView;

public interface SearchPresenter {
    void search(SearchView view, String cityId, String keyword);
}
