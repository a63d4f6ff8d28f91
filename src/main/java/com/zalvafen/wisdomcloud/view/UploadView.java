/*
 * Declares one callback taking a success flag and a string.
 */
package com.zalvafen.wisdomcloud.view;

public interface UploadView {
    void onUploadResult(boolean isSuccessful, String messageOrId);
}
