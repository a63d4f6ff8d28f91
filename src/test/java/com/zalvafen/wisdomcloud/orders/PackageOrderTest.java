/*
 * These tests take a 新疆 package order through screens that share MyApplication.currentOrder and
 * MyApplication.orderList. The account page validates the account and writes the buyer fields from
 * the backend reply into currentOrder. The confirmation page moves that order into orderList and
 * starts the pay page, which shows a scan page in a WebView and marks the order paid once payment
 * completes. The order list screen takes its data as a JSON extra from
 * PackagePayPresenterImpl.queryOrderInfo, then filters, pays again and deletes. Backend rows are
 * read with rowsOf to confirm what each step recorded.
 */
package com.zalvafen.wisdomcloud.orders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.order.ConfirmationInformationActivity;
import com.zalvafen.wisdomcloud.activity.order.InputInformationActivity;
import com.zalvafen.wisdomcloud.activity.order.OrderInformationActivity;
import com.zalvafen.wisdomcloud.activity.order.PackagePayActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.NonGeneratedOrderBean;
import com.zalvafen.wisdomcloud.javabeen.OrderInfoBean;
import com.zalvafen.wisdomcloud.presenter.PackagePayPresenterImpl;
import com.zalvafen.wisdomcloud.utils.StringUtil;
import com.zalvafen.wisdomcloud.utils.Utils;
import com.zalvafen.wisdomcloud.view.PackagePayView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 新疆 package orders: the account, the confirmation, scan-to-pay and my orders. */
public class PackageOrderTest extends OrdersTestBase {

    /** The package order the result page (ResultFragment) leaves for a 新疆 user. */
    private static NonGeneratedOrderBean packageOrder() throws Exception {
        // Logging in here means any test that builds the order also switches the session to user
        // 10003. The order holds one router product, EQ11, with amount 199 and package PKG001.
        typedLogin("13800000003", "123456");
        NonGeneratedOrderBean order = new NonGeneratedOrderBean();
        OrderInfoBean router = new OrderInfoBean();
        router.setOrderIcon(R.mipmap.img_loading);
        router.setOrderName("千兆双频路由器");
        router.setProductID("EQ11");
        router.setDescribe("千兆双频路由器");
        order.addProductPurchase(router);
        order.setSetMealAmount(199);
        order.setPackageId("PKG001");
        order.setDescribe("安心组网套餐");
        order.setProType("套餐");
        return order;
    }

    /**
     * A popup window is not part of the activity's view tree, so the latest one shown is read from
     * the application's shadow.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theAccountIsCheckedForBroadbandBeforeTheConfirmation() throws Exception {
        MyApplication.currentOrder = packageOrder();
        InputInformationActivity input = Robolectric.buildActivity(InputInformationActivity.class).setup().get();
        View next = input.findViewById(R.id.bt_accounts_next);
        click(next);
        // The empty-field check runs first, before any account type is chosen.
        assertEquals("帐号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_input_accounts)).setText("1380000000");
        click(input.findViewById(R.id.iv_accounts));
        click(popup().getContentView().findViewById(R.id.tv_popshow_mobile_phone_type));
        assertEquals("手机帐号", text(input, R.id.et_account_type));
        assertEquals(View.GONE, input.findViewById(R.id.rl_popup_window_root).getVisibility());
        click(next);
        // After choosing the mobile-phone account type, an 11-digit rule applies, so the 10-digit
        // 1380000000 is rejected.
        assertEquals("请输入11位的手机号码", ShadowToast.getTextOfLatestToast());
        // a mobile account without broadband
        ((EditText) input.findViewById(R.id.et_input_accounts)).setText("13800000003");
        click(next);
        // 13800000003 is a valid 11-digit mobile number, but the backend has no broadband for it,
        // so the toast only appears after the reply.
        waitFor(() -> "网络延时未查询到客户的宽带业务及相关资料".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) input.findViewById(R.id.et_input_accounts)).setText("13800000001");
        // For 13800000001 the page writes the name, address, account, type, province, area code
        // 0991 and the logged-in user 10003 into the same currentOrder object, then starts the
        // confirmation.
        click(next);
        assertEquals(ConfirmationInformationActivity.class.getName(), screen(started(input)));
        NonGeneratedOrderBean order = MyApplication.currentOrder;
        assertEquals("张新", order.getBuyerName());
        assertEquals("乌鲁木齐市天山区解放北路8号", order.getBuyerAddress());
        assertEquals("13800000001", order.getBuyerAccount());
        assertEquals("手机帐号", order.getBuyerType());
        assertEquals("新疆", order.getBuyerAreaProvince());
        assertEquals("0991", order.getAreaCode());
        assertEquals("10003", order.getUserID());
    }

    @Test
    public void theConfirmedOrderIsRecordedPaidByScanningAndListed() throws Exception {
        // The fields are set by hand to what the account page would write, so the confirmation
        // screen can be built directly.
        NonGeneratedOrderBean order = packageOrder();
        // as the account page leaves it
        order.setBuyerName("张新");
        order.setBuyerAddress("乌鲁木齐市天山区解放北路8号");
        order.setBuyerAccount("13800000001");
        order.setBuyerType("手机帐号");
        order.setAreaCode("0991");
        order.setUserID("10003");
        MyApplication.currentOrder = order;
        ConfirmationInformationActivity confirm = Robolectric.buildActivity(ConfirmationInformationActivity.class).setup().get();
        // The amount 199 is shown without decimals.
        assertEquals("199", text(confirm, R.id.tv_package_money));
        assertEquals("张新", text(confirm, R.id.tv_confirm_user_name));
        assertEquals("(手机帐号)", text(confirm, R.id.tv_confirm_num_type));
        assertEquals("安心组网套餐", text(confirm, R.id.txt_taocanmiaoshu));
        // Next clears currentOrder, appends the same object to orderList and marks it unpaid,
        // before starting the pay page.
        click(confirm.findViewById(R.id.bt_confirm_next));
        assertNull(MyApplication.currentOrder);
        assertEquals(order, MyApplication.orderList.get(0));
        assertEquals("未支付", order.getOrderIsPay());
        Intent payIntent = started(confirm);
        assertEquals(PackagePayActivity.class.getName(), screen(payIntent));
        // the order is recorded under its pay number, and the router attached to the account in the CRM
        answered("/order/addPayOrder");
        // answered waits for the addPayOrder request. The row is found by the order's pay number
        // and carries the user, customer, account type, package id, total 199.0 and status 0.
        JsonObject recorded = rowsOf("payOrders", "out_trade_no", order.getPay_order_no()).get(0);
        assertEquals("10003", recorded.get("userId").getAsString());
        assertEquals("张新", recorded.get("customer").getAsString());
        assertEquals("手机帐号", recorded.get("accountType").getAsString());
        assertEquals("PKG001", recorded.get("productId").getAsString());
        assertEquals(199.0, recorded.get("totalPrice").getAsDouble(), 0.001);
        assertEquals(0, recorded.get("status").getAsInt());
        // The router's product id EQ11 is sent to the CRM as the attrcode of the first attribute
        // for the account.
        waitFor(() -> rowsOf("crmAttachedProducts", "accNbr", "13800000001").size() == 1);
        assertEquals("EQ11", rowsOf("crmAttachedProducts", "accNbr", "13800000001").get(0)
                .getAsJsonArray("attr").get(0).getAsJsonObject().get("attrcode").getAsString());

        // The controller is kept so the activity can be paused and resumed before payment.
        ActivityController<PackagePayActivity> controller = Robolectric.buildActivity(PackagePayActivity.class, payIntent).setup();
        PackagePayActivity pay = controller.get();
        assertEquals("扫码支付", text(pay, R.id.tv_order_title));
        assertEquals("¥199", text(pay, R.id.tv_package_pay_money));
        WebView page = pay.findViewById(R.id.web_view_pay);
        // The address starts at the pay endpoint with its query URL-encoded, beginning with
        // pay_area 0991.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://shop.example:8081/xjwt_webapp/UniformPayController/getPayErweiMa.do?pay_area%3D0991%26"));
        assertFalse(shadowOf(page).getLastLoadedUrl().contains("key%3D"));   // the merchant key signs the request but is never sent
        controller.pause().resume();
        GoodsOrderTest.scanAndPay(page);
        // After the simulated scan, the chrome client is told the page reached 100 percent. The
        // test then waits for the paid panel, which replaces the pay panel and the title.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        waitFor(() -> pay.findViewById(R.id.rl_package_paid_root).getVisibility() == View.VISIBLE);
        assertEquals("支付结果", text(pay, R.id.tv_order_title));
        assertEquals(View.GONE, pay.findViewById(R.id.ll_package_pay_root).getVisibility());
        assertEquals("已支付", order.getOrderIsPay());

        click(pay.findViewById(R.id.bt_package_information));
        Intent list = started(pay);
        assertEquals(OrderInformationActivity.class.getName(), screen(list));
        // The order-information button sets isClickOrderInformation in the config preferences
        // before starting the list. The list shows this order's number first.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isClickOrderInformation", false));
        OrderInformationActivity orders = Robolectric.buildActivity(OrderInformationActivity.class, list).setup().get();
        RecyclerView rows = orders.findViewById(R.id.recycler_view_order);
        assertEquals("订单号:" + order.getPay_order_no(), rows(rows, R.id.tv_out_trade_no).get(0));
        assertEquals("已支付", rows(rows, R.id.tv_paid_title).get(0));
    }

    /** The order list's intent as the pay page leaves it, with the orders of user 10001. */
    private static Intent myOrders() throws Exception {
        // The holder lets the anonymous callback hand the reply back, and waitFor polls it until
        // it is set.
        AtomicReference<String> json = new AtomicReference<>();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        new PackagePayPresenterImpl().queryOrderInfo(new PackagePayView() {
            @Override
            public void onOrderCreated(boolean isSuccessful, String messageOrData) {
                json.set(messageOrData);
            }

            @Override
            public void onPayResult(boolean isSuccessful, String messageOrData) {
            }
        }, time, Utils.md5(StringUtil.clientIdentifier + time), "10001");
        waitFor(() -> json.get() != null);
        return new Intent(RuntimeEnvironment.getApplication(), OrderInformationActivity.class).putExtra("queryOrderJson", json.get());
    }

    @Test
    public void myOrdersAreFilteredPaidAgainAndDeleted() throws Exception {
        OrderInformationActivity orders = Robolectric.buildActivity(OrderInformationActivity.class, myOrders()).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_view_order);
        // Three orders are listed newest first: one unpaid, then two paid. Paid rows hide the
        // delete button.
        assertEquals("3单", text(orders, R.id.tv_order_number));
        // newest first
        assertEquals(Arrays.asList("未支付", "已支付", "已支付"), rows(list, R.id.tv_paid_title));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.bt_order_delete).getVisibility());

        // The filter popup narrows the list to paid orders (2), then to unpaid ones, which leaves
        // only 520240602101500456.
        click(orders.findViewById(R.id.iv_select_pay));
        click(popup().getContentView().findViewById(R.id.tv_popshow_pay));
        assertEquals("2单", text(orders, R.id.tv_order_number));
        assertEquals(Arrays.asList("已支付", "已支付"), rows(list, R.id.tv_paid_title));
        click(orders.findViewById(R.id.iv_select_pay));
        click(popup().getContentView().findViewById(R.id.tv_popshow_unpay));
        assertEquals(Arrays.asList("订单号:520240602101500456"), rows(list, R.id.tv_out_trade_no));

        // pay again: the pay page of the same order number
        click(list.getChildAt(0).findViewById(R.id.bt_ontinue_pay));
        assertEquals(PackagePayActivity.class.getName(), screen(started(orders)));
        assertEquals("520240602101500456", MyApplication.orderList.get(0).getPay_order_no());
        assertEquals(99.0, MyApplication.orderList.get(0).getSetMealAmount(), 0.001);
        assertEquals(1, rowsOf("payments", "pay_order_no", "520240602101500456").size());
        // userCity is dereferenced here, so paying again must have set it or the check throws.
        assertFalse(MyApplication.userCity.contains("key%3D"));

        // Deleting removes the payOrders row. The count drops to 0 under the unpaid filter, and
        // the all filter shows the 2 remaining.
        click(list.getChildAt(0).findViewById(R.id.bt_order_delete));
        waitFor(() -> "0单".equals(text(orders, R.id.tv_order_number)));
        assertTrue(rowsOf("payOrders", "out_trade_no", "520240602101500456").isEmpty());
        click(orders.findViewById(R.id.iv_select_pay));
        click(popup().getContentView().findViewById(R.id.tv_popshow_all));
        assertEquals("2单", text(orders, R.id.tv_order_number));
    }

    @Test
    public void theFilterChangedBeforeADeleteIsAnsweredKeepsTheOtherOrders() throws Exception {
        OrderInformationActivity orders = Robolectric.buildActivity(OrderInformationActivity.class, myOrders()).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_view_order);
        rows(list, R.id.tv_paid_title);
        click(orders.findViewById(R.id.iv_select_pay));
        // the unpaid order deleted, then the paid ones shown before the reply comes
        list.getChildAt(0).findViewById(R.id.bt_order_delete).performClick();
        popup().getContentView().findViewById(R.id.tv_popshow_pay).performClick();
        answered("/order/delPayOrder");
        assertEquals("2单", text(orders, R.id.tv_order_number));
        click(orders.findViewById(R.id.iv_select_pay));
        click(popup().getContentView().findViewById(R.id.tv_popshow_all));
        assertEquals(Arrays.asList("已支付", "已支付"), rows(list, R.id.tv_paid_title));
    }
}
