/*
 * Checks the favourites screen. Goods collected through the shop endpoint are listed newest first
 * with today's date. A tap on a row fills MyApplication.goodsList and opens the goods detail. A
 * user the shop does not know gets a toast and no adapter, and a dead network gets the
 * connection-failure toast. The helpers run in a fixed order: collect seeds the favourites, then
 * open builds the screen and waits for its list request, then rows lays the list out so its rows
 * can be read.
 */
package com.zalvafen.wisdomcloud.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.goods.GoodsDetailedActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyGoodsCollectionActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoodsCollectionTest extends HomeRingTestBase {

    /** A favourite added on the goods detail (its own request, as GoodsNewI sends it). */
    private static void collect(int goodId) throws Exception {
        // Posts straight to the shop with OkHttp and not through a screen, so the favourite exists
        // in the backend before the list screen asks for it. The response is closed so the
        // connection is freed.
        new OkHttpClient().newCall(new Request.Builder().url("http://shop.example:8899/api/good/goodCollection")
                .post(new FormBody.Builder().add("userId", "AG10001").add("appKey", "zhyt-android").add("gdId", goodId + "").build())
                .build()).execute().close();
    }

    private static MyGoodsCollectionActivity open() throws Exception {
        // The explicit Intent gives the activity a start intent. setup() runs it through create,
        // start and resume, which sends the list request that is awaited next.
        MyGoodsCollectionActivity screen = Robolectric.buildActivity(MyGoodsCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGoodsCollectionActivity.class)).setup().get();
        answered("/api/good/goodCollectionList");
        return screen;
    }

    private static List<String> rows(ListView list, int textId) {
        // A ListView creates child rows only during layout, so the list is measured and laid out
        // at a fixed 480 by 2000 pixels first. Rows that do not fit in 2000 pixels would be
        // missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return texts;
    }

    @Test
    public void theFavouritesListNewestFirstAndARowOpensItsGoods() throws Exception {
        loggedIn("13800000001", "123456");
        collect(1001);
        // 1003 is collected after 1001, so newest first puts it on top, which is why row 0 later
        // opens goods 1003.
        collect(1003);
        MyGoodsCollectionActivity screen = open();
        ListView list = screen.findViewById(R.id.lv_collection_list);
        assertEquals(Arrays.asList("千兆路由器", "智能摄像头"), rows(list, R.id.tv_my_collection_text));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(Arrays.asList("收藏时间：" + today, "收藏时间：" + today), rows(list, R.id.tv_my_collection_time));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("", detail.getStringExtra("0"));
        assertEquals(1003, MyApplication.goodsList.getGoodId());
        // expShow is 1 here because the profit switch in the config prefs has not been turned off
        // yet.
        assertEquals(1, MyApplication.goodsList.getExpShow());

        // with the profit switch off the detail shows no expenses
        screen.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isShowExp", false).commit();
        // The preference is committed before this second click, and the tap on goods 1001 now
        // gives expShow 0, so the switch is read when the row is tapped.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(1001, MyApplication.goodsList.getGoodId());
        assertEquals(0, MyApplication.goodsList.getExpShow());
    }

    @Test
    public void aUserTheShopDoesNotKnowIsToldSo() throws Exception {
        loggedIn("13800000001", "123456");
        // Swapping the login id after login makes the list request carry an id the backend does
        // not know.
        MyApplication.loginType = "AG99999";
        MyGoodsCollectionActivity screen = open();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // A missing user leaves the list without any adapter, not with an empty one.
        assertEquals(null, ((ListView) screen.findViewById(R.id.lv_collection_list)).getAdapter());
    }

    @Test
    public void favouritesThatCannotBeReachedSaySo() throws Exception {
        loggedIn("13800000001", "123456");
        networkDown();
        Robolectric.buildActivity(MyGoodsCollectionActivity.class).setup();
        waitForConnectionFailureToast();
    }
}
