/*
 * Declares three callbacks that report a success flag and a string when a record is saved, deleted
 * or loaded.
 */
package com.zalvafen.wisdomcloud.view;

public interface BehaviorView {
    void onRecordSaved(boolean isSuccessful, String message);

    void onRecordDeleted(boolean isSuccessful, String messageOrData);

    void onRecordLoaded(boolean isSuccessful, String messageOrData);
}
