/*
 * Lets a user change their password. Tapping submit reads the three inputs, rejects any empty one,
 * checks the new password's length and that it matches its confirmation, and then, if
 * MyApplication.deviceId is set, passes the user name with the old and new passwords to
 * UpdataPwdPresenterImpl. The presenter answers through onPasswordUpdated. On success it saves the
 * new password encoded by Base64V1Util and closes the screen. On failure it shows the presenter's
 * message.
 */
package com.zalvafen.wisdomcloud.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.presenter.UpDataPwdPresenter;
import com.zalvafen.wisdomcloud.presenter.UpdataPwdPresenterImpl;
import com.zalvafen.wisdomcloud.utils.Base64V1Util;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.UpdataPwdView;
import com.umeng.analytics.MobclickAgent;

//修改密码
public class UpdataPwdActivity extends BaseActivity implements UpdataPwdView {
    TextView titleName;
    EditText oldPwdEdit;
    EditText newPwdEdit;
    RelativeLayout titleRoot;
    EditText newPwdConfirmEdit;

    /**
     * These are filled by initLists at submit time. onPasswordUpdated reads newPwd when the
     * presenter answers, so it saves the text that was submitted.
     */
    private String oldPwd;
    private String newPwd;
    private String newPwdConfirm;
    private UpDataPwdPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatapwd);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        presenter = new UpdataPwdPresenterImpl();
        titleName.setText("修改密码");

        titleRoot.setBackgroundColor(getResources().getColor(R.color.color_interval));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_updata:                                    // 提交密码
                // initLists returns true when any field is empty, so the negation continues only
                // when all three are filled.
                if (!initLists()) {                                      // 数据是否为空
                    if (validateNewPassword()) {                    // 验证密码

                        String bssid = MyApplication.deviceId;// 登录后的用户id，验证已登录
                        // An empty deviceId ends the tap without any message.
                        if (TextUtils.isEmpty(bssid)) {
                            return;
                        }
                        if (!TextUtils.isEmpty(MyApplication.deviceId)) {
                            String userName = MyApplication.userName;
                            presenter.updatePassword(UpdataPwdActivity.this,userName,oldPwd,newPwd);
                        }
                    }
                }
                break;
        }
    }


    /**
     * 验证新密码的长度及两次输入是否一致
     *
     */
    private boolean validateNewPassword() {
        // The length is counted in chars, so "abc12" (5) is rejected and "abc123" (6) goes on to
        // the upper bound.
        if (newPwd.length() < 6) {
            ToastUtil.show("您输入的新密码长度不够");
            newPwdEdit.requestFocus();
            return false;
        }
        // EditText.length gives the length of the text newPwd was read from, so 17 or more
        // characters is refused.
        if (newPwdEdit.length() > 16) {
            ToastUtil.show("你输入的新密码太长");
            newPwdEdit.requestFocus();
            return false;
        } else if (!newPwd.equals(newPwdConfirm)) {
            ToastUtil.show("对不起，确认新密码与所设的新密码不一致，请确认的重输");
            newPwdConfirmEdit.requestFocus();
            return false;
        }
        return true;
    }

    private boolean initLists() {
        // Checks run in field order, so only the first empty field is reported and focused. For
        // example, a filled old field and an empty new field shows the new-password toast even
        // when the confirm field is also empty.
        oldPwd = oldPwdEdit.getText().toString();
        newPwd = newPwdEdit.getText().toString();
        newPwdConfirm = newPwdConfirmEdit.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("旧密码不能为空");
            oldPwdEdit.requestFocus();
            return true;
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show("新密码不能为空");
            newPwdEdit.requestFocus();
            return true;
        } else if (TextUtils.isEmpty(newPwdConfirm)) {
            ToastUtil.show("确认新密码不能为空");
            newPwdConfirmEdit.requestFocus();
            return true;
        }
        return false;
    }

    @Override
    public void onPasswordUpdated(boolean flag, String message) {
        if (flag) {
            SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
            // commit writes the config preferences synchronously, before the toast is shown.
            sp.edit().putString("wisdomCloudUserPwd", Base64V1Util.encode(newPwd)).commit();
            ToastUtil.show("密码修改成功");
            // new Handler() attaches to the Looper of the thread running this Runnable, so the
            // delayed finish runs about 100 ms later on the thread that postToMainThread
            // dispatches to.
            Utils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },100);
                }
            });
        } else {
            ToastUtil.show(message);
        }
    }

    /**
     * 友盟统计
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
