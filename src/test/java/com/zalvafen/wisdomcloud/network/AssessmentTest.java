/*
 * Drives the house network assessment screen: @Before logs in as a 新疆 agent and captures the
 * intent that MainActivity's menu starts, and open builds DetailHoseActivity from it. The tests
 * place devices or packages on the floor plan, send the coverage request, and check the request
 * body, the rated level, the result list and the order left in MyApplication.currentOrder. The
 * local click helper moves the clock 1100 ms after each click so that the animations and delayed
 * tab work have run before the next assertion. served returns a recorded request whose parameters
 * the tests inspect, and row reads stored rows for the behaviour and coverage checks.
 */
package com.zalvafen.wisdomcloud.network;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.MainActivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsAppointmentAcitivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsOrderAcitivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.DetailHoseActivity;
import com.zalvafen.wisdomcloud.activity.order.GuanzhouActivity;
import com.zalvafen.wisdomcloud.activity.order.InputInformationActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.NonGeneratedOrderBean;
import com.zalvafen.wisdomcloud.javabeen.OrderInfoBean;
import com.zalvafen.wisdomcloud.javabeen.goods.GoodsListJavabean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D J10: the network assessment of a house type with its device and package tabs, the coverage, the result and its orders. */
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class AssessmentTest extends NetworkTestBase {

    private Intent localPackage;

    /** A 新疆 agent logs in and takes 本地套餐 in MainActivity (started by intent: no screen of the app opens it). */
    @Before
    public void aXinjiangAgentTakesTheLocalPackage() throws Exception {
        typedLogin("13800000003", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = main.findViewById(R.id.lv_main_list);
        // A ListView creates its row views only on layout, so it is measured and laid out by hand
        // at 480×2000; without this, getChildAt(2) would be null.
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 2000);
        menu.getChildAt(2).findViewById(R.id.ll_listview_item).performClick();   // 本地套餐
        // The floor plan request is served before the started intent is read.
        served("/house/floorPlan", 1);
        localPackage = nextStarted(main);
    }

    @Test
    public void devicesChosenOnTheDeviceTabAreRatedAndListedInTheResult() throws Exception {
        DetailHoseActivity hose = open();
        assertEquals("智能组网评估", text(hose, R.id.tv_titlename));
        assertEquals("统一标准户型", text(hose, R.id.tv_name));
        assertEquals("两室一厅", text(hose, R.id.tv_Apartment));
        assertEquals("建住面积 :89.0㎡使用面积 :72.5㎡", text(hose, R.id.tv_area));
        // Opening the screen leaves its prompt sound on external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "wisdomCloud/pince.m4a").isFile());   // its prompt sound
        // Assessing with nothing placed only shows a toast.
        click(hose, R.id.bt_assessment);
        assertEquals("您还没有布放评估设备！", ShadowToast.getTextOfLatestToast());

        click(hose, R.id.ll_detail_euipment);
        RecyclerView devices = hose.findViewById(R.id.recyclerview_device);
        // With the default bandwidth filter the device list is empty; the thousand-megabit radio
        // button lists the one router.
        assertEquals(Collections.emptyList(), rows(devices, R.id.tv_dvicetype_name)); // routers up to 300M: none
        click(hose, R.id.radiobutton_thousandup);
        assertEquals(Arrays.asList("千兆双频路由器"), rows(devices, R.id.tv_dvicetype_name));
        devices.getChildAt(0).findViewById(R.id.ll_dvicetype).performClick();
        // Placement runs after a short delay, so the clock is moved before counting icons on the
        // plan.
        settle(100);
        RelativeLayout plan = hose.findViewById(R.id.rl_image_root);
        assertEquals(1, plan.getChildCount());
        // an amplifier is added, then the router is taken off again: the amplifier's icon stays
        click(hose, R.id.radiobutton_fangda);
        devices.getChildAt(0).findViewById(R.id.ll_dvicetype).performClick();
        settle(100);
        assertEquals(2, plan.getChildCount());
        click(hose, R.id.radiobutton_luyou);
        click(hose, R.id.radiobutton_thousandup);
        // Tapping the same router a second time takes it off the plan, while the amplifier placed
        // in between stays, so the count goes from 2 back to 1.
        devices.getChildAt(0).findViewById(R.id.ll_dvicetype).performClick();
        settle(100);
        assertEquals(1, plan.getChildCount());

        click(hose, R.id.bt_assessment);
        Request coverage = served("/api/house/wifiCoverage", 1);
        assertEquals("XJ-P2001", coverage.param("obsPlanId"));
        JsonObject router = routers(coverage).get(0).getAsJsonObject();
        assertEquals("14.0", router.get("power").getAsString());
        // Router x is sent as a fraction strictly between 0 and 1, not in pixels.
        assertTrue(router.get("x").getAsDouble() > 0 && router.get("x").getAsDouble() < 1);
        settle(300);
        assertRated(hose, 1);
        assertEquals(Arrays.asList("无线信号放大器"), rows(hose.findViewById(R.id.recyclerview_result), R.id.tv_dvicetype_name));
        // in 新疆 only a package is ordered from the result
        assertEquals(View.INVISIBLE, hose.findViewById(R.id.iv_result_appointment).getVisibility());
    }

    @Test
    public void aPackagePlacedOnThePlanIsRatedAndOrderedFromTheResultOrFromItsTab() throws Exception {
        DetailHoseActivity hose = open();
        click(hose, R.id.ll_detail_package);
        RecyclerView packages = hose.findViewById(R.id.recyclerview_package_list);
        assertEquals(Arrays.asList("安心组网套餐", "全屋组网套餐", "大户型组网套餐"), rows(packages, R.id.bt_package_list_item));
        // Opening the package tab already selects the first package, TC001, before any tap.
        assertEquals("TC001", MyApplication.packageId);
        assertEquals("13800000003", MyApplication.userName);   // the login name the password screens send stays
        click(hose, R.id.bt_detail_equipment);   // the first package is placed, then replaced by the second
        packages.getChildAt(1).findViewById(R.id.bt_package_list_item).performClick();
        List<String> equips = Arrays.asList("千兆双频路由器", "无线信号放大器");
        assertEquals(equips, rows(hose.findViewById(R.id.recyclerview_package), R.id.tv_dvicetype_name));
        // Placing the second package replaces the first one's icons instead of adding to them: the
        // plan ends with its two devices and not three.
        click(hose, R.id.bt_detail_equipment);
        assertEquals(2, ((RelativeLayout) hose.findViewById(R.id.rl_image_root)).getChildCount());

        click(hose, R.id.bt_assessment);
        JsonArray placed = routers(served("/api/house/wifiCoverage", 1));
        assertEquals(2, placed.size());
        assertEquals("14.0", placed.get(1).getAsJsonObject().get("power").getAsString());
        // Two behaviour requests are sent; the one with targetType "T" records the package that
        // was placed (TC002) under behaviorId 49.
        served("/api/behavior/addBehavior", 2);
        JsonObject packageBehaviour = row("behaviors", "targetType", "T");
        assertEquals("49", packageBehaviour.get("behaviorId").getAsString());
        assertEquals("TC002", packageBehaviour.get("targetId").getAsString());
        settle(300);
        assertRated(hose, 1);
        assertEquals(equips, rows(hose.findViewById(R.id.recyclerview_result), R.id.tv_dvicetype_name));
        TextView order = hose.findViewById(R.id.iv_result_appointment);
        assertEquals(View.VISIBLE, order.getVisibility());
        assertEquals("立即订购", order.getText().toString());
        order.performClick();
        assertEquals(InputInformationActivity.class.getName(), nextStarted(hose).getComponent().getClassName());
        // The result's order button leaves the placed package, priced at 399 with both of its
        // devices, as the current order.
        assertOrder(399, "TC002", equips);

        // the package tab's own button orders the package shown there (the first, chosen again)
        click(hose, R.id.ll_detail_package);
        // The package tab's button orders the package shown on that tab, TC001 at 199 with one
        // router, not the one placed on the plan.
        click(hose, R.id.bt_detail_package);
        Intent form = nextStarted(hose);
        assertEquals(GoodsOrderAcitivity.class.getName(), form.getComponent().getClassName());
        assertOrder(199, "TC001", Arrays.asList("千兆双频路由器"));
        // its form shows that package and price, and 立即支付 goes on to the 新疆 broadband check
        GoodsOrderAcitivity pay = Robolectric.buildActivity(GoodsOrderAcitivity.class, form).setup().get();
        assertEquals("安心组网套餐", text(pay, R.id.tv_goods_order_text));
        assertEquals("¥199.00", text(pay, R.id.tv_goods_order_zongjine));
        ((EditText) pay.findViewById(R.id.et_goods_order_phone)).setText("13800000001");
        pay.findViewById(R.id.tv_goods_order_pay).performClick();
        assertEquals("991", served("/order/addPayOrder", 1).param("areaCode"));
        served("/AbilityOpenWeb/CustAllInfoQueryController/getCustAllInfos.do", 1);
    }

    @Test
    public void inShaanxiThePackageTabBooksAnAppointmentAndElsewhereOpensThePlansOrderPage() throws Exception {
        MyApplication.provinceCode = "陕西";
        MyApplication.goodsListData = new GoodsListJavabean.Data();   // as a goods tapped earlier in the mall leaves it
        DetailHoseActivity hose = open();
        click(hose, R.id.ll_detail_package);
        // Under the 陕西 province code the package button reads 预约办理 and opens the appointment form.
        assertEquals("预约办理", text(hose, R.id.bt_detail_package));
        click(hose, R.id.bt_detail_package);
        Intent next = nextStarted(hose);
        assertEquals(GoodsAppointmentAcitivity.class.getName(), next.getComponent().getClassName());
        GoodsAppointmentAcitivity booking = Robolectric.buildActivity(GoodsAppointmentAcitivity.class, next).setup().get();
        // The appointment form shows the name of MyApplication.plantPlan, which the assessment
        // screen leaves there.
        assertEquals(MyApplication.plantPlan.getName(), text(booking, R.id.tv_goods_appointment_text));

        // elsewhere a plan of order type 1 opens its order page
        MyApplication.provinceCode = "甘肃";
        // The same screen is clicked again after the province code changes, so the button's target
        // is decided by the province code at click time and not when the screen opens.
        click(hose, R.id.bt_detail_package);
        Intent page = nextStarted(hose);
        assertEquals(GuanzhouActivity.class.getName(), page.getComponent().getClassName());
        // The plan with id 1 gives an order-page URL with its planId and an empty channel
        // parameter.
        assertEquals("http://www.shop.example:8899/order/plan?planId=1&channel=", page.getStringExtra("URL"));
    }

    /**
     * Returns only after served has been called for the equipment and plan lists that the screen
     * requests on start, so each test begins with both lists in place.
     */
    private DetailHoseActivity open() throws Exception {
        DetailHoseActivity hose = Robolectric.buildActivity(DetailHoseActivity.class, localPackage).setup().get();
        served("/api/house/equipmentList", 1);
        served("/api/house/planList", 1);
        return hose;
    }

    /** Clicks and runs on through the panel's 1 s animation and the tabs' short delays. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(1100);
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The routers parameter is a JSON string; its object wraps the router array under the key
     * "routers".
     */
    private static JsonArray routers(Request request) {
        return JsonParser.parseString(request.param("routers")).getAsJsonObject().getAsJsonArray("routers");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The level shown is the one of the coverage the stand-in computed and kept as result id. */
    private static void assertRated(Activity hose, int id) {
        double rate = row("homeCoverages", "id", id + "").get("reliableRate").getAsDouble();
        assertEquals(rate, MyApplication.balance, 1e-9);
        int shown = rate < 0.6 ? R.id.tv_bad_result : rate < 0.8 ? R.id.tv_good_result : R.id.tv_better_result;
        for (int level : new int[]{R.id.tv_bad_result, R.id.tv_good_result, R.id.tv_better_result}) {
            assertEquals(level == shown ? View.VISIBLE : View.INVISIBLE, hose.findViewById(level).getVisibility());
        }
    }

    /**
     * The amount is compared with a delta of 0, so it must match exactly. The product names must
     * match in the order of the order's purchase list.
     */
    private static void assertOrder(double amount, String packageId, List<String> items) {
        NonGeneratedOrderBean order = MyApplication.currentOrder;
        assertEquals(amount, order.getSetMealAmount(), 0);
        assertEquals(packageId, order.getPackageId());
        assertEquals("套餐", order.getProType());
        List<String> names = new ArrayList<>();
        for (OrderInfoBean item : order.getProductPurchaseList()) names.add(item.getOrderName());
        assertEquals(items, names);
    }
}
