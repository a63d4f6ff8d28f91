/*
 * Hosts the main screen: a CompatViewPager of five or six fragment pages with a bottom tab bar
 * that mirrors the current page. onCreate builds the page list, inserts the disc page before the
 * My page only when provinceCode is found in accessRoles, and routes page changes to updateTabs.
 * Tab clicks come in through onViewClicked from the generated binder and only move the pager,
 * which then fires onPageSelected. The activity also joins MyApplication.activityStack, which the
 * double-back exit uses to finish every registered activity.
 */
package com.zalvafen.wisdomcloud.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.home.DiscFragment;
import com.zalvafen.wisdomcloud.activity.home.GoodsFragment;
import com.zalvafen.wisdomcloud.activity.home.HomeFragment;
import com.zalvafen.wisdomcloud.activity.home.MyFragment;
import com.zalvafen.wisdomcloud.activity.home.RankFragment;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.fragment.main.ChangJingFm;
import com.zalvafen.wisdomcloud.fragment.main.HuoDongFm;
import com.zalvafen.wisdomcloud.goldidea.FragmentAdapter;
import com.zalvafen.wisdomcloud.utils.StatusBarUtil;
import com.zalvafen.wisdomcloud.utils.ToastUtil;
import com.zalvafen.wisdomcloud.widgets.CompatViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeAcitivity extends BaseActivity {

    public HomeFragment homeFragment;

    public GoodsFragment goodsFragment;

    public RankFragment rankFragment;

    public MyFragment myFragment;

    public ChangJingFm changJingFragment;

    public HuoDongFm huoDongFragment;

    /**
     * Compared by identity in updateTabs via fragments.contains, which is how pages 4 and 5 are
     * told apart.
     */
    private DiscFragment discFragment;

    private FragmentAdapter pagerAdapter;
    public CompatViewPager myViewPager;
    /**
     * List order is the index contract used by onViewClicked and updateTabs: 0 home, 1 goods (type
     * tab), 2 rank, 3 changjing, then disc if present, then my last.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Only searched for MyApplication.provinceCode. onCreate and the ll_my click run the same
     * test, and the two must agree or the My tab opens the wrong page.
     */
    private String accessRoles = "";

    /**
     * Filled by the generated binder during ButterKnife.bind and null before it runs.
     */
    TextView tvHome;
    TextView tvDics;
    TextView tvMy;
    TextView tvType;
    TextView tvChangjing;

    ImageView ivHome;
    ImageView ivDics;
    ImageView ivMy;
    ImageView ivType;
    ImageView ivChangjing;

    LinearLayout llHomeNav;
    LinearLayout llHome;
    LinearLayout llDics;
    LinearLayout llMy;
    LinearLayout llType;
    LinearLayout llChangjing;

    LinearLayout llRank;

    ImageView ivRank;

    TextView tvRank;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        ButterKnife.bind(this);
        // Joining the shared stack lets onKeyUp's exit path finish this activity along with the
        // others.
        MyApplication.activityStack.add(this);
        // Copies a flag from the "config" preferences into global state, defaulting to true when
        // the key was never written.
        MyApplication.isMedioOpen = getSharedPreferences("config", MODE_PRIVATE).getBoolean("isOpenMedio", true);
        homeFragment = new HomeFragment();
        discFragment = new DiscFragment();
        rankFragment = new RankFragment();
        myFragment = new MyFragment();
        goodsFragment = new GoodsFragment();
        changJingFragment = new ChangJingFm();
        huoDongFragment = new HuoDongFm();
        // Insertion order sets the page indexes, so reordering these adds shifts every hard-coded
        // index in onViewClicked and updateTabs.
        fragments.add(homeFragment);
        fragments.add(goodsFragment);
        fragments.add(rankFragment);
        fragments.add(changJingFragment);
        // When provinceCode is found, pages are home, goods, rank, changjing, disc, my (6 pages,
        // weight sum 6). Otherwise they are home, goods, rank, changjing, my (5 pages, weight sum
        // 5) with the disc tab hidden, so My sits at index 4 instead of 5.
        if (accessRoles.indexOf(MyApplication.provinceCode) > -1) {
            fragments.add(discFragment);
            llHomeNav.setWeightSum(6);
        } else {
            llHomeNav.setWeightSum(5);
            // A GONE view takes no layout space and gets no touches, so with 5 pages the ll_dics
            // case in onViewClicked, which targets index 4, is never reached.
            llDics.setVisibility(View.GONE);
        }
        fragments.add(myFragment);
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the page count keeps every page's fragment alive once created.
        myViewPager.setOffscreenPageLimit(fragments.size());
        myViewPager.setAdapter(pagerAdapter);
        myViewPager.setCurrentItem(0);
        // The page-change listener is attached only below, so selecting page 0 does not reach
        // updateTabs; this call paints the bar for the first page.
        updateTabs(0);
        // Returning false leaves the touch unconsumed, so the pager still handles swipes itself.
        myViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        myViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both end here, so the bar follows the pager's selected
                // position only.
                updateTabs(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Repaints the whole bar so only the selected tab shows its "true" icon and #2cc1ff text. All
     * other tabs get "false" icons and #777777. Positions outside 0–5 leave the bar as it was.
     */
    private void updateTabs(int selectPosition) {
        // Indexes 0 to 3 are fixed in onCreate whatever the page count, so branches 0 to 3 need no
        // list check.
        if (selectPosition == 0) {
            StatusBarUtil.applyStatusBarStyle(this);
            ivHome.setImageResource(R.mipmap.home_home_true);
            ivType.setImageResource(R.mipmap.home_type_false);
            ivDics.setImageResource(R.mipmap.home_disc_false);
            ivChangjing.setImageResource(R.mipmap.home_chj_false);
            ivMy.setImageResource(R.mipmap.home_my_false);
            tvHome.setTextColor(android.graphics.Color.parseColor("#2cc1ff"));
            tvType.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvDics.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvMy.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvChangjing.setTextColor(android.graphics.Color.parseColor("#777777"));
            ivRank.setImageResource(R.mipmap.home_rank_false);
            tvRank.setTextColor(android.graphics.Color.parseColor("#777777"));
        } else if (selectPosition == 1) {
            StatusBarUtil.applyStatusBarStyle(this);
            ivHome.setImageResource(R.mipmap.home_home_false);
            ivType.setImageResource(R.mipmap.home_type_true);
            ivDics.setImageResource(R.mipmap.home_disc_false);
            ivChangjing.setImageResource(R.mipmap.home_chj_false);
            ivMy.setImageResource(R.mipmap.home_my_false);
            tvHome.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvType.setTextColor(android.graphics.Color.parseColor("#2cc1ff"));
            tvDics.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvMy.setTextColor(android.graphics.Color.parseColor("#777777"));
            ivRank.setImageResource(R.mipmap.home_rank_false);
            tvRank.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvChangjing.setTextColor(android.graphics.Color.parseColor("#777777"));
        } else if (selectPosition == 2) {
            StatusBarUtil.applyStatusBarStyle(this);
            ivHome.setImageResource(R.mipmap.home_home_false);
            ivType.setImageResource(R.mipmap.home_type_false);
            ivDics.setImageResource(R.mipmap.home_disc_false);
            ivChangjing.setImageResource(R.mipmap.home_chj_false);
            ivMy.setImageResource(R.mipmap.home_my_false);
            tvHome.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvType.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvDics.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvChangjing.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvMy.setTextColor(android.graphics.Color.parseColor("#777777"));
            ivRank.setImageResource(R.mipmap.home_rank_true);
            tvRank.setTextColor(android.graphics.Color.parseColor("#2cc1ff"));
        } else if (selectPosition == 3) {
            StatusBarUtil.applyStatusBarStyle(this);
            ivHome.setImageResource(R.mipmap.home_home_false);
            ivType.setImageResource(R.mipmap.home_type_false);
            ivDics.setImageResource(R.mipmap.home_disc_false);
            ivChangjing.setImageResource(R.mipmap.home_chj_true);
            ivMy.setImageResource(R.mipmap.home_my_false);
            tvHome.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvType.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvDics.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvChangjing.setTextColor(android.graphics.Color.parseColor("#2cc1ff"));
            tvMy.setTextColor(android.graphics.Color.parseColor("#777777"));
            ivRank.setImageResource(R.mipmap.home_rank_false);
            tvRank.setTextColor(android.graphics.Color.parseColor("#777777"));
        } else if (selectPosition == 4 || selectPosition == 5) {
            // With the disc page in the list, page 4 is 发现 and page 5 is 我的.
            boolean disc = selectPosition == 4 && fragments.contains(discFragment);
            // With 6 pages, position 4 sets disc true, so the disc label turns blue and My stays
            // grey, while position 5 lights My. With 5 pages, position 4 finds no disc fragment in
            // the list, so My lights.
            StatusBarUtil.applyStatusBarStyle(this);
            ivHome.setImageResource(R.mipmap.home_home_false);
            ivType.setImageResource(R.mipmap.home_type_false);
            ivDics.setImageResource(R.mipmap.home_disc_false);
            ivChangjing.setImageResource(R.mipmap.home_chj_false);
            ivMy.setImageResource(disc ? R.mipmap.home_my_false : R.mipmap.home_my_true);
            tvHome.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvType.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvDics.setTextColor(android.graphics.Color.parseColor(disc ? "#2cc1ff" : "#777777"));
            tvChangjing.setTextColor(android.graphics.Color.parseColor("#777777"));
            tvMy.setTextColor(android.graphics.Color.parseColor(disc ? "#777777" : "#2cc1ff"));
            ivRank.setImageResource(R.mipmap.home_rank_false);
            tvRank.setTextColor(android.graphics.Color.parseColor("#777777"));
        }
    }

    /**
     * Maps the clicked tab to a fixed page index and scrolls there with animation; the bar is
     * repainted later by onPageSelected. Ids not listed fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                myViewPager.setCurrentItem(0, true);
                break;
            case R.id.ll_type:
                myViewPager.setCurrentItem(1, true);
                break;
            case R.id.ll_dics:
                myViewPager.setCurrentItem(4, true);
                break;
            case R.id.ll_my:
                // Same provinceCode test as onCreate: My is index 5 when the disc page was
                // inserted and index 4 otherwise.
                if (accessRoles.indexOf(MyApplication.provinceCode) > -1) {
                    myViewPager.setCurrentItem(5, true);
                } else {
                    myViewPager.setCurrentItem(4, true);
                }
                break;
            case R.id.ll_changjing:
                myViewPager.setCurrentItem(3, true);
                break;
            case R.id.ll_rank:
                myViewPager.setCurrentItem(2, true);
                break;
        }
    }

    /**
     * Time of the last back release that only showed the toast; 0 means none yet.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 2秒内再次按返回键则退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long currentTimeMillis = System.currentTimeMillis();
            // A first release at t=10000 ms gives 10000 − 0 > 2000, so it toasts and stores 10000.
            // A second at 11500 gives 1500 and exits, while one at 12500 gives 2500 and only
            // toasts again. A gap of exactly 2000 exits, since the test is strict.
            if (currentTimeMillis - lastBackPressTime > 2 * 1000) {
                ToastUtil.show("再按一次退出程序");
                lastBackPressTime = currentTimeMillis;
                // Returning true consumes the key, so the default back handling does not close the
                // activity.
                return true;
            } else {
                // Each activity on the shared stack is finished and the stack is emptied before
                // the process ends.
                for (BaseActivity ac : MyApplication.activityStack) {
                    ac.finish();
                }
                MyApplication.activityStack.clear();
                System.exit(0);
            }
        }
        // Other keys, and back events whose action is not ACTION_UP, get the default handling.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause each pair the superclass call with the matching MobclickAgent call
        // for this activity.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
