/*
 * Contract for loading a user's goods labels into a GoodsLableView.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.view.GoodsLableView;

public interface GoodsLablePresenter {
    void loadGoodsLabels(GoodsLableView view, String userid);
}
