/*
 * Drives the My tab of HomeAcitivity. openMyTab logs in, switches to the tab and waits for the
 * person, sales and order-count requests. The header figures, order badges, daily sign-in, profit
 * switch and the target screen of each entry are then checked. The sign-in day is kept in the
 * config prefs under a key ending in the user id, while the backend refuses a second sign-in on
 * the same day. The second test reaches that refusal by signing in over HTTP first, and count
 * reads the backend's request log to prove a request was sent again.
 */
package com.zalvafen.wisdomcloud.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyBYDDActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyExchangeActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyExtensionActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyGoodsCollectionActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyLevelActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyMessgeActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyOrderActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyOrderListActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyPrepayActivity;
import com.zalvafen.wisdomcloud.activity.setting.MySettingActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyTixianActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyWCLDDActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTabTest extends HomeRingTestBase {

    /**
     * openMyTab sets both fields and every helper reads them, so openMyTab must run first.
     */
    private HomeAcitivity home;
    private View page;

    private void openMyTab() throws Exception {
        loggedIn("13800000001", "123456");
        home = Robolectric.buildActivity(HomeAcitivity.class).setup().get();
        // The tab is chosen by clicking its bottom entry; myFragment's view is read only after
        // that click.
        click(home.findViewById(R.id.ll_my));
        page = home.myFragment.getView();
        answered("/person/detail");
        answered("/api/order/getSellThisMonthAndOther");
        answered("/api/order/getMyOrderTotalByState");
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private Intent opens(int id, Class<?> screen) {
        click(page.findViewById(id));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountFiguresBadgesSignInAndEntries() throws Exception {
        openMyTab();
        // The pager is on page 4, the My tab, after the click.
        assertEquals(4, home.myViewPager.getCurrentItem());
        assertEquals("13800000001", text(R.id.tv_my_account));
        assertEquals("城关营业厅", text(R.id.tv_my_local));
        assertEquals("322", text(R.id.tv_my_jifeng1));
        assertEquals("60.50", text(R.id.tv_my_danliang));
        assertEquals("115.50", text(R.id.tv_my_shouyi));
        assertEquals("1", text(R.id.tv_d_fu));
        assertEquals("1", text(R.id.tv_d_shou));
        assertEquals("3", text(R.id.tv_d_ywc));
        assertEquals("6", text(R.id.tv_all));

        // the daily sign-in: the points rise once, the entry is closed for the day
        click(page.findViewById(R.id.ll_my_qiandao));
        answered("/integral");
        // 322 plus 5 gives 327, matching the +5 in the toast. The text is waited for because it
        // changes only after the integral reply is handled.
        waitFor(() -> text(R.id.tv_my_jifeng1).equals("327"));
        assertEquals("已签到", text(R.id.tv_my_qiandao));
        assertEquals("签到成功，积分+5", ShadowToast.getTextOfLatestToast());
        assertFalse(page.findViewById(R.id.ll_my_qiandao).isEnabled());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The day mark's key is isQiandao followed by the user id 10001, and its value is today's
        // date in yyyy-MM-dd form.
        assertEquals(today, home.getSharedPreferences("config", Context.MODE_PRIVATE).getString("isQiandao10001", ""));

        // the profit switch: kept in the prefs and handed to the goods tab
        click(page.findViewById(R.id.iv_my_set_yuying));
        assertEquals("关闭", text(R.id.tv_my_set_swt));
        assertFalse(home.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isShowExp", true));
        RecyclerView goods = home.goodsFragment.getView().findViewById(R.id.recyclerview_quarters);
        // rows is called so the grid has bound children for the loop below; the texts it returns
        // are not used.
        rows(goods, R.id.tv_goods_single_text);
        for (int i = 0; i < goods.getChildCount(); i++) {
            // Each bound row hides its tv_goods_single_renqi view once isShowExp is false.
            assertEquals(View.GONE, goods.getChildAt(i).findViewById(R.id.tv_goods_single_renqi).getVisibility());
        }

        // These entries start their screens for result, so their Intents come from the for-result
        // queue and not from getNextStartedActivity.
        assertEquals(MyWCLDDActivity.class.getName(), forResult(R.id.ll_my_shouyi).getComponent().getClassName());
        Intent sales = forResult(R.id.ll_my_xiaoshou);
        assertEquals(MyBYDDActivity.class.getName(), sales.getComponent().getClassName());
        // back from a list opened for result, the amounts are asked for again
        shadowOf(home).receiveResult(sales, Activity.RESULT_CANCELED, null);
        // Two requests are expected: the first comes from opening the tab and the second from
        // returning with the canceled result.
        waitFor(() -> count("/api/order/getSellThisMonthAndOther") == 2);
        Intent withdraw = forResult(R.id.ll_tixian);
        assertEquals(MyTixianActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdrawal screen is handed the amount shown in tv_my_danliang as the JINGE extra.
        assertEquals(text(R.id.tv_my_danliang), withdraw.getStringExtra("JINGE"));
        int[] orders = {R.id.ll_order_1, R.id.ll_order_2, R.id.ll_order_3, R.id.ll_order_4, R.id.ll_order_5};
        int[] states = {1, 11, 2, -1, 3};
        // The STATUS values match the order entries in click order, so the fourth entry sends -1.
        // The default 0 in getIntExtra would fail the check if no STATUS were sent.
        for (int i = 0; i < orders.length; i++) assertEquals(states[i], opens(orders[i], MyOrderActivity.class).getIntExtra("STATUS", 0));
        // the messages icon stands out from the header behind it
        ImageView messages = page.findViewById(R.id.iv_mainn_servicer);
        Bitmap icon = ((BitmapDrawable) messages.getDrawable()).getBitmap();
        int header = ((ColorDrawable) ((View) messages.getParent()).getBackground()).getColor();
        // The centre pixel of the icon must have a contrast above 2 against the header's flat
        // colour, which is why this test runs with native graphics and real bitmap pixels.
        assertTrue(ColorUtils.calculateContrast(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2), header) > 2);
        opens(R.id.iv_mainn_servicer, MyMessgeActivity.class);
        opens(R.id.rl_my_collection, MyGoodsCollectionActivity.class);
        opens(R.id.rl_my_ext, MyExtensionActivity.class);
        opens(R.id.rl_my_prepayorder, MyPrepayActivity.class);
        opens(R.id.rl_my_score, MyExchangeActivity.class);
        // The level screen is handed the points after the sign-in, 327, as the JF extra.
        assertEquals("327", opens(R.id.iv_my_level, MyLevelActivity.class).getStringExtra("JF"));
        opens(R.id.rl_my_ordersearch, MyOrderListActivity.class);
        opens(R.id.rl_my_set, MySettingActivity.class);
        opens(R.id.ll_kefu, ServicesActivity.class);
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        // signed in earlier today on another phone, so this one holds no day mark
        new OkHttpClient().newCall(new okhttp3.Request.Builder().url("http://www.service.example:8899/integral")
                .post(new FormBody.Builder().add("userId", "10001").add("ruleId", "1").build()).build()).execute().close();
        // The tab opens after the HTTP sign-in, so the header already shows 327 while this phone's
        // prefs hold no day mark.
        openMyTab();
        assertEquals("327", text(R.id.tv_my_jifeng1));
        // The score log size is taken before the tap, so an unchanged size proves the refused
        // sign-in wrote no log.
        int logs = backend.table("scoreLogs").size();
        click(page.findViewById(R.id.ll_my_qiandao));
        answered("/integral");
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        // Even after the refusal, the entry reads as signed in.
        assertEquals("已签到", text(R.id.tv_my_qiandao));
        assertEquals("327", text(R.id.tv_my_jifeng1));
        assertEquals(logs, backend.table("scoreLogs").size());
    }

    private long count(String path) {
        // Counts every logged request to the path, so the count grows by one each time a screen
        // asks again.
        return backend.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    private Intent forResult(int id) {
        click(page.findViewById(id));
        // The for-result entry also carries a request code; only its Intent is used.
        return shadowOf(home).getNextStartedActivityForResult().intent;
    }
}
