/*
 * Robolectric tests of the personal centre's order screens, each built with the user set in
 * @Before. They check the requests each screen sends and the rows its list adapter produces. Tests
 * add their own rows to the backend tables through order and appointment, read rows with rowText,
 * and find the newest request with last. Both of those helpers are also used by
 * CollectionsAndMessagesTest. The month-picker test drags the picker's year column with synthetic
 * touch events, and the last test checks the failure toast when the network is down.
 */
package com.zalvafen.wisdomcloud.personal;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.graphics.ColorUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.setting.MyBYDDActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyOrderActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyOrderListActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyPrepayActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyWCLDDActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre's order screens: pending settlement, this month's, by status, by month, appointments. */
public class OrdersTest extends AppTestBase {

    @Before
    public void loggedIn() {
        MyApplication.deviceId = "10001";
        MyApplication.loginType = "AG10001";
    }

    /**
     * Asks the adapter for a fresh view with nothing to reuse, so the row is bound even if the
     * list was never laid out; the field must be a TextView.
     */
    static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Walks every recorded request and keeps overwriting the match, so the newest request to the
     * path wins; returns null when none matches.
     */
    static Request last(String path) {
        Request found = null;
        for (Request r : backend.requests()) if (r.path.equals(path)) found = r;
        return found;
    }

    /**
     * An order of one item priced 10 for hall user 10001, not yet settled; the caller supplies the
     * status code and the order time.
     */
    static JsonObject order(String name, int status, String time) {
        JsonObject order = new JsonObject();
        order.addProperty("hallUserId", 10001);
        order.addProperty("goodName", name);
        order.addProperty("gdPrice", 10.0);
        order.addProperty("skuNum", 1);
        order.addProperty("orderTotalFee", 10.0);
        order.addProperty("shopCommission", 1.0);
        order.addProperty("orderTime", time);
        order.addProperty("orderStatus", status);
        order.addProperty("settleStatus", 0);
        return order;
    }

    @Test
    public void pendingSettlementListsTheFinishedOrdersNotYetSettled() throws Exception {
        MyWCLDDActivity activity = Robolectric.buildActivity(MyWCLDDActivity.class).setup().get();

        // The pending-settlement screen asks for finished orders (status 2) that are still
        // unsettled (settleStatus 0).
        Request request = answered("/api/order/getJdOrderList");
        assertEquals("2", request.param("orderStatus"));
        assertEquals("0", request.param("settleStatus"));
        ListView list = activity.findViewById(R.id.lv_order_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("天翼智能路由器", rowText(list, 0, R.id.tv_my_order_text));
        // The price shows two decimals followed by the currency character, while the commission
        // column shows two decimals alone.
        assertEquals("199.00元", rowText(list, 0, R.id.tv_my_order_price));
        assertEquals("20.00", rowText(list, 0, R.id.tv_my_order_zhuan));
        assertEquals("千兆光猫", rowText(list, 1, R.id.tv_my_order_text));
        assertEquals("待入账订单", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_drz).getVisibility());
    }

    @Test
    public void thisMonthShowsOnlyThisMonthsFinishedOrders() throws Exception {
        // Both orders carry the current time, so they fall inside this month's query.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        backend.table("myOrders").add(order("本月已完成", 2, now));
        backend.table("myOrders").add(order("本月未完成", 1, now));

        MyBYDDActivity activity = Robolectric.buildActivity(MyBYDDActivity.class).setup().get();

        // The month parameter is the first seven characters of the timestamp, which is its yyyy-MM
        // part.
        assertEquals(now.substring(0, 7), answered("/api/order/getJdOrderList").param("orderDate"));
        ListView list = activity.findViewById(R.id.lv_order_list);
        // Of the two added orders, only the one with status 2 is listed.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("本月已完成", rowText(list, 0, R.id.tv_my_order_text));
        assertEquals("共计1件商品，总计：", rowText(list, 0, R.id.tv_my_order_heji));
    }

    @Test
    public void ordersByStatusPageOnScrollAndSwitchTabs() throws Exception {
        // Adds 21 orders with status 11, whose minutes run from 10 to 30, so every order time is
        // distinct.
        for (int i = 0; i < 21; i++) backend.table("myOrders").add(order("待付款" + i, 11, "2024-10-01 10:" + (10 + i) + ":00"));
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("STATUS", 11)).setup().get();
        ListView list = activity.findViewById(R.id.lv_order_list);

        // The first page holds 20 rows.
        waitFor(() -> list.getAdapter().getCount() == 20);
        // The top row is an order the backend already held, so together with the 21 added there
        // are 22 orders with status 11.
        assertEquals("智能门锁", rowText(list, 0, R.id.tv_my_order_text));
        assertEquals("待付款", rowText(list, 0, R.id.tv_order_st));
        // Selecting the last loaded row, index 19, scrolls to the end and triggers the next page.
        list.setSelection(19);
        // Page 2 brings the remaining two rows, for 22 in total.
        waitFor(() -> list.getAdapter().getCount() == 22);
        Request second = last("/api/order/getJdOrderList");
        assertEquals("2", second.param("pageNum"));
        assertEquals("11", second.param("orderStatus"));

        // Switching to the finished tab replaces the list with the result of a new query.
        click(activity.findViewById(R.id.ll_order_finsh));
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("已完成", rowText(list, 0, R.id.tv_order_st));
        TextView done = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_order_st);
        // The status label's text colour must have a contrast ratio above 2 against its background
        // colour.
        assertTrue(ColorUtils.calculateContrast(done.getCurrentTextColor(), ((ColorDrawable) done.getBackground()).getColor()) > 2);
        assertEquals("串码：ZN20241205001", rowText(list, 1, R.id.tv_my_order_chuanma));
    }

    @Test
    public void orderListFiltersByThePickedMonth() throws Exception {
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_my_order_list);
        // Before any month is picked, the list shows six orders.
        waitFor(() -> list.getAdapter().getCount() == 6);

        click(activity.findViewById(R.id.ll_my_order_list_search));
        Dialog picker = ShadowDialog.getLatestDialog();
        View year = picker.findViewById(R.id.year_pv);
        // drag the year column up six rows (a row is 2.8 times the picker's smallest text size)
        float row = (year.getHeight() > 0 ? year.getHeight() / 7f / 2.2f : 40f) * 2.8f + 1;
        // All events share one timestamp; only their positions differ.
        long t = SystemClock.uptimeMillis();
        // Each move below starts from y 600 and goes one more row up, so the drag crosses six
        // rows.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        for (int i = 1; i <= 6; i++) {
            year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 600 - row * i, 0));
        }
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600 - row * 6, 0));
        // Real time passes for anything the picker runs on a timer, and then the main looper is
        // drained.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        click(picker.findViewById(R.id.tv_select));

        // The picked month narrows the list to four orders.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("2024-12", last("/api/order/getOrderList").param("orderDate"));
        assertEquals("2024-12", ((TextView) activity.findViewById(R.id.tv_my_order_time)).getText().toString());
        assertEquals("智能门锁", rowText(list, 0, R.id.tv_my_order_text));
        assertEquals("总计:¥599.00", rowText(list, 0, R.id.tv_my_order_item_hj));
    }

    @Test
    public void appointmentsAreCountedAndFilteredToThePickedDay() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        backend.table("appointments").add(appointment("全屋WiFi套餐", "T", today + " 12:00:00"));
        backend.table("appointments").add(appointment("天翼智能路由器", "G", "2024-05-01 10:00:00"));

        MyPrepayActivity activity = Robolectric.buildActivity(MyPrepayActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_my_appointment_list);
        TextView count = activity.findViewById(R.id.tv_order_wancheng);
        // The count waits for 2, the two added appointments, one of which is long past.
        waitFor(() -> "2".equals(count.getText().toString()));
        assertEquals("天翼智能路由器", rowText(list, 1, R.id.tv_my_appointment_text));
        // The user label is built from the appointment's tel field.
        assertEquals("预约用户：13900000009", rowText(list, 1, R.id.tv_my_appointment_user));

        click(activity.findViewById(R.id.iv_mainn_servicer));
        // Confirming the day picker without changing it filters the list to today's appointments.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));

        assertEquals("1", count.getText().toString());
        assertEquals("全屋WiFi套餐", rowText(list, 0, R.id.tv_my_appointment_text));
        // Confirming also closes the picker.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An appointment as the mall's order/prePayOrder keeps it under the user. */
    private static JsonObject appointment(String name, String type, String time) {
        JsonObject ext = new JsonObject();
        ext.addProperty("G".equals(type) ? "gdName" : "name", name);
        ext.add("item_imgs", new JsonArray());
        JsonObject row = new JsonObject();
        row.addProperty("hallUserId", 10001);
        row.addProperty("type", type);
        row.addProperty("tel", "13900000009");
        row.addProperty("tradeTime", time);
        row.add("ext", ext);
        return row;
    }

    @Test
    public void anOrderListThatCannotBeReachedSaysSo() throws Exception {
        // With the network down the list's request fails, and the screen must show the
        // connection-failure toast.
        networkDown();
        Robolectric.buildActivity(MyOrderListActivity.class).setup();
        waitForConnectionFailureToast();
    }
}
