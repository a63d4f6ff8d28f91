/*
 * Declares two callbacks, each with a success flag and a string.
 */
package com.zalvafen.wisdomcloud.view;

public interface ForgotPwdView {
    void onCodeSent(boolean isSuccessful, String messageOrData);

    void onPasswordReset(boolean isSuccessful, String messageOrData);
}
