/*
 * Exercises the goods order form in two flows. In the first, a goods item in
 * MyApplication.goodsListData is ordered: quantity and phone checks are driven by clicks, then the
 * pay screen's extras and the recorded payOrders row are checked. In the second, a 新疆 login and a
 * plan in giftListData make the form look up the customer before ordering. The order is handed to
 * the scan-to-pay screen through MyApplication.currentOrder, and fetching the gateway page's link
 * with OkHttp plays the customer's scan and payment.
 */
package com.zalvafen.wisdomcloud.orders;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.goods.GoodsOrderAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsPayAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsXJPayAcitivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.NonGeneratedOrderBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GiftListJavabean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order form of a goods or plan (GoodsOrderAcitivity) and, in 新疆, the broadband check and the scan-to-pay page. */
public class GoodsOrderTest extends OrdersTestBase {

    /** What a browser (the WebView, WeChat) gets from a page of the stand-in. */
    static String fetch(String url) throws Exception {
        // A blocking OkHttp call on the test thread that returns the response body as text.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    /** The pay gateway's page at the URL the WebView loaded; the customer scans its code and pays in WeChat. */
    static void scanAndPay(WebView payPage) throws Exception {
        // Takes the first href in the gateway page, follows it as the scan would, and requires
        // errorCode "0" in the reply.
        Matcher scan = Pattern.compile("href=\"([^\"]+)\"").matcher(fetch(shadowOf(payPage).getLastLoadedUrl()));
        assertTrue(scan.find());
        assertTrue(fetch(scan.group(1)).contains("\"errorCode\":\"0\""));
    }

    @Test
    public void aGoodsOrderIsRecordedAndItsPayPageOpened() throws Exception {
        // The form reads MyApplication.goodsListData at setup, so the item is placed there before
        // the build.
        GoodsListJavabean.Data goods = new GoodsListJavabean.Data();
        goods.setGdId(1002);
        goods.setGdName("智能门锁");
        goods.setGdPrice(899f);
        goods.setCityId("620100");
        goods.setItem_imgs(Collections.singletonList("goods/1002.png"));
        // A stock of 2 allows one increase from the starting quantity of 1; a second increase is
        // refused and the count stays at 2.
        goods.setStork(2);
        MyApplication.goodsListData = goods;
        GoodsOrderAcitivity form = Robolectric.buildActivity(GoodsOrderAcitivity.class).setup().get();
        assertEquals("智能门锁", text(form, R.id.tv_goods_order_text));
        // Total is price times quantity: 899 for one, 1798.00 for two.
        assertEquals("¥899.00", text(form, R.id.tv_goods_order_zongjine));
        click(form.findViewById(R.id.bt_goods_order_jia));
        assertEquals("2", text(form, R.id.tv_goods_order_num));
        assertEquals("¥1798.00", text(form, R.id.tv_goods_order_zongjine));
        // no more than the stock
        click(form.findViewById(R.id.bt_goods_order_jia));
        assertEquals("购买数量不能大于库存数量！", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(form, R.id.tv_goods_order_num));

        EditText phone = form.findViewById(R.id.et_goods_order_phone);
        // Ten digits are rejected with a toast; the eleven-digit number below is accepted.
        phone.setText("1391234567");
        click(form.findViewById(R.id.tv_goods_order_pay));
        assertEquals("请输入11位的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        click(form.findViewById(R.id.tv_goods_order_pay));
        Intent pay = started(form);
        assertEquals(GoodsPayAcitivity.class.getName(), screen(pay));
        assertEquals("13912345678", pay.getStringExtra("Account"));
        // Amount carries the total without the currency sign, at two decimals.
        assertEquals("1798.00", pay.getStringExtra("Amount"));
        // The order row is checked only after addPayOrder has been served.
        answered("/order/addPayOrder");
        List<JsonObject> orders = rowsOf("payOrders", "account", "13912345678");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("10001", order.get("userId").getAsString());
        // A new goods order is recorded with proType G and status 0; after payment the second test
        // expects status 1.
        assertEquals("G", order.get("proType").getAsString());
        assertEquals("1002", order.get("productId").getAsString());
        assertEquals(2, order.get("proCount").getAsInt());
        assertEquals(1798.0, order.get("totalPrice").getAsDouble(), 0.001);
        assertEquals(0, order.get("status").getAsInt());
    }

    @Test
    public void inXinjiangThePlanIsPaidByScanningAfterTheBroadbandCheck() throws Exception {
        // The login sets the agent whose id, 10003, appears on the order recorded below.
        typedLogin("13800000003", "123456");
        GiftListJavabean.Data plan = new GiftListJavabean.Data();
        plan.setId(31);
        plan.setName("宽带融合套餐");
        plan.setPrice(99f);
        plan.setCityId(991);
        plan.setOrderType("0");
        plan.setOrderUrl("");
        plan.setDescribe("<p>100M宽带+天翼手机</p>");
        plan.setItem_imgs(Collections.singletonList("gift/31.png"));
        MyApplication.giftListData = plan;
        GoodsOrderAcitivity form = Robolectric.buildActivity(GoodsOrderAcitivity.class).setup().get();
        EditText phone = form.findViewById(R.id.et_goods_order_phone);
        // a customer without broadband can't order it
        phone.setText("13800000003");
        click(form.findViewById(R.id.tv_goods_order_pay));
        answered("/AbilityOpenWeb/CustAllInfoQueryController/getCustAllInfos.do");
        // (a toast tells so, unless the order's own reply came later and took its place)
        waitFor(() -> form.findViewById(R.id.progress_bar_package_pay).getVisibility() == View.GONE);
        assertTrue(form.findViewById(R.id.tv_goods_order_pay).isEnabled());
        // peekNextStartedActivity leaves the queue untouched, so the started intent below is still
        // the first one.
        assertNull(shadowOf(form).peekNextStartedActivity());

        phone.setText("13800000001");
        click(form.findViewById(R.id.tv_goods_order_pay));
        Intent next = started(form);
        assertEquals(GoodsXJPayAcitivity.class.getName(), screen(next));
        // The order is read here, before the pay screen is built, because building it sets
        // currentOrder back to null.
        NonGeneratedOrderBean order = MyApplication.currentOrder;
        assertEquals("张新", order.getBuyerName());
        // Area code from the plan's cityId: 991 gets a leading zero, giving 0991.
        assertEquals("0991", order.getAreaCode());
        // the order the stand-in recorded is the one the pay page asks for
        JsonObject recorded = rowsOf("payOrders", "out_trade_no", order.getPay_order_no()).get(0);
        assertEquals("10003", recorded.get("userId").getAsString());
        assertEquals("13800000001", recorded.get("account").getAsString());
        assertEquals(99.0, recorded.get("totalPrice").getAsDouble(), 0.001);

        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<GoodsXJPayAcitivity> controller = Robolectric.buildActivity(GoodsXJPayAcitivity.class, next).setup();
        GoodsXJPayAcitivity pay = controller.get();
        assertEquals("宽带融合套餐", text(pay, R.id.tv_goods_pay_jine));
        assertEquals("¥99.00", text(pay, R.id.tv_goods_pay_m));
        assertEquals("张新", text(pay, R.id.tv_goods_pay_user));
        assertEquals("乌鲁木齐市天山区解放北路8号", text(pay, R.id.tv_goods_pay_address));
        assertNull(MyApplication.currentOrder);
        // The first entry of orderList starts as unpaid and is expected to change once payment is
        // made.
        assertEquals("未支付", MyApplication.orderList.get(0).getOrderIsPay());
        WebView page = pay.findViewById(R.id.web_view_pay);
        // The URL-encoded query begins with pay_area=0991 (%3D is '=' and %26 is '&').
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://store.example:8081/xjwt_webapp/UniformPayController/getPayErweiMa.do?pay_area%3D0991%26"));

        // the screen is paused a moment (the customer turns to the code) and the payment made
        controller.pause().resume();
        scanAndPay(page);
        // The chrome client's progress callback is called by hand at 100, the value for a finished
        // load, and the success layout is then awaited.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        waitFor(() -> pay.findViewById(R.id.rl_goods_sucess).getVisibility() == View.VISIBLE);
        assertEquals("已支付", ShadowToast.getTextOfLatestToast());
        assertEquals("已支付", MyApplication.orderList.get(0).getOrderIsPay());
        // The same payOrders row goes from status 0 to 1.
        assertEquals(1, rowsOf("payOrders", "out_trade_no", order.getPay_order_no()).get(0).get("status").getAsInt());

        // The delete button must finish both the pay screen and the order form behind it.
        click(pay.findViewById(R.id.iv_goods_pay_delete));
        assertTrue(pay.isFinishing());
        assertTrue(form.isFinishing());
    }
}
