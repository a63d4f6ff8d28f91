/*
 * These tests drive the old-style mall screens under Robolectric. GoodsAcitivity fills a goods
 * grid and a gift list from backend replies and filters the goods by a search term. A tap stores
 * the chosen item in MyApplication's static goodsListData or giftListData and starts
 * SingleDetailedActivity, which reads that field while it is being set up. For that reason, each
 * detail test assigns the field before building the screen. Replies arrive asynchronously, so
 * assertions first wait with waitFor, and OrdersTestBase clears the static selections before each
 * test so no choice leaks between tests.
 */
package com.zalvafen.wisdomcloud.orders;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.goods.ExtensionActivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsOrderAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsPayAAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.SingleDetailedActivity;
import com.zalvafen.wisdomcloud.activity.order.GuanzhouActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old-style mall: goods and gift lists, the search, promotions, the detail page and ordering from it. */
public class MallPagesTest extends OrdersTestBase {

    /**
     * These are the goods names in the order the grid must show them with no search term. The
     * first test compares the whole grid to this list, so it checks both content and order.
     */
    private static final List<String> ALL_GOODS = Arrays.asList("智能摄像头", "智能门锁", "千兆路由器", "光猫套装", "积分兑换保温杯");

    /**
     * A WebView under Robolectric fetches nothing, so the shadow's record of the last loadUrl call
     * is the only thing a test can inspect; the tests check just the address that was built.
     */
    private static String loadedUrl(WebView page) {
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void theGoodsTabListsAndSearchesTheGoodsAndOpensTheDetail() throws Exception {
        GoodsAcitivity mall = Robolectric.buildActivity(GoodsAcitivity.class).setup().get();
        RecyclerView grid = mall.findViewById(R.id.recyclerview_quarters);
        // The grid fills only after the list request returns, so waiting for the exact name list
        // both synchronises the test and checks the order.
        waitFor(() -> rows(grid, R.id.tv_goods_single_text).equals(ALL_GOODS));
        // Index 1 is the second card, 智能门锁; its price is shown with the yuan sign and two
        // decimals, and its popularity is shown as a payer count.
        assertEquals("¥899.00", rows(grid, R.id.tv_goods_single_jine).get(1));
        assertEquals("35人付款", rows(grid, R.id.tv_goods_single_renqi).get(1));
        // both pages report their visit
        waitFor(() -> rowsOf("behaviors", "behaviorId", "67").size() == 1 && rowsOf("behaviors", "behaviorId", "66").size() == 1);

        EditText search = mall.findViewById(R.id.et_goods_search);
        search.setText("门锁");
        click(mall.findViewById(R.id.rl_goods_search));
        waitFor(() -> rows(grid, R.id.tv_goods_single_text).equals(Collections.singletonList("智能门锁")));
        // lastRequestTo returns the latest request sent to the path; its gdName parameter carries
        // the search text unchanged.
        assertEquals("门锁", lastRequestTo("/goods/glist").param("gdName"));
        // a name no goods has: the stand-in finds nothing
        search.setText("电视机");
        click(mall.findViewById(R.id.rl_goods_search));
        waitFor(() -> "未查询到数据！".equals(ShadowToast.getTextOfLatestToast()));
        // When a search finds nothing, only the toast appears and the grid keeps the previous
        // result instead of emptying.
        assertEquals(Collections.singletonList("智能门锁"), rows(grid, R.id.tv_goods_single_text));

        // After the search only one card is left, so child 0 is 智能门锁, and tapping its image
        // selects goods 1002.
        click(grid.getChildAt(0).findViewById(R.id.iv_goods_single_image));
        Intent next = started(mall);
        assertEquals(SingleDetailedActivity.class.getName(), screen(next));
        assertEquals(1002, MyApplication.goodsListData.getGdId());
        // Choosing a goods item leaves giftListData null, so the detail page opens in goods mode
        // rather than plan mode.
        assertNull(MyApplication.giftListData);

        // the tabs move the pager
        ViewPager pager = mall.findViewById(R.id.myViewPager);
        // Tapping the gift tab moves the pager to page 1 and colours that tab; tapping the goods
        // tab returns the pager to page 0.
        click(mall.findViewById(R.id.tv_goods_gift));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.parseColor("#2cc1ff"), ((TextView) mall.findViewById(R.id.tv_goods_gift)).getCurrentTextColor());
        click(mall.findViewById(R.id.tv_goods_single));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aGiftIsPromotedAndItsPromotionPageShown() throws Exception {
        GoodsAcitivity mall = Robolectric.buildActivity(GoodsAcitivity.class).setup().get();
        click(mall.findViewById(R.id.tv_goods_gift));
        ListView gifts = mall.findViewById(R.id.lv_googs_gift_list);
        // The gift adapter is set only once the gift request returns, so the test waits for it
        // before counting rows.
        waitFor(() -> gifts.getAdapter() != null);
        // only the gifts flagged H
        assertEquals(2, gifts.getAdapter().getCount());
        // Calling getView with a null convertView builds a fresh row outside any layout, so its
        // texts can be read without measuring the list.
        View first = gifts.getAdapter().getView(0, null, gifts);
        assertEquals("宽带融合套餐", text(first, R.id.tv_goods_gift_text));
        assertEquals("¥99.00", text(first, R.id.tv_goods_gift_price));

        // The promote icon records a promotion and shows the "推广成功" toast, then starts
        // ExtensionActivity with the new record's key in the TexFId extra.
        click(first.findViewById(R.id.iv_goods_gift_tuiguang));
        Intent promotion = started(mall);
        assertEquals(ExtensionActivity.class.getName(), screen(promotion));
        assertEquals("推广成功", ShadowToast.getTextOfLatestToast());
        // Exactly one extensions row carries that key; it holds the logged-in user 10001 and the
        // gift's plan name.
        List<JsonObject> mine = rowsOf("extensions", "texFId", promotion.getStringExtra("TexFId"));
        assertEquals(1, mine.size());
        assertEquals(10001, mine.get(0).get("hallUserId").getAsInt());
        assertEquals("宽带融合套餐", mine.get(0).getAsJsonObject("extsPlan").get("name").getAsString());

        // The page is built from the same intent so it receives TexFId; its web address then
        // carries gdId=31 (the gift's id), type=1 and that key.
        ExtensionActivity page = Robolectric.buildActivity(ExtensionActivity.class, promotion).setup().get();
        assertEquals("我要推广", text(page, R.id.tv_main_manage));
        String url = loadedUrl(page.findViewById(R.id.wv_activity));
        assertTrue(url, url.startsWith("http://shop.example:8899/goods/oneGoods?") && url.contains("&gdId=31&type=1&texFId=" + promotion.getStringExtra("TexFId")));
        waitFor(() -> rowsOf("behaviors", "behaviorId", "68").size() == 1);
        // The promote label on this page opens an information dialog, which its close icon
        // dismisses.
        click(page.findViewById(R.id.tv_goods_single_tuiguang));
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        click(info.findViewById(R.id.iv_my_integral_gz_close));
        assertFalse(info.isShowing());

        // a row opens the gift's detail
        gifts.performItemClick(gifts.getAdapter().getView(1, null, gifts), 1, 1);
        assertEquals(SingleDetailedActivity.class.getName(), screen(started(mall)));
        assertEquals(32, MyApplication.giftListData.getId());
        assertNull(MyApplication.goodsListData);
    }

    @Test
    public void theGoodsDetailRecommendsPromotesAndOrders() throws Exception {
        GoodsListJavabean.Data goods = new GoodsListJavabean.Data();
        goods.setGdId(1001);
        goods.setGdName("智能摄像头");
        goods.setGdPrice(199f);
        goods.setCityId("620100");
        goods.setItem_imgs(Collections.singletonList("goods/1001.png"));
        goods.setQr_code("http://img.example:8899/files/qr/1001.png");
        // The detail screen reads this static during setup, so it must be assigned before
        // buildActivity runs.
        MyApplication.goodsListData = goods;
        SingleDetailedActivity detail = Robolectric.buildActivity(SingleDetailedActivity.class).setup().get();
        assertEquals("单品详情", text(detail, R.id.tv_main_title));
        assertTrue(loadedUrl(detail.findViewById(R.id.wv_goods_single)).contains("/api/goodsRelative/goodsDetail?appKey=zhyt-android&"));
        // The page address ends with the logged-in user's id and the goods id, 10001 and 1001.
        assertTrue(loadedUrl(detail.findViewById(R.id.wv_goods_single)).endsWith("&userId=10001&gdId=1001"));
        assertEquals("立即订购", text(detail, R.id.tv_goods_single_dinggou));
        // the other goods of its category are recommended
        waitFor(() -> detail.findViewById(R.id.iv_tuijian_open).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.iv_tuijian_open));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_goods_tuijian).getVisibility());
        assertEquals(Collections.singletonList("智能门锁"), rows(detail.findViewById(R.id.recyclerview_tuijian), R.id.tv_goods_single_text));

        click(detail.findViewById(R.id.tv_goods_single_tuiguang));
        Intent promotion = started(detail);
        assertEquals(ExtensionActivity.class.getName(), screen(promotion));
        // Promoting from the detail page stores the goods itself under exts, so its gdName matches
        // the shown goods.
        assertEquals("智能摄像头", rowsOf("extensions", "texFId", promotion.getStringExtra("TexFId")).get(0).getAsJsonObject("exts").get("gdName").getAsString());

        click(detail.findViewById(R.id.tv_goods_single_dinggou));
        assertEquals(GoodsPayAAcitivity.class.getName(), screen(started(detail)));
        // Ordering starts GoodsPayAAcitivity and records one faceOrders row under the goods id
        // 1001.
        waitFor(() -> rowsOf("faceOrders", "id", "1001").size() == 1);

        // goods without a pay code can't be bought here
        goods.setQr_code(null);
        // goods is the same object held in MyApplication, so clearing its pay code here is what
        // the second detail screen sees, and that screen hides the order button.
        SingleDetailedActivity noCode = Robolectric.buildActivity(SingleDetailedActivity.class).setup().get();
        assertEquals(View.GONE, noCode.findViewById(R.id.tv_goods_single_dinggou).getVisibility());
    }

    /**
     * Sets only the id, name, order type, order URL and an empty image list. The other fields are
     * left as the bean's defaults.
     */
    private static GiftListJavabean.Data gift(int id, String name, String orderType, String orderUrl) {
        GiftListJavabean.Data gift = new GiftListJavabean.Data();
        gift.setId(id);
        gift.setName(name);
        gift.setOrderType(orderType);
        gift.setOrderUrl(orderUrl);
        gift.setItem_imgs(Collections.<String>emptyList());
        return gift;
    }

    @Test
    public void aPlanIsOrderedByTheProvincesWay() throws Exception {
        // 新疆: every plan goes to the order form
        typedLogin("13800000003", "123456");
        // With the 新疆 login, the plan's detail address carries the token of user 10003.
        MyApplication.giftListData = gift(31, "宽带融合套餐", "0", "");
        SingleDetailedActivity detail = Robolectric.buildActivity(SingleDetailedActivity.class).setup().get();
        assertEquals("套餐详情", text(detail, R.id.tv_main_title));
        assertTrue(loadedUrl(detail.findViewById(R.id.wv_goods_single)).contains("/goods/goTdetail?token=10003|zhyt-android&"));
        waitFor(() -> detail.findViewById(R.id.iv_tuijian_open).getVisibility() == View.VISIBLE);
        RecyclerView recommended = detail.findViewById(R.id.recyclerview_tuijian);
        assertEquals(Collections.singletonList("千兆宽带套餐"), rows(recommended, R.id.tv_goods_single_text));
        click(detail.findViewById(R.id.tv_goods_single_dinggou));
        assertEquals(GoodsOrderAcitivity.class.getName(), screen(started(detail)));
        waitFor(() -> rowsOf("faceOrders", "id", "31").size() == 1);

        // a recommendation becomes the plan shown; elsewhere a plan ordered on the operator's page opens it
        typedLogin("13800000001", "123456");
        click(recommended.getChildAt(0).findViewById(R.id.rl_root));
        assertEquals(32, MyApplication.giftListData.getId());
        assertTrue(loadedUrl(detail.findViewById(R.id.wv_goods_single)).endsWith("&id=32"));
        SingleDetailedActivity operator = Robolectric.buildActivity(SingleDetailedActivity.class).setup().get();
        click(operator.findViewById(R.id.tv_goods_single_dinggou));
        // The started intent is read without waitFor, so the click must start GuanzhouActivity
        // synchronously. Its URL extra is built from planId 32.
        Intent page = shadowOf(operator).getNextStartedActivity();
        assertEquals(GuanzhouActivity.class.getName(), screen(page));
        assertEquals("http://www.shop.example:8899/order/plan?planId=32&channel=", page.getStringExtra("URL"));
    }
}
