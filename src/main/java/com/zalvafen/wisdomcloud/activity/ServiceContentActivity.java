/*
 * Shows a static terms-of-service screen: onCreate inflates the layout, binds views, adds the
 * activity to MyApplication.activityStack and sets the title. The back icon closes it through
 * requestStoragePermission.
 */
package com.zalvafen.wisdomcloud.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class ServiceContentActivity extends BaseActivity {
    TextView titleName;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 初始化界面
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        // titleName is non-null only after ButterKnife.bind above, so this line must stay after
        // it.
        titleName.setText("服务条款");
    }
    public void requestStoragePermission() {
        finish();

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
