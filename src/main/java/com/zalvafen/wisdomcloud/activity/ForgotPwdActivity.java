/*
 * Resets a forgotten password by phone in two steps. The get-code click validates the phone,
 * disables its button and asks the presenter for a code. onCodeSent then either re-enables the
 * button or starts a background countdown that relabels it once a second. The confirm click runs
 * the phone, code and password checks in that order, each reading the flag left by the one before,
 * then calls resetPassword. onPasswordReset re-enables the button and, on success, posts an event
 * on the default EventBus and closes the screen.
 */
package com.zalvafen.wisdomcloud.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.event.ForgotPwdEvent;
import com.zalvafen.wisdomcloud.event.MyEvent;
import com.zalvafen.wisdomcloud.presenter.ForgotPwdPresenter;
import com.zalvafen.wisdomcloud.presenter.ForgotPwdPresenterImpl;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.ForgotPwdView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ForgotPwdActivity extends BaseActivity implements ForgotPwdView {

    EditText phoneEdit;

    EditText codeEdit;

    Button getCodeButton;

    EditText newPwdEdit;

    EditText confirmPwdEdit;

    Button sureButton;

    RelativeLayout errorLayout;
    TextView titleText;

    /**
     * Shared between the countdown thread and the UI thread; volatile so that onDestroy setting it
     * false is seen by the running loop.
     */
    private volatile boolean counting = true;
    /**
     * Seconds left on the code button; decremented by the countdown thread before each one-second
     * sleep, and restored to 60 when the loop ends.
     */
    private int countdown = 60;
    private int countdownReset = 0;

    private boolean phoneValid;
    /**
     * Inverted sense: true means the code step failed or the phone was invalid.
     */
    private boolean codeInvalid;
    private boolean pwdValid;
    private ForgotPwdPresenter presenter;

    private String userName;
    private String phone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        ButterKnife.bind(this);
        titleText.setText("忘记密码");

        userName = getIntent().getStringExtra("userName");

        MyApplication.activityStack.add(this);
        presenter = new ForgotPwdPresenterImpl();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.bt_forgot_get_code:
                phoneValid = validatePhone();

                if (phoneValid) {
                    // Stays disabled until onCodeSent reports a failure or the countdown finishes.
                    getCodeButton.setClickable(false);

                    String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    // 以客户端标识和时间戳生成签名
                    String sign = Utils.md5(StringUtil.clientIdentifier + timeStamp);

                    presenter.requestVerifyCode(this, timeStamp, sign, phone);
                }
                break;

            case R.id.bt_forgot_sure:
                sureButton.setClickable(false);

                phoneValid = validatePhone();

                if (!phoneValid) {
                    sureButton.setClickable(true);
                    return;
                }

                // validateCode returns true on failure, so this early return runs when the code is
                // missing.
                codeInvalid = validateCode();

                if (codeInvalid) {
                    sureButton.setClickable(true);
                    return;
                }

                pwdValid = requestLocationPermission();

                if (pwdValid) {
                    initLists();
                } else
                    sureButton.setClickable(true);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initLists() {
        // Code is trimmed but the new password is sent exactly as typed.
        if (pwdValid) {
            String code = codeEdit.getText().toString().trim();
            String newPwd = newPwdEdit.getText().toString();
            String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            String sign = Utils.md5(StringUtil.clientIdentifier + timeStamp);

            presenter.resetPassword(this, phone, timeStamp, sign, code, newPwd);
        }
    }

    private boolean requestLocationPermission() {
        String newPwd = newPwdEdit.getText().toString().trim();
        String confirmPwd = confirmPwdEdit.getText().toString().trim();

        // Repeats the code result so this check also fails whenever the code step did; otherwise
        // it returns true only for two non-empty, equal passwords.
        if (codeInvalid) {
            return false;
        } else {
            if (!TextUtils.isEmpty(newPwd)){
                if (!TextUtils.isEmpty(confirmPwd)){
                    // Compares trimmed values, so " abc" and "abc" count as a match.
                    if (!newPwd.equals(confirmPwd)) {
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

    private boolean validateCode() {
        String code = codeEdit.getText().toString().trim();

        // An invalid phone makes the code count as invalid too, without a message of its own.
        if (phoneValid) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show("请输入验证码");
                codeEdit.requestFocus();
                return true;
            } else
                return false;
        } else {
            return true;
        }
    }

    private boolean validatePhone() {
        // Accepts exactly 11 digits starting with 1 followed by 3 to 9. The length check below
        // only gives a more specific message: "12345678901" passes it but fails this pattern.
        Pattern pattern = Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9]))\\d{8}$");

        // Stored in the field as a side effect; both the code request and the reset read this
        // value.
        phone = phoneEdit.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请先输入电话号码");
            phoneEdit.requestFocus();
            return false;
        } else if (phone.length() != 11) {
            ToastUtil.show("请输入11位的手机号码");
            phoneEdit.requestFocus();
            return false;
        } else {
            if (pattern.matcher(phone).matches()) {
                return true;
            } else {
                ToastUtil.show("你输入的不是一个有效的电话号码，请重新再输");
                phoneEdit.requestFocus();
                return false;
            }
        }
    }

    @Override
    public void onCodeSent(boolean success, String msg) {
        ToastUtil.show(msg);

        if (success) {
            // The countdown starts only after a successful send; on failure the button is simply
            // re-enabled.
            requestStoragePermission();
        } else
            getCodeButton.setClickable(true);
    }

    /**
     * Runs the countdown on a new thread so the sleeps do not block the UI, and posts every view
     * change back through the button. Trace: countdown drops from 60 to 59, one second passes, and
     * "59s" shows. When the decrement reaches 1, "1s" is posted, the reset label is posted right
     * after it, and the loop stops, about 59 seconds in all.
     */
    public void requestStoragePermission() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (counting) {
                    countdown--;
                    try {
                        Thread.sleep(1000);
                        // Re-checked after the sleep so a screen destroyed mid-sleep gets no
                        // further button updates.
                        if (!counting) {
                            break;
                        }
                        getCodeButton.post(new Runnable() {
                            @Override
                            public void run() {
                                getCodeButton.setText(countdown + "s");
                                getCodeButton.setClickable(false);
                            }
                        });

                        if (countdown <= 1) {
                            countdownReset = 0;
                            counting = false;

                            // Posted after the "1s" update, so the button's queue runs it last and
                            // the final label is the reset text.
                            getCodeButton.post(new Runnable() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void run() {
                                    getCodeButton.setText("发送验证码");
                                    getCodeButton.setClickable(true);
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop goes on with the countdown already
                        // decremented.
                        e.printStackTrace();
                    }
                }
                // Restores the start values so the next successful code request counts down from
                // 60 again; this also runs after onDestroy has stopped the loop.
                counting = true;
                countdown = 60;
            }
        }).start();
    }

    @Override
    public void onPasswordReset(boolean success, String msg) {
        sureButton.setClickable(true);

        if (success) {
            // Announces the successful reset on the default bus as a ForgotPwdEvent wrapped in a
            // MyEvent, before the screen closes.
            EventBus.getDefault().post(new MyEvent(new ForgotPwdEvent(true)));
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

    @Override
    public void onDestroy() {
        // Stops the countdown thread at its next check, so it no longer posts to this screen's
        // button.
        counting = false;
        super.onDestroy();
    }
}
