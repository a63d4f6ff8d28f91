/*
 * Shows the app's version name on screen. Depending on which bound view is clicked, it closes,
 * opens the help screen or opens ServicesActivity. Umeng analytics calls are paired in onResume
 * and onPause.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class MyAboutActivity extends BaseActivity {

    TextView versionText;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_about);
        // Binding must come after setContentView, because the binder looks the views up in the
        // inflated layout; versionText is null until this call.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        try {
            // Reads versionName of this app's own package with no extra flags. If the lookup
            // throws, the text keeps whatever the layout set.
            versionText.setText("当前版本号：" + getPackageManager().getPackageInfo(getPackageName(),0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.rl_my_help:
                Intent intent = new Intent(MyAboutActivity.this,MySettingHelpActivity.class);
                // MySettingHelpActivity receives its label under the TITLE key.
                intent.putExtra("TITLE","功能介绍");
                startActivity(intent);
                break;
            case R.id.rl_my_server:
                startActivity(new Intent(this, ServicesActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume here and onPause below must stay paired so Umeng can time the
        // page session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
