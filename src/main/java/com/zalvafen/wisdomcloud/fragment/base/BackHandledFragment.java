/*
 * Base fragment that registers itself as backHandler's selected fragment on each onStart, so
 * backHandler must be set by then; subclasses decide in handleBackPressed whether to consume back.
 */
package com.zalvafen.wisdomcloud.fragment.base;

import com.zalvafen.wisdomcloud.listener.BackHandledInterface;

/**
 * 基类Fragment，主要用于处理Fragment回退时的拦截栈处理
 */

public abstract class BackHandledFragment extends BaseAbsFragment{

    protected BackHandledInterface backHandler;

    @Override
    public void onStart () {
        super.onStart();
        backHandler.setSelectedFragment(this);
    }

    /**
     * 当Fragment处理返回键时，
     * 根据具体需求，视情况消耗掉按键
     */
    public abstract boolean handleBackPressed();
}
