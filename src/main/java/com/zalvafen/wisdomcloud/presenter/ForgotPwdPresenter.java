/*
 * Declares three password calls: request a verification code, change with the old password, and
 * reset with a code; callers build timestamp and sign.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.view.ForgotPwdView;

public interface ForgotPwdPresenter {
    void requestVerifyCode(ForgotPwdView view, String timestamp, String sign, String phoneNumber);

    void changePassword(ForgotPwdView view, String phoneNumber, String timestamp, String sign, String oldPwd, String newPwd);

    void resetPassword(ForgotPwdView view, String phoneNumber, String timestamp, String sign, String code, String newPwd);
}
