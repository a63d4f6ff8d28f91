/*
 * Root fragment that holds context, activity and fragment-manager fields and empty setup hooks for
 * subclasses. It also has a Handler, on the creating thread's looper, that forwards each message
 * to dispatchMessage.
 */
package com.zalvafen.wisdomcloud.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalvafen.wisdomcloud.utils.ExceptionUtils;

// 所有Fragment的基类，Fragment如果用@ViewId注解，必须用BaseAbsFragment
public abstract class BaseFragment extends Fragment implements ExceptionListener {

    protected Context context;

    protected Activity activity;

    public FragmentManager fragmentManager;

    protected void initArguments ( Bundle savedInstanceState ) {}

    public void initData () {}

    public void initListeners () {}

    /**
     * 将消息转交给dispatchMessage处理
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage ( Message msg ) {
            dispatchMessage(msg);
        }
    };


    public void dispatchMessage ( Message msg ) {
        // Code 10000 casts msg.obj to Exception, so any sender of that code must put an Exception
        // there; other codes are ignored at this level.
        if (msg.what == 10000)
            ExceptionUtils.showError((Exception) msg.obj, getActivity());
    }

}
