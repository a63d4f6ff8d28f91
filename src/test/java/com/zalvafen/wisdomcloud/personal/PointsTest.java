/*
 * Drives the points screens through Robolectric against the fake backend from AppTestBase: the
 * promotions list, the points shop and its detail page, the redemption records, the points history
 * with its filters and rules dialog, the level page, and the toasts shown when the network is
 * down. Each test builds one activity, waits for its data to arrive through waitFor or answered,
 * and then reads the rows back through OrdersTest.rowText. The shop test follows one redemption
 * from the grid through the detail page to the server's answer and the record table. Every test
 * runs with the login state that loggedIn sets first.
 */
package com.zalvafen.wisdomcloud.personal;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.setting.MyExchangeActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyExchangeDetailedActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyExchangeRecodeActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyExtensionActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyIntegralActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyLevelActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zalvafen.wisdomcloud.personal.OrdersTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promotions, the points shop and its redemptions, the points history and the level. */
public class PointsTest extends AppTestBase {

    /**
     * Runs before each test and puts in place the static login fields that a real login leaves
     * behind; LoginTest reads back these same two values after a good login, so the screens here
     * load as a signed-in user without going through the login form.
     */
    @Before
    public void loggedIn() {
        MyApplication.deviceId = "10001";
        MyApplication.loginType = "AG10001";
    }

    @Test
    public void promotionsListTheUsersPromotedGoodsAndPlans() throws Exception {
        MyExtensionActivity activity = Robolectric.buildActivity(MyExtensionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_extension_list);
        // The list is filled only once the server's answer arrives, so the assertions wait until
        // an adapter exists.
        waitFor(() -> list.getAdapter() != null);

        // The two rows and their labels are exactly what the backend's seed data holds for this
        // user; changing that seed changes these expectations.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("全屋WiFi套餐", rowText(list, 0, R.id.tv_my_extension_text));
        assertEquals("浏览用户数量：5", rowText(list, 0, R.id.tv_my_extension_num));
        assertEquals("推广时间：2024-12-10", rowText(list, 0, R.id.tv_my_extension_time));
        assertEquals("天翼智能路由器", rowText(list, 1, R.id.tv_my_extension_text));
    }

    @Test
    public void aGoodFromTheShopIsRedeemedOnceAndThenThePointsAreShort() throws Exception {
        MyExchangeActivity shop = Robolectric.buildActivity(MyExchangeActivity.class).setup().get();
        RecyclerView grid = shop.findViewById(R.id.recyclerview_quarters);
        // The shop grid is filled asynchronously and lays out one child per good, so the test
        // waits for all three to be attached before reading the first one.
        waitFor(() -> grid.getChildCount() == 3);
        View first = grid.getChildAt(0);
        assertEquals("电影票兑换券", ((TextView) first.findViewById(R.id.tv_exchange_shop_text)).getText().toString());
        assertEquals("200", ((TextView) first.findViewById(R.id.tv_exchange_shop_jine)).getText().toString());
        // Tapping the redeem icon only starts the detail activity; the intent recorded by the
        // shadow is built into a real activity on the next lines, so the extras it carries (here
        // the good's id) reach the detail page.
        click(first.findViewById(R.id.iv_exchange_shop_duihuan));
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(MyExchangeDetailedActivity.class.getName(), detail.getComponent().getClassName());

        MyExchangeDetailedActivity page = Robolectric.buildActivity(MyExchangeDetailedActivity.class, detail).setup().get();
        WebView web = page.findViewById(R.id.wv_webview);
        // The detail page is a WebView, and the URL it loaded must name the detail endpoint and
        // end with the id of the good that was tapped.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/sgoods/extDetail?"));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&goodId=1"));
        click(page.findViewById(R.id.tv_button2));
        // The first redemption must reach the server, whose toast reports the 200-point cost, and
        // it adds one row to the records table; if that table starts with the single record the
        // records test shows, it grows from 1 to 2.
        answered("/sgoods/extchange");
        assertEquals("兑换成功，消耗200积分", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.table("exchangeRecords").size());

        // A second tap of the same good must be refused: if the balance is the 322 the records
        // test reads, the first redemption leaves 122, below the 200 price, so no new record is
        // written and the count stays at 2.
        click(page.findViewById(R.id.tv_button2));
        waitFor(() -> "你的积分还不够哦，要继续加油啊！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, backend.table("exchangeRecords").size());

        // The manage button in the shop's title bar opens the redemption records.
        click(shop.findViewById(R.id.tv_main_manage));
        assertEquals(MyExchangeRecodeActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redemptionRecordsShowThePointsLeft() throws Exception {
        MyExchangeRecodeActivity activity = Robolectric.buildActivity(MyExchangeRecodeActivity.class).setup().get();
        TextView score = activity.findViewById(R.id.tv_my_jifeng);
        // The balance label is written only after the server answers, so the test waits on its
        // text instead of on the list.
        waitFor(() -> "322".equals(score.getText().toString()));

        ListView list = activity.findViewById(R.id.lv_my_exchange_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1G流量包", rowText(list, 0, R.id.tv_exchange_text));
        assertEquals("100", rowText(list, 0, R.id.tv_exchange_jifeng));
        assertEquals("兑换时间：2024-12-08", rowText(list, 0, R.id.tv_exchange_time));
    }

    @Test
    public void pointsHistoryFiltersByKindAndShowsTheRules() throws Exception {
        // The history page takes the balance to show from the "JF" extra rather than fetching it.
        MyIntegralActivity activity = Robolectric.buildActivity(MyIntegralActivity.class,
                new Intent().putExtra("JF", "322")).setup().get();
        ListView list = activity.findViewById(R.id.lv_my_integral);
        // Five rows is the unfiltered history; only after they arrive do the filter clicks below
        // have anything to narrow.
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals("322", ((TextView) activity.findViewById(R.id.tv_integral_jifeng)).getText().toString());

        // Each filter is asserted straight after its click with no wait, so switching kinds must
        // rebuild the adapter at once from the rows already loaded: 2 rows for the first kind, 1
        // for the second, and the full 5 again for the all filter.
        click(activity.findViewById(R.id.ll_integral_qiandao));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("签到时间：2024-12-02", rowText(list, 0, R.id.tv_my_integral_time));
        click(activity.findViewById(R.id.ll_integral_dingou));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("天翼智能路由器", rowText(list, 0, R.id.tv_my_integral_text));
        assertEquals("¥199.00", rowText(list, 0, R.id.tv_my_integral_price));
        assertEquals("+300", rowText(list, 0, R.id.tv_my_integral_jifeng));
        click(activity.findViewById(R.id.ll_integral_fenxiang));
        assertEquals("5G套餐升级指南", rowText(list, 0, R.id.tv_my_integral_text));
        click(activity.findViewById(R.id.ll_integral_all));
        assertEquals(5, list.getAdapter().getCount());

        // The manage button opens the rules dialog, and its close icon must dismiss it.
        click(activity.findViewById(R.id.tv_main_manage));
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        click(rules.findViewById(R.id.iv_my_integral_gz_close));
        assertFalse(rules.isShowing());
    }

    @Test
    public void levelFollowsThePoints() {
        // The level and the value in the second label are worked out from the "JF" extra alone;
        // for 5000 points they must read V3 and 15800.
        MyLevelActivity activity = Robolectric.buildActivity(MyLevelActivity.class,
                new Intent().putExtra("JF", "5000")).setup().get();

        assertEquals("V3", ((TextView) activity.findViewById(R.id.tv_my_level_v)).getText().toString());
        assertEquals("15800", ((TextView) activity.findViewById(R.id.tv_my_level_cha)).getText().toString());
        View panel = activity.findViewById(R.id.rl_my_level_show);
        // The panel starts hidden and the up icon reveals it.
        assertEquals(View.GONE, panel.getVisibility());
        click(activity.findViewById(R.id.iv_my_level_up));
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void theRedemptionShopAndRecordsThatCannotBeReachedSaySo() throws Exception {
        networkDown();
        Robolectric.buildActivity(MyExchangeActivity.class).setup();
        // Resetting the toast record between the two activities keeps the second wait from being
        // satisfied by the first activity's failure toast.
        waitForConnectionFailureToast();
        ShadowToast.reset();
        Robolectric.buildActivity(MyExchangeRecodeActivity.class).setup();
        waitForConnectionFailureToast();
    }
}
