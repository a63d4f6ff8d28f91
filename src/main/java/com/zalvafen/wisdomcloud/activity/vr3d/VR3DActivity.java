/*
 * Acts as a menu screen: its layout offers a back control and three entries, each opening one 3D
 * web page activity. The binder routes every click to onViewClicked, which records a behavior code
 * for the chosen entry through the application-wide presenter and then starts the matching
 * activity.
 */
package com.zalvafen.wisdomcloud.activity.vr3d;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.umeng.analytics.MobclickAgent;

public class VR3DActivity extends BaseActivity{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_vr3d);
        ButterKnife.bind(this);
        // The activity is added to the application-wide stack like the screens it opens.
        MyApplication.activityStack.add(this);
    }

    /**
     * Branches on the clicked view's id, which must be one of the four ids the binder registered.
     * For example, a tap on rl_vr3d_3 records code 42 and then starts LightingActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.rl_vr3d_1:
                // The behavior is recorded before startActivity, so it is logged even if the new
                // screen fails to open.
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 3);
                startActivity(new Intent(VR3DActivity.this, FurnShingActivity.class));
                break;
            case R.id.rl_vr3d_2:
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 40);
                startActivity(new Intent(VR3DActivity.this, EnvironmentalActivity.class));
                break;
            case R.id.rl_vr3d_3:
                MyApplication.behaviorPresenter.recordBehavior(MyApplication.behaviorView, MyApplication.deviceId, 42);
                startActivity(new Intent(VR3DActivity.this, LightingActivity.class));
                break;
            // Other ids are ignored, although the binder only sends the four handled ones.
            default:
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
