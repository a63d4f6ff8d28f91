/*
 * Drives the Wi-Fi planner and its pay screens through the backend. Each test builds the planner
 * from the intent pickHouse returns, then after each change waits with served for the next
 * wifiCoverage request and reads the routers that request posted. served(path, n) waits for the
 * nth request to that path within the test, so every interaction that sends coverage must raise
 * the expected count by exactly one, or the wait and the later reads fall out of step. assertRated
 * then compares the rating text on screen with the reliableRate the backend stored for that
 * coverage result.
 */
package com.zalvafen.wisdomcloud.homenet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.hocnetwork.ColligateActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.ColligateSzActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.SmartNewPayActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.SmartNewPaySzActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6/J7: plan a house type's Wi-Fi on its floor plan and get the coverage; J8: pay for the plan. */
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class PlannerTest extends HomeNetTestBase {

    @Test
    public void devicesPlacedAndDraggedOnTheFloorPlanGetTheirCoverageRated() throws Exception {
        // pickHouse sets the community, waits for its search, plan and equipment loads, taps the
        // first house type and returns the intent QuartersActivity started, which carries the
        // house type into the planner.
        ColligateActivity planner = Robolectric.buildActivity(ColligateActivity.class, pickHouse("阳光花园", 0)).setup().get();
        // Runs 300 ms of the main looper so the planner's 100 ms posted steps have run before any
        // list or text is read.
        settle();
        // the plan for 80-120㎡ fits the 89.5㎡ house: it is put first and chosen, its two devices placed
        RecyclerView packages = planner.findViewById(R.id.recyclerview_package_list);
        // The fitting plan's price comes first. The other two prices follow in the order the list
        // shows them.
        assertEquals(Arrays.asList("399", "30", "199"), rows(packages, R.id.tv_yhj_pk_prise));
        // The first coverage request is the one sent when the chosen plan's devices are placed.
        // Its routers param holds a JSON object whose routers array has one entry per device.
        JsonArray routers = routers(served("/api/house/wifiCoverage", 1));
        assertEquals(2, routers.size());
        assertEquals("14.0", routers.get(1).getAsJsonObject().get("power").getAsString());
        RelativeLayout floor = planner.findViewById(R.id.rl_image_root);
        // One child view per placed device icon, so two here match the two routers posted.
        assertEquals(2, floor.getChildCount());
        assertRated(planner, 1);
        // One plan chosen at 399 gives count 1 and total 399.
        assertEquals("1", text(planner, R.id.tv_yhj_zsl));
        assertEquals("399", text(planner, R.id.tv_yhj_zje));

        RecyclerView equipment = planner.findViewById(R.id.recyclerview_shebei_list);
        assertEquals(Arrays.asList("千兆双频路由器", "无线信号放大器", "电力猫套装"), rows(equipment, R.id.tv_yhj_pg_title));
        // Tapping the first equipment row places one more router. The second coverage request then
        // has three routers, and the new one is at index 2.
        equipment.getChildAt(0).findViewById(R.id.rl_yhj_package).performClick();
        JsonObject added = routers(served("/api/house/wifiCoverage", 2)).get(2).getAsJsonObject();
        assertEquals(3, floor.getChildCount());
        assertEquals("2", text(planner, R.id.tv_yhj_zsl));
        // Adding one 199 router to the 399 plan gives a count of 2 and a total of 399 + 199 = 598.
        assertEquals("598", text(planner, R.id.tv_yhj_zje));

        // Moves the new icon 200 px right and 100 px down. The planner resends coverage, and the
        // router's posted x and y both grow.
        drag(floor.getChildAt(2), 200, 100);
        JsonObject dragged = routers(served("/api/house/wifiCoverage", 3)).get(2).getAsJsonObject();
        assertTrue(dragged.get("x").getAsDouble() > added.get("x").getAsDouble());
        assertTrue(dragged.get("y").getAsDouble() > added.get("y").getAsDouble());
        // The drag produced the third coverage request, so the rating shown must be that of result
        // 3.
        assertRated(planner, 3);

        // taking the plan and then the router off leaves nothing to rate
        rows(packages, R.id.tv_yhj_pk_prise);
        // Tapping the chosen plan again removes it and its two devices, so the fourth request
        // carries only the added router.
        packages.getChildAt(0).findViewById(R.id.rl_yhj_package).performClick();
        assertEquals(1, routers(served("/api/house/wifiCoverage", 4)).size());
        rows(equipment, R.id.tv_yhj_pg_title);
        equipment.getChildAt(0).findViewById(R.id.rl_yhj_package).performClick();
        settle();
        assertEquals("暂无", text(planner, R.id.tv_pad_assessment));
        assertEquals("您还没有布放评估设备！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, requestsTo("/api/house/wifiCoverage").size());
    }

    @Test
    public void payShowsThePlansQrCodeAndTheChosenEquipmentWithItsTotal() throws Exception {
        ColligateActivity planner = Robolectric.buildActivity(ColligateActivity.class, pickHouse("阳光花园", 0)).setup().get();
        settle();
        rows(planner.findViewById(R.id.recyclerview_package_list), R.id.tv_yhj_pk_prise);
        // Waiting for the first coverage request here keeps the counts 2 and 3 below in step with
        // the clicks.
        served("/api/house/wifiCoverage", 1);
        RecyclerView equipment = planner.findViewById(R.id.recyclerview_shebei_list);
        rows(equipment, R.id.tv_yhj_pg_title);
        equipment.getChildAt(0).findViewById(R.id.rl_yhj_package).performClick();
        served("/api/house/wifiCoverage", 2);
        rows(equipment, R.id.tv_yhj_pg_title);
        // The plus button on the router row raises its quantity to 2: 399 + 2 × 199 = 797.
        equipment.getChildAt(0).findViewById(R.id.ll_yhj_dv_jia).performClick();
        served("/api/house/wifiCoverage", 3);
        assertEquals("797", text(planner, R.id.tv_yhj_zje));

        planner.findViewById(R.id.bt_pad_pay).performClick();
        Intent next = shadowOf(planner).getNextStartedActivity();
        assertEquals(SmartNewPayActivity.class.getName(), next.getComponent().getClassName());
        SmartNewPayActivity pay = Robolectric.buildActivity(SmartNewPayActivity.class, next).setup().get();
        assertEquals("399元套餐", text(pay, R.id.tv_yhj_tc_jine));
        assertEquals("包含组网设备2台\n上门调测2次", text(pay, R.id.tv_pad_taocan_shuliang));
        assertTrue(text(pay, R.id.tv_pad_taocan_neirong).contains("全屋组网套餐：千兆光宽带"));
        // qrText decodes the bitmap shown, so this checks the encoded link itself rather than any
        // text beside it.
        assertEquals("http://www.shop.example:8899/order/plan?planId=2&channel=", qrText(pay, R.id.iv_pay_code));

        // Tapping ll_shebei opens the equipment panel, and only then are its rows and total read.
        pay.findViewById(R.id.ll_shebei).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_shebei_p).getVisibility());
        RecyclerView list = pay.findViewById(R.id.rv_yhj_shebei);
        assertEquals(Arrays.asList("千兆双频路由器"), rows(list, R.id.tv_pad_shebei_shuliang));
        assertEquals(Arrays.asList("X2"), rows(list, R.id.tv_pad_shebei_shuliang11));
        // Two routers at 199 each give 398, shown apart from the plan's 399.
        assertEquals("398", text(pay, R.id.tv_yhj_shebei_jine));
        // Paying records two order behaviors, one for the plan and one for the equipment. The
        // backend table is then searched by their behaviorId values.
        served("/api/behavior/addOrderBehavior", 2);
        JsonObject planOrder = Backend.find(backend.table("behaviors"), "behaviorId", "order-T");
        JsonObject equipmentOrder = Backend.find(backend.table("behaviors"), "behaviorId", "order-S");
        assertEquals("TC002", planOrder.get("targetId").getAsString());
        assertEquals("398.0", equipmentOrder.get("totalPrice").getAsString());
    }

    @Test
    public void shenzhenPlansAddUnitsOfPlansAndPayTheirTotal() throws Exception {
        // Logs in with typed phone and password, then sets selectedIndex to 755 so that the later
        // screens take the Shenzhen path.
        typedLogin("13800000004", "123456");
        MyApplication.selectedIndex = 755;
        // the plan that fits has detail images but no item images
        Backend.find(backend.table("homePlans"), "id", "2").add("item_images", new JsonArray());
        ColligateSzActivity planner = Robolectric.buildActivity(ColligateSzActivity.class, pickHouse("海景花园", 0)).setup().get();
        settle();
        assertEquals(2, routers(served("/api/house/wifiCoverage", 1)).size());
        assertEquals(Arrays.asList("全屋组网套餐", "大户型组网套餐", "安心组网套餐"),
                rows(planner.findViewById(R.id.recyclerview_pro1), R.id.tv_pro));
        assertEquals("全屋组网套餐", text(planner, R.id.order_ProName));
        assertEquals("2个", text(planner, R.id.iv_pro_num));
        assertRated(planner, 1);

        RecyclerView addOns = planner.findViewById(R.id.recyclerview_pro1_sb);
        rows(addOns, R.id.tv_pro);
        // Tapping the first add-on row selects it as the second plan, shown in order_ProName_sb.
        // iv_pro_add then adds one unit of it.
        addOns.getChildAt(0).findViewById(R.id.tv_pro).performClick();
        assertEquals("安心组网套餐", text(planner, R.id.order_ProName_sb));
        planner.findViewById(R.id.iv_pro_add).performClick();
        assertEquals(3, routers(served("/api/house/wifiCoverage", 2)).size());
        assertEquals("1", text(planner, R.id.pro_odd_num));
        // Only the first add-on row shows a count. The second stays blank.
        assertEquals(Arrays.asList("1", ""), rows(addOns, R.id.tv_sc_count).subList(0, 2));
        assertEquals("2", text(planner, R.id.tv_yhj_zsl));
        assertEquals("598", text(planner, R.id.tv_yhj_zje));
        assertRated(planner, 2);

        planner.findViewById(R.id.bt_pad_pay).performClick();
        Intent next = shadowOf(planner).getNextStartedActivity();
        assertEquals("598", next.getStringExtra("ZJE"));
        SmartNewPaySzActivity pay = Robolectric.buildActivity(SmartNewPaySzActivity.class, next).setup().get();
        assertEquals("598", text(pay, R.id.tv_yhj_tc_jine));
        assertEquals("包含套餐数量2个\n上门调测1次", text(pay, R.id.tv_pad_taocan_shuliang));
        assertEquals("http://www.shop.example:8899/order/plan?planId=1&channel=", qrText(pay, R.id.iv_pay_code));
    }

    /** The rating shown is the one of the coverage the stand-in computed and kept as result number id. */
    static void assertRated(Activity planner, int id) {
        // Coverage rows are keyed by id as a string, hence id + "".
        double rate = Backend.find(backend.table("homeCoverages"), "id", id + "").get("reliableRate").getAsDouble();
        // The cast truncates rather than rounds: a rate of 0.876 becomes "(87%)".
        String percent = "(" + (int) (rate * 100) + "%)";
        // Below 0.6 is the first grade, below 0.8 the second, and anything else the third. For
        // example, 0.75 expects 良(75%).
        assertEquals((rate < 0.6 ? "差" : rate < 0.8 ? "良" : "优") + percent, text(planner, R.id.tv_pad_assessment));
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the current layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JsonArray routers(standin.backend.Request request) {
        // The routers param is a JSON string holding an object, and its routers array is what gets
        // returned.
        return JsonParser.parseString(request.param("routers")).getAsJsonObject().getAsJsonArray("routers");
    }

    static void drag(View icon, float dx, float dy) {
        // All three events share down time t, with event times t, t+10 and t+20. The move and the
        // up land dx, dy away from the down point at (10,10). They are dispatched straight to the
        // icon, so they go only to the icon.
        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
    }

    /** What the QR code the image shows reads. */
    static String qrText(Activity activity, int id) throws Exception {
        // Fails with ClassCastException unless the image holds a BitmapDrawable.
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
        assertNotNull(code);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies ARGB pixels row by row, using the width as the stride, into the array that
        // RGBLuminanceSource expects.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns the luminance into black and white, and QRCodeReader throws
        // NotFoundException if no code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }
}
