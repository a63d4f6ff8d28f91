/*
 * Base activity whose handler passes every message to dispatchMessage, and whose parseArguments,
 * initView and initData are empty hooks for subclasses to override.
 */
package com.zalvafen.wisdomcloud.activity.Base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.zalvafen.wisdomcloud.fragment.base.ExceptionListener;
import com.zalvafen.wisdomcloud.utils.ExceptionUtils;

/**
 * Activity的基类
 */
public abstract class BaseActivity2 extends FragmentActivity implements ExceptionListener{

    /**
     * 消息处理
     */
    public Handler handler = new Handler() {
        // The handler is built with no Looper argument, so this runs on the thread that created
        // the activity.
        public void handleMessage(final Message msg) {
            dispatchMessage(msg);
        }
    };

    /**
     * 消息分发
     * @param msg
     */
    public void dispatchMessage(Message msg){
        switch (msg.what){
            //处理错误信息
            case 10002:
                // For code 10002, msg.obj must hold an Exception or null, otherwise the cast
                // throws.
                ExceptionUtils.showError((Exception)msg.obj, this);
                break;
        }
    }

    /**
     * 解析Activity的传递参数
     * @param savedInstanceState
     */
    public void parseArguments(Bundle savedInstanceState){
    }

    /**
     * 初始化View
     */
    public void initView(){}

    /**
     *初始化数据
     */
    public void initData(){}
}
