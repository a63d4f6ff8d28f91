/*
 * Lets a signed-in user change their password. Clicking confirm disables the button and checks the
 * new and repeated passwords. It then checks the old password and sends it to the presenter's
 * changePassword, together with the new one, a timestamp and an MD5 signature. The presenter
 * answers through onPasswordReset, which re-enables the button and closes the screen on success.
 * Each local validation failure re-enables the button itself, so it stays disabled only while a
 * request is pending.
 */
package com.zalvafen.wisdomcloud.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.presenter.ForgotPwdPresenter;
import com.zalvafen.wisdomcloud.presenter.ForgotPwdPresenterImpl;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.ForgotPwdView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EditPwdActivity extends BaseActivity implements ForgotPwdView {

    EditText oldPwdEdit;

    EditText enterCodeEdit;

    Button getCodeButton;

    EditText newPwdEdit;

    EditText confirmPwdEdit;

    Button sureButton;

    RelativeLayout errorLayout;

    TextView titleText;

    /**
     * When true, initLists rejects the form before running any check.
     */
    private boolean busy;
    private boolean formValid;
    private ForgotPwdPresenter presenter;

    private String userName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editpwd);
        ButterKnife.bind(this);
        titleText.setText("修改密码");

        userName = getIntent().getStringExtra("userName");

        // Registers the screen in the application-wide stack, the same stack the guide screen's
        // skip action finishes and clears.
        MyApplication.activityStack.add(this);
        presenter = new ForgotPwdPresenterImpl();
    }

    @Override
    public void onCodeSent(boolean success, String msg) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_forgot_sure:
                // Disabled first so a second tap cannot start another request; every path below
                // that does not reach the presenter turns it back on.
                sureButton.setClickable(false);

                formValid = initLists();

                if (formValid) {
                    requestStoragePermission();
                } else
                    sureButton.setClickable(true);
                break;
        }
    }

    private void requestStoragePermission() {
        if (formValid) {
            // The old password is trimmed, but the new one below is sent as typed, including any
            // surrounding spaces.
            String old = oldPwdEdit.getText().toString().trim();

            if (old.equals("")) {
                ToastUtil.show("旧密码不能为空！");
                sureButton.setClickable(true);
                return;
            }

            String newPwd = newPwdEdit.getText().toString();
            // Second-resolution local time; the same string is sent alongside the signature it was
            // hashed into.
            String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // 以客户端标识和时间戳生成签名
            String sign = Utils.md5(StringUtil.clientIdentifier + timeStamp);

            // Uses the application-wide user name, not the userName extra read in onCreate.
            presenter.changePassword(this, MyApplication.userName, timeStamp, sign, old, newPwd);
        }
    }

    /**
     * Returns true only when both new-password fields are non-empty after trimming and their raw
     * texts are equal; each failure toasts and focuses the field at fault. Emptiness is checked on
     * trimmed text but the match on raw text, so "abc " and "abc" count as different.
     */
    private boolean initLists() {
        String newPwd = newPwdEdit.getText().toString().trim();
        String confirmPwd = confirmPwdEdit.getText().toString().trim();

        if (busy||false){
            return false;
        }else {
            if (!TextUtils.isEmpty(newPwd)){
                if (!TextUtils.isEmpty(confirmPwd)){
                    if (!newPwdEdit.getText().toString().equals(confirmPwdEdit.getText().toString())) {
                        ToastUtil.show("两次输入的密码不一致，请重新再输");
                        confirmPwdEdit.requestFocus();
                        return false;
                    }
                    return true;
                }else {
                    ToastUtil.show("对不起重输密码不能为空");
                    confirmPwdEdit.requestFocus();
                    return false;
                }
            }else {
                ToastUtil.show("对不起新密码不能为空，请重新再输");
                newPwdEdit.requestFocus();
                return false;
            }
        }
    }

    @Override
    public void onPasswordReset(boolean success, String msg) {
        // Re-enabled before the result is handled so the user can retry after a failure message.
        sureButton.setClickable(true);

        if (success) {
            ToastUtil.show("密码修改成功！");
            finish();
        } else {
            ToastUtil.show(msg);
        }
    }

    /**
     * 统计页面
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
