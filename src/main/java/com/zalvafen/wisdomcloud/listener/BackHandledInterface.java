/*
 * Callback an implementer receives to record which BackHandledFragment is currently selected.
 */
package com.zalvafen.wisdomcloud.listener;

import com.zalvafen.wisdomcloud.fragment.base.BackHandledFragment;

/**
 * 点击Fragment 中返回按钮 更新Fragment
 */
public interface BackHandledInterface {
    public void setSelectedFragment(BackHandledFragment selectedFragment);

}
