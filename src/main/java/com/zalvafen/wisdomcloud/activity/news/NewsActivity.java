/*
 * Shows the message-centre screen. onCreate inflates the layout, binds views, registers the
 * activity in the app's activity stack and sets the title; the back image's click handler,
 * requestStoragePermission, only calls finish.
 */
package com.zalvafen.wisdomcloud.activity.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

public class NewsActivity extends BaseActivity {

    TextView titleView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Binding must follow setContentView, otherwise titleView is still null when initLists
        // sets the text.
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        initLists();
    }

    /**
     * 初始化标题*
     */

    private void initLists() {
        titleView.setText("消息中心");
    }

    /**
     * 点击事件回调*
     */
    public void requestStoragePermission() {
        finish();
    }

}
