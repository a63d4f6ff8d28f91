/*
 * Base activity that sets each screen up in a fixed order and asks before the app is left.
 * onCreate calls parseArguments first, then removes the title bar, locks portrait, applies
 * LayoutInjection and calls initView and initData, so subclasses have their arguments before
 * building views. Messages from the inherited handler reach dispatchMessage, which adds a toast
 * for codes 10001 and 10002 on top of the parent's handling. A first Back press opens a quit
 * dialog instead of closing the screen.
 */
package com.zalvafen.wisdomcloud.activity.Base;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.zalvafen.wisdomcloud.R;

import unnamed.LayoutInjection;

/**
 * 抽象Activity
 */
public abstract class BaseAbsActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        parseArguments(savedInstanceState);
        // Requested before the injection step and initView run, since a window feature can't be
        // requested once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LayoutInjection.getInjector().apply(this);
        initView();
        initData();
    }

    public void showToast(String text){
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // The parent has already shown the error for 10002. Both codes also toast the bundle's
        // "message" string, and an absent or empty string shows nothing.
        if (msg.what == 10001 ||
                msg.what == 10002) {
            if(!TextUtils.isEmpty(msg.getData().getString("message"))){
                showToast(msg.getData().getString("message"));
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event opens the dialog; repeats from a held key (repeat count above
        // zero) skip it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showQuitDialog();
            return false;
        }
        return false;
    }

    /**
     * 退出提示框
     */
    protected void showQuitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this);
        builder.setMessage(getString(R.string.dialog_quit_prompt));
        builder.setTitle(getString(R.string.dialog_prompt));
        builder.setPositiveButton(getString(R.string.btn_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // On API levels above 7, confirming sends the user to the home screen,
                        // finishes this activity and ends the process with System.exit. Older
                        // levels call ActivityManager.restartPackage instead.
                        if (Build.VERSION.SDK_INT > 7) {
                            Intent launcherIntent = new Intent(
                                    Intent.ACTION_MAIN);
                            launcherIntent.addCategory(Intent.CATEGORY_HOME);
                            launcherIntent
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(launcherIntent);
                            BaseAbsActivity.this.finish();
                            System.exit(0);
                        } else {
                            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                            am.restartPackage(getPackageName());
                            BaseAbsActivity.this.finish();
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(getString(R.string.btn_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
