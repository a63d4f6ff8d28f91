/*
 * Base for fragments whose layout is built by LayoutInjection's injector, with setup that runs
 * once the activity exists. Setup follows a fixed order: initArguments, then the fragmentManager,
 * activity and context fields, then initViews, initData and initListeners. Clicks on views that
 * use this fragment as their listener reach onViewClicked. Messages from the inherited handler add
 * toasts for codes 10001 and 10002 on top of BaseFragment's handling.
 */
package com.zalvafen.wisdomcloud.fragment.base;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import unnamed.LayoutInjection;

public abstract class BaseAbsFragment extends BaseFragment implements View.OnClickListener {


    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Inflation is handed to LayoutInjection's injector, which receives the fragment itself rather
        // than a layout id.
        return LayoutInjection.getInjector().createView(this, inflater, container);
    }


    @Override
    public void onActivityCreated ( Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        // Fields are assigned before the hooks, and the hooks run in this order, so initData can
        // use activity and context and initListeners can use objects built in initData.
        initArguments(savedInstanceState);
        fragmentManager = getFragmentManager();
        activity = getActivity();
        context = getActivity();
        initViews();
        initData();
        initListeners();
    }

    /**
     * view点击的回调.
     *
     * @param v 被点击的view
     */
    public void onViewClicked ( View v ) {}

    /**
     * view初始化
     */
    public void initViews () {}



    /**
     * 弹框
     *
     * @param msg 提示内容
     */
    public void showToast ( String msg ) {
        // context is only set in onActivityCreated, so a call before that passes null.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * 消息处理
     *
     * @param msg 消息
     */
    @Override
    public void dispatchMessage ( Message msg ) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            // Both codes act the same: the toast appears only when the bundle's message string is
            // non-empty. Any other code gets only the base handling done above.
            case 10001:
                if (!TextUtils.isEmpty(msg.getData().getString("message")))
                    showToast(msg.getData().getString("message"));
                break;
            case 10002:
                if (!TextUtils.isEmpty(msg.getData().getString("message")))
                    showToast(msg.getData().getString("message"));
                break;
        }
    }


    @Override
    public void onClick ( View v ) {
        onViewClicked(v);
    }

    @Override
    public void onResume () {
        super.onResume();
    }

    @Override
    public void onHiddenChanged ( boolean hidden ) {
        super.onHiddenChanged(hidden);
    }
}
