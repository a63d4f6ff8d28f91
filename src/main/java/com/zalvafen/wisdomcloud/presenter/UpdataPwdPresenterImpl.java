/*
 * Posts the account, old password and new password with a signed timestamp to the home API. It
 * reports a single flag and message, and replaces transport or parsing errors with fixed messages.
 */
package com.zalvafen.wisdomcloud.presenter;

import com.zalvafen.wisdomcloud.javabeen.ForgotBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.UpdataPwdView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 修改密码：旧密码由服务端核对，结果经 onPasswordUpdated 交回（在 OkHttp 线程上）。
 */
public class UpdataPwdPresenterImpl implements UpDataPwdPresenter {
    @Override
    public void updatePassword(final UpdataPwdView view, String userName, String oldPwd, String newPwd) {
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // sign is the MD5 of the client identifier followed by the timestamp, so both fields must
        // come from the same value.
        String sign = Utils.md5(StringUtil.clientIdentifier + timestamp);
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", sign)
                .add("token", StringUtil.getAgentTag())
                .add("account", userName)
                .add("oldpassword", oldPwd)
                .add("newpassword", newPwd)
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url("http://www.homeapi.example:8899/updatePassword")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The exception text is not shown; every transport failure gets the same fixed
                // message.
                view.onPasswordUpdated(false, "网络延时，请稍后在试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ForgotBean forgotBean = GsonUtil.fromJson(response.body().string(), ForgotBean.class);
                    // Success only when errorCode is "0", and the server's msg is shown in both
                    // cases.
                    view.onPasswordUpdated("0".equals(forgotBean.getErrorCode()), forgotBean.getMsg());
                } catch (Exception e) {
                    // A reply that cannot be read or parsed, including a null bean, gets a fixed
                    // failure message.
                    view.onPasswordUpdated(false, "密码修改失败！");
                }
            }
        });
    }
}
