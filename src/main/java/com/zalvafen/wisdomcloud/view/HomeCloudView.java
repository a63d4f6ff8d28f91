/*
 * Declares one callback taking a success flag and a string.
 */
package com.zalvafen.wisdomcloud.view;

public interface HomeCloudView {
    void onCloudLoaded(boolean isSuccessful, String messageOrData);
}
