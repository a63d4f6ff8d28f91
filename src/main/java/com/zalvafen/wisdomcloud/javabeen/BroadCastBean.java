/*
 * Pairs a support-library Fragment with a title string, and is typed as an ItemType.
 */
package com.zalvafen.wisdomcloud.javabeen;

import android.support.v4.app.Fragment;

public class BroadCastBean implements ItemType {
    public Fragment fragment;
    public String title;

    public BroadCastBean(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
