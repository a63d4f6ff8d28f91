/*
 * Uploads a floor-plan picture together with its community, house type and area for a user.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.view.UploadView;

public interface UploadPresenter {
    void uploadPhoto(UploadView view, String commName, String houseType, String area, String picPath, String userId);
}
