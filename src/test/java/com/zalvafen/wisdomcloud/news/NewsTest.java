/*
 * Covers the paged news list, the article screen with collect and share, the older article screen
 * and the message centre. The @Before sets the agent's ids, which show up as userId in page URLs
 * and in backend rows. The list tests wait for the backend's page replies and read rows through
 * getView, triggering the next page by selecting the last row. The collect and share steps count
 * rows in the backend tables before and after each click.
 */
package com.zalvafen.wisdomcloud.news;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.discover.DiscoverDetailedActivity;
import com.zalvafen.wisdomcloud.activity.news.NewsActivity;
import com.zalvafen.wisdomcloud.activity.news.NewsDetailedActivity;
import com.zalvafen.wisdomcloud.activity.news.TileNewsListActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.news.NewsJavabean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.webkit.WebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news list (D J11), an article with collect and share (D J12) and the message centre (D J14). */
public class NewsTest extends AppTestBase {

    /**
     * Runs before every test; the collections row seeded below and the userId in article URLs both
     * use 10001.
     */
    @Before
    public void loggedIn() {
        MyApplication.deviceId = "10001";
        MyApplication.loginType = "AG10001";
    }

    /** Waits until the stand-in has answered a second request to the path and its callback ran. */
    private static void answeredTwice(String path) throws Exception {
        // The condition is an exact equality, so a third request arriving before the check would
        // keep it false.
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals(path)).count() == 2);
        // The sleep gives the HTTP callback time to post its work; idle then runs that work on the
        // main looper before the toast is read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theListShowsPageOneGroupedByMonthPagesOnAtTheEndAndOpensAnArticle() throws Exception {
        // The collection row for article 2 is seeded before the screen loads, so the second row
        // shows as collected and the first does not.
        JsonObject collected = new JsonObject();
        collected.addProperty("userId", "10001");
        collected.addProperty("nId", 2);
        backend.table("newsCollections").add(collected);

        TileNewsListActivity activity = Robolectric.buildActivity(TileNewsListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_news_list);
        // The adapter stays null until the first page's reply is handled, and a page holds ten
        // rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        assertEquals("1", answered("/article/tnews/list").param("page"));

        View first = list.getAdapter().getView(0, null, list);
        assertEquals("千兆宽带进小区", text(first, R.id.tv_news_item_text));
        assertEquals("发布时间：2024-06-28", text(first, R.id.tv_news_item_time));
        // A month header is shown on the first row of each month: row 0 gets year and month, row 5
        // starts May and shows only the month, and row 6 is still May, so its header is GONE.
        assertEquals("2024年6月", text(first, R.id.tv_news_item_riqi));
        assertEquals("未收藏", text(first, R.id.tv_news_item_shoucang));
        assertEquals("已收藏", text(list.getAdapter().getView(1, null, list), R.id.tv_news_item_shoucang));
        View firstOfMay = list.getAdapter().getView(5, null, list);
        assertEquals("5月", text(firstOfMay, R.id.tv_news_item_riqi));
        assertEquals(View.VISIBLE, firstOfMay.findViewById(R.id.rl_news_item_riqi).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(6, null, list).findViewById(R.id.rl_news_item_riqi).getVisibility());

        // Selecting the last of ten rows reaches the end of the list and asks for page 2; its two
        // rows make 12.
        list.setSelection(9);
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("新用户专享礼包", ((NewsJavabean.Data) list.getAdapter().getItem(11)).getNewsTitle());

        // Position 2 is the article with nId 3; it is passed to the article screen through
        // MyApplication.newsData rather than an intent extra.
        list.performItemClick(null, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscoverDetailedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, MyApplication.newsData.getNId());
    }

    @Test
    public void aPageRefusedOnceIsAskedForAgainAtTheNextScroll() throws Exception {
        TileNewsListActivity activity = Robolectric.buildActivity(TileNewsListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_news_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // While the unknown id 10099 is set, the page-2 request is refused, and the toast shows
        // the server's message.
        MyApplication.deviceId = "10099";
        list.setSelection(9);
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        MyApplication.deviceId = "10001";
        // Scrolling back to the top and idling means the next selection of row 9 counts as
        // reaching the end again.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.setSelection(9);
        waitFor(() -> list.getAdapter().getCount() == 12);
        // Three list requests in all: page 1, the refused page 2 and the retry. The retry asks for
        // page 2 again, so a refusal does not advance the page number.
        assertEquals("2", lastRequestTo("/article/tnews/list").param("page"));
        assertEquals(3, requestsTo("/article/tnews/list").size());
    }

    @Test
    public void anArticleIsCollectedOnceAndSharedToTheTimeline() throws Exception {
        // The screen reads its article from MyApplication.newsData at setup, so the field is
        // filled before the build.
        NewsJavabean.Data item = new NewsJavabean.Data();
        item.setNId(3);
        item.setNewsTitle("家庭Wi-Fi覆盖指南");
        item.setNewsColumnid(1);
        MyApplication.newsData = item;
        // Clearing makes index 0 below this test's share.
        WXAPIFactory.SHARED.clear();

        DiscoverDetailedActivity activity = Robolectric.buildActivity(DiscoverDetailedActivity.class).setup().get();
        assertEquals("头条消息", ((TextView) activity.findViewById(R.id.tv_main_title)).getText().toString());
        String page = shadowOf((WebView) activity.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        // The loaded URL ends with the agent's userId and the article's nId; the share below must
        // send this exact URL.
        assertTrue(page, page.startsWith("http://shop.example:8899/article/tnews/toOneNews?") && page.endsWith("&userId=10001&nId=3"));

        activity.findViewById(R.id.tv_button1).performClick();
        answered("/article/tnews/collection");
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        // One row after the first collect.
        assertEquals(1, backend.table("newsCollections").size());

        // A second collect gets the server's already-collected reply, and the table still holds
        // one row.
        activity.findViewById(R.id.tv_button1).performClick();
        answeredTwice("/article/tnews/collection");
        assertEquals("亲,该文章已经收藏！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.table("newsCollections").size());

        activity.findViewById(R.id.tv_button2).performClick();
        answered("/sgoods/myshari");
        assertEquals("分享到微信朋友圈成功！", ShadowToast.getTextOfLatestToast());
        // The shared web page is the same URL the article screen loaded, and the backend records a
        // share row for nId 3.
        assertEquals(page, ((WXWebpageObject) WXAPIFactory.SHARED.get(0).message.mediaObject).webpageUrl);
        assertEquals("3", backend.table("newsShares").get(0).getAsJsonObject().get("nId").getAsString());
    }

    @Test
    public void theOlderArticleScreenTitlesByColumn() {
        // The column id decides the title: column 1 gave 头条消息 in the previous test, and column 2
        // gives 我的课堂 here.
        NewsJavabean.Data item = new NewsJavabean.Data();
        item.setNId(13);
        item.setNewsColumnid(2);
        MyApplication.newsData = item;

        NewsDetailedActivity activity = Robolectric.buildActivity(NewsDetailedActivity.class).setup().get();

        assertEquals("我的课堂", ((TextView) activity.findViewById(R.id.tv_main_manage)).getText().toString());
        String page = shadowOf((WebView) activity.findViewById(R.id.wv_activity)).getLastLoadedUrl();
        // Unlike the newer screen, only the nId suffix is asserted here; no userId is expected
        // before it.
        assertTrue(page, page.startsWith("http://shop.example:8899/article/tnews/toOneNews?") && page.endsWith("&nId=13"));
    }

    @Test
    public void theMessageCentreShowsItsTitleAndGoesBack() {
        // The message centre needs no backend reply; its back button finishes it at once.
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();

        assertEquals("消息中心", ((TextView) activity.findViewById(R.id.tv_titlename)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
