/*
 * Settings screen. On open it shows the media switch state from the global
 * MyApplication.isMedioOpen flag and the installed version name. onViewClicked dispatches every
 * tap by view id: it opens another screen, clears the cache, flips and saves the media flag, or
 * asks to log out. Logout resets a saved flag, finishes every activity recorded in
 * MyApplication.activityStack and starts LoadActivity. The activities shown here add themselves to
 * that stack in onCreate, which is how logout reaches them.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.EditPwdActivity;
import com.zalvafen.wisdomcloud.activity.LoadActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.utils.DataCleanManager;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class MySettingActivity extends BaseActivity {

    ImageView mediaSwitchImage;
    TextView versionText;
    TextView switchStateText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting);
        ButterKnife.bind(this);
        // Registering here lets the logout dialog finish this screen together with the others.
        MyApplication.activityStack.add(this);
        // The same image and label pair is set again after each toggle in onViewClicked, so both
        // places must stay in step.
        if (MyApplication.isMedioOpen) {
            mediaSwitchImage.setImageResource(R.mipmap.open);
            switchStateText.setText("开启");
        } else {
            mediaSwitchImage.setImageResource(R.mipmap.close);
            switchStateText.setText("关闭");
        }
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flags of 0 ask for basic package info only. If the lookup fails, the version label
            // keeps its layout text.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            versionText.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_xieyi:
                startActivity(new Intent(MySettingActivity.this, MyAgreementActivity.class));
                break;
            case R.id.rl_my_shoukuan:
                startActivity(new Intent(MySettingActivity.this, MyPayInfoActivity.class));
                break;
            case R.id.rl_my_clear:
                // Clears through the application context, so the call does not depend on this
                // activity. The toast follows without checking any result.
                DataCleanManager.clearAllCache(MyApplication.getAppContext());
                ToastUtil.show("缓存清理完成！");
                break;
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.iv_my_set_yuying:
                // The flag is flipped in memory first, then saved under config/isOpenMedio with
                // commit, which writes synchronously before the UI is updated.
                MyApplication.isMedioOpen=!MyApplication.isMedioOpen;
                SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("isOpenMedio", MyApplication.isMedioOpen);
                editor.commit();
                if (MyApplication.isMedioOpen) {
                    mediaSwitchImage.setImageResource(R.mipmap.open);
                    switchStateText.setText("开启");
                } else {
                    mediaSwitchImage.setImageResource(R.mipmap.close);
                    switchStateText.setText("关闭");
                }
                break;
            case R.id.rl_my_editpsd:
                startActivity(new Intent(this, EditPwdActivity.class));
                break;
            // The braces scope intent to this case. The TITLE extra is what MySettingHelpActivity
            // shows as its title and compares against.
            case R.id.rl_my_help: {
                Intent intent = new Intent(MySettingActivity.this, MySettingHelpActivity.class);
                intent.putExtra("TITLE", "帮助反馈");
                startActivity(intent);
            }
            break;
            case R.id.rl_my_about:
                startActivity(new Intent(MySettingActivity.this, MyAboutActivity.class));
                break;
            case R.id.tv_my_set_exit:
                showLogoutDialog("温馨提示：确定要退出登录吗？");
                break;
        }
    }

    /**
     * Builds a confirm dialog that cannot be cancelled: the positive button logs out and the
     * negative button just dismisses.
     */
    private void showLogoutDialog(String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // Only checkBoxIsChecked is reset; other config keys such as isOpenMedio
                        // survive logout.
                        editor.putBoolean("checkBoxIsChecked", false);
                        editor.commit();
                        // Finishes every stacked activity, including this one, then clears the
                        // stack so it holds no finished screens. LoadActivity is started
                        // afterwards as the new entry.
                        for (BaseActivity activity : MyApplication.activityStack) {
                            activity.finish();
                        }
                        MyApplication.activityStack.clear();
                        Intent intent = new Intent(MySettingActivity.this, LoadActivity.class);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Back presses and outside taps do not close it, so the user must choose one of the two
        // buttons.
        dialog.setCancelable(false);
        AlertDialog dialog1 = dialog.create();
        dialog1.show();
    }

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
