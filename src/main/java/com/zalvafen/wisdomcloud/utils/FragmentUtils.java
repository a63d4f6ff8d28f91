/*
 * Adds a fragment to a container in a single transaction and commits it, recording it on the back
 * stack under no name when asked.
 */
package com.zalvafen.wisdomcloud.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {

    /**
     * 把 fragment 放进 containerId 的容器里；addToBackStack 为 true 时返回键可以退回上一页。
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit schedules the transaction to run later on the main thread rather than at once.
        transaction.commit();
    }
}
