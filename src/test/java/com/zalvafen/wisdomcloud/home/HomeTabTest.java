/*
 * Drives the home tab of HomeAcitivity after a typed login. It waits for the headline, goods and
 * banner requests, then checks what each part shows and which screen each tap starts. Headline and
 * goods taps also fill the static MyApplication.newsData and goodsList that the detail screens
 * read. The goods detail is built from the captured Intent to confirm that it loads the tapped
 * goods. Each tap's result is read from the activity's queue of started Intents.
 */
package com.zalvafen.wisdomcloud.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BannerClickActivity;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.activity.discover.DiscoverDetailedActivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsDetailedActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.NetWorkActivity;
import com.zalvafen.wisdomcloud.activity.news.TileNewsListActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.VR3DActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends HomeRingTestBase {

    @Test
    public void bannersHeadlinesGoodsAndShortcutsOpenTheirScreens() throws Exception {
        loggedIn("13800000001", "123456");
        HomeAcitivity home = Robolectric.buildActivity(HomeAcitivity.class).setup().get();
        View page = home.homeFragment.getView();
        answered("/article/tnews/hlist");
        answered("/api/good/templateGoodsList");
        answered("/banner/list");

        ViewFlipper headlines = page.findViewById(R.id.vf_notice_scroll);
        // The flipper fills only after the headline reply is handled, so waiting for exactly three
        // children guards the index loop below.
        waitFor(() -> headlines.getChildCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) titles.add(((TextView) headlines.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("智能组网新体验", "天翼看家上线", "路由器摆放技巧"), titles);
        click(headlines.getChildAt(0));
        assertEquals(DiscoverDetailedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Tapping the first headline leaves news id 2 in newsData, so the tap stores the tapped
        // item before the detail starts.
        assertEquals(2, MyApplication.newsData.getNId());

        RecyclerView goods = page.findViewById(R.id.rv_home_goods);
        // waitFor retries because the RecyclerView binds its rows after the goods reply arrives.
        // The prices checked next are read from the same bound rows.
        waitFor(() -> rows(goods, R.id.tv_goods_new_text).equals(Arrays.asList("千兆路由器", "智能摄像头", "光猫套装")));
        assertEquals(Arrays.asList("299.00", "199.00", "159.00"), rows(goods, R.id.tv_goods_new_jine));
        // Row 1 is tapped and goods 1001 is expected, so the second row of the grid holds goods
        // 1001 in the template list.
        click(goods.getChildAt(1).findViewById(R.id.iv_goods_new_image));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("", detail.getStringExtra("0"));
        assertEquals(1001, MyApplication.goodsList.getGoodId());
        // the grid's goods are the mall's: their detail opens
        GoodsDetailedActivity opened = Robolectric.buildActivity(GoodsDetailedActivity.class, detail).setup().get();
        // Building the detail from the captured Intent checks that the goodsList it reads supplies
        // the goodId its detail request sends.
        assertEquals("1001", answered("/api/good/gdDetail").param("goodId"));
        assertEquals("20.00", ((TextView) opened.findViewById(R.id.tv_goods_b)).getText().toString());

        // banners: the "app" one opens nothing, the type-2 one opens its page with the signed query
        ViewGroup banners = page.findViewById(R.id.custom_viewpager_banner);
        waitFor(() -> banners.getChildCount() > 0);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < banners.getChildCount(); i++) {
            View image = banners.getChildAt(i);
            // Each banner gets a touch-down before its click. The inner loop drains every Intent
            // that click queued, so a banner that starts nothing adds no URL and one that starts
            // several adds them all.
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            click(image);
            for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
                assertEquals(BannerClickActivity.class.getName(), started.getComponent().getClassName());
                pages.add(started.getStringExtra("photoClickUrl"));
            }
        }
        // At least one banner has to open a page, or the URL checks below would pass on an empty
        // list.
        assertTrue(pages.size() > 0);
        for (String url : pages) {
            // The sign value between the page address and the appKey and userId parameters is not
            // compared, only where it sits.
            assertTrue(url, url.startsWith("http://www.app-server.example:8899/surfingHigh/activity/broadband.html?sign="));
            assertTrue(url, url.endsWith("&appKey=zhyt-android&userId=AG10001"));
        }

        click(page.findViewById(R.id.iv_home_znzw));
        assertEquals(NetWorkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(page.findViewById(R.id.ll_home_3d));
        assertEquals(VR3DActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(page.findViewById(R.id.ll_home_servicer));
        assertEquals(ServicesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(page.findViewById(R.id.tv_news_more));
        assertEquals(TileNewsListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(page.findViewById(R.id.tv_goods_more));
        // The goods-more link switches the pager to page 1 and starts no activity.
        assertEquals(1, home.myViewPager.getCurrentItem());
    }
}
