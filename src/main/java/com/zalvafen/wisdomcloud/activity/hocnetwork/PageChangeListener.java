/*
 * Lets swiping in the comparison pager postpone the overlay's auto-hide: scrolling sends what 1 to
 * the activity's handler, which cancels pending work, and each scroll-state change sends what 0,
 * which schedules a new 5 s hide.
 */
package com.zalvafen.wisdomcloud.activity.hocnetwork;

import android.os.Message;
import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    NetWorkActivity activity;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.handler.sendEmptyMessage(0);
    }
}
