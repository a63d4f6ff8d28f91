/*
 * Displays a help screen whose title comes from the TITLE intent extra set by the caller, such as
 * the settings screen's help row. Its only action is closing through the back icon.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class MySettingHelpActivity extends BaseActivity {

    ImageView helpImage;
    TextView titleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_help);
        ButterKnife.bind(this);
        // Joining the shared stack lets logout finish this screen too.
        MyApplication.activityStack.add(this);
        // With no TITLE extra, getStringExtra returns null and TextView shows null as empty text.
        // The comparison below then sees an empty string rather than throwing.
        titleText.setText(getIntent().getStringExtra("TITLE"));
        if (titleText.getText().toString().equals("帮助反馈")) {
            helpImage.setImageResource(R.mipmap.my_setting_shuomin);
        } else {
            helpImage.setImageResource(R.mipmap.my_setting_shuomin);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
        }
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
