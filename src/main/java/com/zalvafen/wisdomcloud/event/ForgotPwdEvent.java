/*
 * Event carrying one public boolean flag, set by the constructor and writable afterward.
 */
package com.zalvafen.wisdomcloud.event;

@SuppressWarnings("ALL")
public class ForgotPwdEvent implements Event {
    public boolean forgotPwdFlag;

    public ForgotPwdEvent(boolean forgotPwdFlag) {
        this.forgotPwdFlag = forgotPwdFlag;
    }
}
