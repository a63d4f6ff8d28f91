/*
 * Shows an amount passed in by the launching Intent and turns taps into navigation. Back closes
 * the screen, while the other two views open MyOrderIncomeActivity and ServicesActivity. The
 * activity adds itself to the application's activity stack and reports resume and pause to Umeng
 * analytics.
 */
package com.zalvafen.wisdomcloud.activity.setting;

import android.content.Intent;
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

public class MyLeiJiActivity extends BaseActivity {

    TextView tv_jine;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_shouyi);
        // Must follow setContentView, because binding looks the views up in that layout; before
        // it, tv_jine is null.
        ButterKnife.bind(this);
        // Nothing in this class removes the entry from the shared stack.
        MyApplication.activityStack.add(this);
        Intent intent=getIntent();
        // The amount arrives already formatted as a string under the "JINE" key and is shown
        // unchanged.
        String jine=intent.getStringExtra("JINE");
        tv_jine.setText(jine);
    }

    public void onViewClicked(View view) {
        // The three ids here are the ones the binder attached listeners to, so any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_yingjin:
                startActivity(new Intent(this,MyOrderIncomeActivity.class));
                break;
            case R.id.ll_home_servicer:
                startActivity(new Intent(this,ServicesActivity.class));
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
