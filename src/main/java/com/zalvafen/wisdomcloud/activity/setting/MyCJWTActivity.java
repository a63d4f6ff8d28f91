/*
 * Shows the my_cjwt layout with no data of its own. It closes on the menu icon, opens
 * ServicesActivity from the service icon and reports resume and pause to Umeng analytics.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class MyCJWTActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_cjwt);
        // No fields are bound, but this call still attaches the two click listeners that call
        // onViewClicked.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.iv_mainn_servicer:
                startActivity(new Intent(this, ServicesActivity.class));
                break;
        }
    }

    /**
     * MobclickAgent.onResume here and onPause below are paired so Umeng can time the page session.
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
