/*
 * Declares two callbacks, each with a success flag and a message.
 */
package com.zalvafen.wisdomcloud.view;

public interface ConfirmationInformationView {
    void onInfoSubmitted(boolean isSuccessful, String message);
    void onInfoVerified(boolean isSuccessful, String message);
}
