/*
 * Sends three account requests as asynchronous form POSTs: a verification-code request, a password
 * change that uses the old password, and a password reset that uses a verification code. Every
 * method builds its own OkHttpClient and posts the caller's precomputed timestamp and sign, the
 * account, and the token from StringUtil.getAgentTag(), then enqueues the call. The reply is
 * parsed into a ForgotBean, where an error code of "0" means success. Results reach the
 * ForgotPwdView through onCodeSent or onPasswordReset on OkHttp's background callback thread, so
 * the view must move any UI work to the main thread itself.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.ForgotBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.view.ForgotPwdView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ForgotPwdPresenterImpl implements ForgotPwdPresenter {
    /**
     * Posts to the SMS endpoint. On success the view gets a fixed success message; on a server
     * error it gets the server's msg field.
     */
    @Override
    public void requestVerifyCode(final ForgotPwdView view, String timestamp, String sign, String phoneNumber) {
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", sign)
                .add("token", StringUtil.getAgentTag())
                .add("account", phoneNumber)
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url("http://www.homeapi.example:8899/sendSms")
                .build();
        client.newCall(request).enqueue(new Callback() {
            // If the view throws, it is called once more with the same arguments, and a second
            // exception escapes the callback.
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    view.onCodeSent(false,"验证码发送失败");
                }catch (Exception e1){
                    view.onCodeSent(false,"验证码发送失败");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any exception while reading or parsing the body lands in the catch with the
                    // generic "code send failed" message, including a null bean reaching
                    // getErrorCode.
                    String responeData = response.body().string();
                    ForgotBean forgotBean = GsonUtil.fromJson(responeData,ForgotBean.class);
                    if ("0".equals(forgotBean.getErrorCode()))
                        view.onCodeSent(true,"验证码发送成功");
                    else
                        view.onCodeSent(false,forgotBean.getMsg());
                }catch (Exception e){
                    view.onCodeSent(false,"验证码发送失败");
                }
            }
        });
    }

    /**
     * Changes the password by sending both the old and the new password; unlike resetPassword, no
     * verification code is sent.
     */
    @Override
    public void changePassword(final ForgotPwdView view, String phoneNumber, String timestamp, String sign, String oldPwd, String newPwd) {
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", sign)
                .add("account", phoneNumber)
                .add("token", StringUtil.getAgentTag())
                .add("oldpassword", oldPwd)
                .add("newpassword",newPwd)
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url("http://www.homeapi.example:8899/modifyPwd")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try{
                    view.onPasswordReset(false,"网络延时，请稍后在试");
                }catch (Exception e1){
                    view.onPasswordReset(false,"网络延时，请稍后在试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String resposeData = response.body().string();
                    ForgotBean forgotBean = GsonUtil.fromJson(resposeData, ForgotBean.class);
                    // A null parse result is reported here with its own "password change failed"
                    // text, separate from the network-delay text the catch uses for exceptions.
                    if (forgotBean==null)
                        view.onPasswordReset(false,"密码修改失败！");
                    else if ("0".equals(forgotBean.getErrorCode()))
                        view.onPasswordReset(true,forgotBean.getMsg());
                    else
                        view.onPasswordReset(false,forgotBean.getMsg());
                    }catch (Exception e){
                        view.onPasswordReset(false,"网络延时，请稍后在试");
                    }
            }
        });
    }

    /**
     * Resets a forgotten password by sending the verification code as verCode in place of the old
     * password.
     */
    @Override
    public void resetPassword(final ForgotPwdView view, String phoneNumber, String timestamp, String sign, String code, String newPwd) {
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", sign)
                .add("token", StringUtil.getAgentTag())
                .add("account", phoneNumber)
                .add("verCode", code)
                .add("newpassword", newPwd)
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url("http://www.homeapi.example:8899/modforget2")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    view.onPasswordReset(false, "网络延时，请稍后在试");
                }catch (Exception e1){
                    view.onPasswordReset(false,"网络延时，请稍后在试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String responseData = response.body().string();
                    ForgotBean forgotBean = GsonUtil.fromJson(responseData, ForgotBean.class);
                    // A null bean throws on getErrorCode, so the catch reports it with the
                    // network-delay message rather than a dedicated failure text.
                    if ("0".equals(forgotBean.getErrorCode()))
                        view.onPasswordReset(true,forgotBean.getMsg());
                    else
                        view.onPasswordReset(false, forgotBean.getMsg());
                } catch (Exception e) {
                    view.onPasswordReset(false, "网络延时，请稍后在试");
                }
            }
        });
    }
}
