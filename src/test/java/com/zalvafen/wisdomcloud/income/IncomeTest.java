/*
 * Drives the income screens under Robolectric against the backend's seeded tables: the monthly
 * income list, the order list that a month row opens, the accumulated-income page leading to the
 * per-order income list, and the failure case when the network is down. Each screen is built, its
 * list request is answered, and then its rows are bound through the adapter by row() and read by
 * view id. Intents captured from one screen are used to build the next, so each step carries the
 * extras that the screen before it set.
 */
package com.zalvafen.wisdomcloud.income;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyLeiJiActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyOrderIncomeActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyShouyiActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyYueShouyiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Income by month, the orders of a month, the accumulated income and confirming an order's income. */
public class IncomeTest extends IncomeTestBase {

    @Test
    public void monthlyIncomeOpensTheOrdersOfThatMonth() throws Exception {
        MyYueShouyiActivity months = Robolectric.buildActivity(MyYueShouyiActivity.class).setup().get();
        // The month list fills only after the income-list request has been answered, so the
        // adapter count is read after this call.
        answered("/api/order/getIncomeList");
        ListView monthList = months.findViewById(R.id.lv_order_list);
        assertEquals(2, monthList.getAdapter().getCount());
        View december = row(monthList, 0);
        assertEquals("35.5元", text(december, R.id.tv_shouyi));
        assertEquals("2024-12", text(december, R.id.tv_yuefeng));
        assertEquals("80.0元", text(row(monthList, 1), R.id.tv_shouyi));

        // Tapping a row's operation view starts the detail screen, and the row's month travels as
        // the incomeDate extra.
        december.findViewById(R.id.tv_caozuo).performClick();
        Intent detail = shadowOf(months).getNextStartedActivity();
        assertEquals(MyShouyiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2024-12", detail.getStringExtra("incomeDate"));

        // Building from the captured intent gives the detail screen the same incomeDate extra that
        // the month list sent.
        MyShouyiActivity orders = Robolectric.buildActivity(MyShouyiActivity.class, detail).setup().get();
        answered("/api/order/getIncomeDetailList");
        ListView orderList = orders.findViewById(R.id.lv_order_list);
        assertEquals(2, orderList.getAdapter().getCount());
        View lock = row(orderList, 0);
        assertEquals("智能门锁", text(lock, R.id.tv_my_order_text));
        assertEquals("599.00元", text(lock, R.id.tv_my_order_price));
        assertEquals("共计1件商品，总计：", text(lock, R.id.tv_my_order_heji));
        assertEquals("599.00", text(lock, R.id.tv_my_order_prices));
        assertEquals("15.00", text(lock, R.id.tv_my_order_zhuan));
        assertEquals("2024-12-20 19:40:00", text(lock, R.id.tv_my_order_time));
        assertEquals("x1", text(lock, R.id.tv_my_order_num));
        // The order status view is hidden on this income detail row.
        assertEquals(View.GONE, lock.findViewById(R.id.tv_order_st).getVisibility());
        assertEquals("全屋WiFi套餐", text(row(orderList, 1), R.id.tv_my_order_text));
    }

    @Test
    public void accumulatedIncomeLeadsToConfirmingASettledOrder() throws Exception {
        // The total arrives as the JINE extra and is shown exactly as passed, so 115.50 stays
        // 115.50.
        MyLeiJiActivity total = Robolectric.buildActivity(MyLeiJiActivity.class, new Intent().putExtra("JINE", "115.50")).setup().get();
        assertEquals("115.50", text(total, R.id.tv_jine));
        click(total.findViewById(R.id.ll_home_servicer));
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // start made by the next tap.
        assertEquals(ServicesActivity.class.getName(), shadowOf(total).getNextStartedActivity().getComponent().getClassName());
        total.findViewById(R.id.rl_yingjin).performClick();
        Intent next = shadowOf(total).getNextStartedActivity();
        assertEquals(MyOrderIncomeActivity.class.getName(), next.getComponent().getClassName());

        MyOrderIncomeActivity incomes = Robolectric.buildActivity(MyOrderIncomeActivity.class, next).setup().get();
        answered("/api/order/getOrderIncomeList");
        ListView list = incomes.findViewById(R.id.lv_my_orderincome_list);
        // There are four income rows: the first is settling, the third is settled and can still be
        // confirmed, and the fourth is done.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("结算中", text(row(list, 0), R.id.tv_my_income_zhuangte));
        assertEquals("已完成", text(row(list, 3), R.id.tv_my_income_zhuangte));
        View camera = row(list, 2);
        assertEquals("2024-11-18", text(camera, R.id.tv_my_income_time));
        assertEquals("30.00", text(camera, R.id.tv_my_income_shouyi));
        assertEquals("已结算", text(camera, R.id.tv_my_income_zhuangte));
        assertEquals("确认收款", text(camera, R.id.tv_my_income_caozuo));

        // Confirming the third row posts an order status update, and the list then reloads. The
        // wait therefore needs both the same four rows and the changed label, not just a refreshed
        // adapter.
        camera.findViewById(R.id.tv_my_income_caozuo).performClick();
        answered("/api/order/updateOrderStatus");
        waitFor(() -> list.getAdapter().getCount() == 4 && text(row(list, 2), R.id.tv_my_income_caozuo).equals("已收款"));
        assertEquals("已完成", text(row(list, 2), R.id.tv_my_income_zhuangte));
        // The backend row for order O1002 now has confirmStatus 1, so the confirmation was stored
        // and not only shown.
        assertEquals(1, Backend.find(backend.table("incomeOrders"), "orderId", "O1002").get("confirmStatus").getAsInt());
    }

    @Test
    public void anIncomeListThatCannotBeReachedSaysSo() throws Exception {
        // With the network down the income-list request fails, and the screen is expected to show
        // the connection-failure toast.
        networkDown();
        Robolectric.buildActivity(MyOrderIncomeActivity.class).setup();
        waitForConnectionFailureToast();
    }
}
