/*
 * Logs a head-office agent into the home screen, opens the discover tab, and works through its two
 * lists. A material is shared to the WeChat timeline; the test reads the share request from
 * WXAPIFactory.SHARED, and the backend tables show the raised forward count and a forward record.
 * The test then switches to the study list, opens a study, and builds its detail page from the
 * captured intent to check the title, the hidden toolbar and the loaded URL.
 */
package com.zalvafen.wisdomcloud.news;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;
import com.zalvafen.wisdomcloud.activity.discover.DiscDetailActivity;
import com.zalvafen.wisdomcloud.goldidea.FragmentAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover tab (A J16): materials shared through WeChat and counted, studies opening their page (D J13). */
public class DiscoverTest extends AppTestBase {

    /**
     * findViewHolderForAdapterPosition returns null until the RecyclerView has laid out and bound
     * that position, so the lookup is polled first.
     */
    private static View row(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aMaterialSharedToTheTimelineCountsAForwardAndAStudyOpensItsPage() throws Exception {
        // Clearing first makes index 0 below the share from this test rather than from an earlier
        // one in the same JVM.
        WXAPIFactory.SHARED.clear();
        // a head-office agent (province "") has the discover tab, after 首页 商城 排行 场景
        HomeAcitivity home = Robolectric.buildActivity(HomeAcitivity.class, typedLogin("13800000005", "123456")).setup().get();
        click(home.findViewById(R.id.ll_dics));
        // The tab click moves the view pager to page 4.
        assertEquals(4, home.myViewPager.getCurrentItem());
        // The selected tab's text turns #2cc1ff, while other tabs such as the one for tv_my keep
        // #777777.
        assertEquals(Color.parseColor("#2cc1ff"), ((TextView) home.findViewById(R.id.tv_dics)).getCurrentTextColor());
        assertEquals(Color.parseColor("#777777"), ((TextView) home.findViewById(R.id.tv_my)).getCurrentTextColor());
        // The lists are looked up in the view of the pager's fragment at index 4, which the
        // FragmentAdapter hands back.
        View root = ((FragmentAdapter) home.myViewPager.getAdapter()).getItem(4).getView();
        RecyclerView materials = root.findViewById(R.id.lv_sucai_list);
        RecyclerView studies = root.findViewById(R.id.lv_xuexi_list);
        // The two lists load from separate replies, so both counts are awaited together.
        waitFor(() -> materials.getAdapter().getItemCount() == 2 && studies.getAdapter().getItemCount() == 2);

        View material = row(materials, 0);
        assertEquals("千兆宽带限时办理", text(material, R.id.tv_sucai_text).trim());
        // The row shows the count before sharing; the backend row goes from 5 to 6 once the
        // forward is recorded.
        assertEquals("5人已转发", text(material, R.id.tv_sucai_suliang));
        material.findViewById(R.id.bt_share).performClick();
        // answered blocks until keyForward has been served, so the toast and table checks run
        // after its callback.
        answered("/api/circle/keyForward");
        assertEquals("分享到微信朋友圈成功！", ShadowToast.getTextOfLatestToast());
        SendMessageToWX.Req shared = WXAPIFactory.SHARED.get(0);
        // WXSceneTimeline is the SDK's scene constant for the timeline, as opposed to a chat.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, shared.scene);
        assertEquals("http://shop.example:8899/article/circle/201", ((WXWebpageObject) shared.message.mediaObject).webpageUrl);
        JsonObject counted = Backend.find(backend.table("sourceCircles"), "sourceMateId", "201");
        // Worked through: 5 shown on the row, plus this one forward, gives 6.
        assertEquals(6, counted.get("sourceMateZfNum").getAsInt());
        // The forward row carries the logged-in agent's id.
        assertEquals("10005", backend.table("circleForwards").get(0).getAsJsonObject().get("userId").getAsString());

        // The study switch hides the materials layout and shows the studies layout, so only one
        // list is visible at a time.
        root.findViewById(R.id.ll_integral_xuexi).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.ll_sucai).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_xuexi).getVisibility());
        // The study rows are awaited only now, as their list was hidden until the switch.
        View study = row(studies, 0);
        assertEquals("智能组网话术", text(study, R.id.tv_xuexi_text));
        study.findViewById(R.id.rl_xuexi).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DiscDetailActivity.class.getName(), next.getComponent().getClassName());
        // The Id extra, 301, comes back as circleNewId at the end of the detail page's URL.
        assertEquals("301", next.getStringExtra("Id"));

        DiscDetailActivity page = Robolectric.buildActivity(DiscDetailActivity.class, next).setup().get();
        assertEquals("学习详情", ((TextView) page.findViewById(R.id.tv_main_title)).getText().toString());
        // The detail page hides its bottom toolbar when it is opened from a study.
        assertEquals(View.GONE, page.findViewById(R.id.ll_bottom_tool).getVisibility());
        String url = shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        // Only the prefix and the suffix are asserted, so the query parameters between appKey and
        // userId may vary.
        assertTrue(url, url.startsWith("http://shop.example:8899/article/tnews/toStudyCircle?appKey=zhyt-android&")
                && url.endsWith("&userId=10005&circleNewId=301"));
    }
}
