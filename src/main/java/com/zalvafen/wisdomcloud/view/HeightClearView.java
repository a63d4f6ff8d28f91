/*
 * Declares one callback taking a success flag and a string.
 */
package com.zalvafen.wisdomcloud.view;

public interface HeightClearView {
    void onClearFinished(boolean isSuccessful, String messageOrData);
}
