/*
 * Robolectric tests open each simple page of the app and check what it shows at start. That is the
 * URL loaded into its WebView, its title, or the rows and the fragment it puts up. Each test then
 * checks that the back arrow or the back key finishes the page. Every test builds its own activity
 * from scratch, and the host test builds two, one for each fragment tag.
 */
package com.zalvafen.wisdomcloud.pages;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BannerClickActivity;
import com.zalvafen.wisdomcloud.activity.CommonsActivity;
import com.zalvafen.wisdomcloud.activity.SelectHome;
import com.zalvafen.wisdomcloud.activity.ServiceContentActivity;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.fragment.main.GoodsFragment2;
import com.zalvafen.wisdomcloud.fragment.main.HuoDongFm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page viewer, the customer service and terms pages, the province list and the fragment host. */
public class WebPagesTest extends AppTestBase {

    @Test
    public void theAgreementPageLoadsItsUrlAndBackCloses() {
        // as LoadActivity opens the privacy policy (cb_user_yingsi)
        String url = "http://portal.example:8899/api/apiSysPz/userYsPage?timestamp=2026-01-02 08:00:00&sign=0f1e&appKey=zhyt-android";
        // The page's address arrives in the photoClickUrl extra, and the activity must load
        // exactly that string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerClickActivity.class).putExtra("photoClickUrl", url);
        BannerClickActivity activity = Robolectric.buildActivity(BannerClickActivity.class, intent).setup().get();

        WebView web = activity.findViewById(R.id.webview_banner_click);
        // Robolectric's WebView shadow records the last URL passed to it without fetching
        // anything.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The page needs JavaScript, so the WebView settings must have it switched on.
        assertTrue(web.getSettings().getJavaScriptEnabled());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void customerServiceShowsItsTitleAndPage() {
        ServicesActivity activity = Robolectric.buildActivity(ServicesActivity.class).setup().get();

        assertEquals("天翼客服", ((TextView) activity.findViewById(R.id.tv_titlename)).getText().toString());
        WebView web = activity.findViewById(R.id.webview_services);
        // The customer-service page loads a fixed address of its own, and no extra is passed in.
        assertEquals("http://www.customer-service.example/oem/zhjtnew/phone_index.html", shadowOf(web).getLastLoadedUrl());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceTermsShowTheirTitle() {
        ServiceContentActivity activity = Robolectric.buildActivity(ServiceContentActivity.class).setup().get();

        // The terms page is checked only for its title and its back arrow.
        assertEquals("服务条款", ((TextView) activity.findViewById(R.id.tv_titlename)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theProvinceListShowsItsRows() {
        SelectHome activity = Robolectric.buildActivity(SelectHome.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerview_select_home);
        // The adapter holds 14 provinces.
        assertEquals(14, list.getAdapter().getItemCount());
        // Zero measure specs leave sizes unspecified; the layout that follows creates the child
        // views, so the first row can be read through getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals("江苏省", ((TextView) list.getChildAt(0).findViewById(R.id.tv_province)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHostShowsTheFragmentItsTagNames() {
        // The tag extra names which fragment the host puts into its content container.
        Intent huodong = new Intent(RuntimeEnvironment.getApplication(), CommonsActivity.class).putExtra("tag", "HuoDongFm");
        CommonsActivity activity = Robolectric.buildActivity(CommonsActivity.class, huodong).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof HuoDongFm);
        // The back key finishes the host itself.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The tag is matched as written here, lower case included, and a second activity is built
        // for it.
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), CommonsActivity.class).putExtra("tag", "goodsfragment2");
        activity = Robolectric.buildActivity(CommonsActivity.class, goods).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof GoodsFragment2);
    }
}
