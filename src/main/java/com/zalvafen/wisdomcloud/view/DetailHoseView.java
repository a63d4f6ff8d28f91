/*
 * Declares six house-related callbacks, each taking a success flag and a string that carries
 * either a message or data.
 */
package com.zalvafen.wisdomcloud.view;

public interface DetailHoseView {
    void onHouseLoaded(boolean isSuccessful, String messageOrData);
    void onHouseSaved(boolean isSuccessful, String messageOrData);
    void onHouseDeleted(boolean isSuccessful, String messageOrData);
    void onHouseUpdated(boolean isSuccessful, String messageOrData);
    void onHouseStatusChanged(boolean isSuccessful, String messageOrData);
    void onHouseFailed(boolean isSuccessful, String messageOrData);
}
