/*
 * Declares one callback taking a success flag and a string.
 */
package com.zalvafen.wisdomcloud.view;

public interface DialogView {
    void onDialogResult(boolean isSuccessful, String messageOrId);
}
