/*
 * Hosts two pages in a ViewPager, SingleFragment at index 0 and GiftFragment at index 1, with a
 * tab label for each. Swiping calls updateTabs through onPageSelected to highlight the matching
 * tab. Tapping a tab moves the pager, which in turn fires onPageSelected, so the tab styling
 * follows the pager both ways.
 */
package com.zalvafen.wisdomcloud.activity.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BaseActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.goldidea.FragmentAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsAcitivity extends BaseActivity {
    TextView giftTab;
    TextView singleTab;
    ViewPager viewPager;
    private FragmentAdapter pagerAdapter;
    private SingleFragment singleFragment = new SingleFragment();
    private GiftFragment giftFragment = new GiftFragment();
    /**
     * The order of this list fixes the page indices used by updateTabs and onViewClicked: 0 is
     * single and 1 is gift.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods);
        ButterKnife.bind(this);
        MyApplication.activityStack.add(this);
        fragments.add(singleFragment);
        fragments.add(giftFragment);
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // An offscreen limit of 2 keeps both fragments alive, so switching pages does not rebuild
        // GiftFragment's view or repeat its list request.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The listener is not attached yet when the first item is set, so the tabs are styled here
        // by hand.
        updateTabs(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Position 0 gives singleTab blue text and the selected background, and position 1 does the
     * same for giftTab. Background resource 0 removes the other tab's background, and any other
     * position changes nothing.
     */
    private void updateTabs(int positon) {
        if (positon == 0) {
            giftTab.setTextColor(Color.parseColor("#333333"));
            giftTab.setBackgroundResource(0);
            singleTab.setTextColor(Color.parseColor("#2cc1ff"));
            singleTab.setBackgroundResource(R.mipmap.my_order_select_bg);
        } else if (positon == 1) {
            giftTab.setTextColor(Color.parseColor("#2cc1ff"));
            giftTab.setBackgroundResource(R.mipmap.my_order_select_bg);
            singleTab.setTextColor(Color.parseColor("#333333"));
            singleTab.setBackgroundResource(0);
        }
    }

    /**
     * Tab clicks scroll smoothly to their page, and the onPageSelected that follows restyles the
     * tabs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_menu:
                finish();
                break;
            case R.id.tv_goods_gift:
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.tv_goods_single:
                viewPager.setCurrentItem(0, true);
                break;
        }
    }

    /**
     * Starts the analytics session; onPause ends it, so the two calls must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
