/*
 * Feeds a view pager with fragments taken by position from a caller's list.
 */
package com.zalvafen.wisdomcloud.goldidea;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * The constructor replaces this empty list with the caller's own list, so later edits to that
     * list change getCount.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie between 0 and size minus 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
