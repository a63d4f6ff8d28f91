/*
 * Tests booking a network plan. A plan placed in MyApplication.plantPlan is shown with its name
 * and price, and a phone number needs 11 digits before an SMS code can be requested. A wrong code
 * is refused by prePayOrder and stores nothing. The right code stores an appointment built from
 * the plan and the form, and uses up the code.
 */
package com.zalvafen.wisdomcloud.mall;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.goods.GoodsAppointmentAcitivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.pad.PadPlantPageBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class AppointmentTest extends MallTestBase {

    @Test
    public void anSmsCodeThenTheAppointmentIsKeptAndAWrongCodeRefused() throws Exception {
        // a plan chosen in the network planner, as its package page opens this screen
        PadPlantPageBean.PlanList plan = new PadPlantPageBean.PlanList();
        plan.setId(31);
        plan.setName("全屋WiFi套餐");
        plan.setDescribe("<p>千兆宽带</p>");
        plan.setPrice(199);
        // The screen reads the plan from this shared field, so it is set before buildActivity.
        MyApplication.plantPlan = plan;
        GoodsAppointmentAcitivity screen = Robolectric.buildActivity(GoodsAppointmentAcitivity.class).setup().get();
        assertEquals("全屋WiFi套餐", ((TextView) screen.findViewById(R.id.tv_goods_appointment_text)).getText().toString());
        // A price of 199 is shown with a currency sign and two decimals.
        assertEquals("¥199.00", ((TextView) screen.findViewById(R.id.tv_goods_appointment_price)).getText().toString());

        EditText phone = screen.findViewById(R.id.et_goods_apppintment_photo);
        // Seven digits fail the 11-digit check, and a toast asks for a full number.
        phone.setText("1391234");
        click(screen.findViewById(R.id.bt_forgot_get_code));
        assertEquals("请输入11位的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        click(screen.findViewById(R.id.bt_forgot_get_code));
        answered("/goods/sms");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code is read from the backend's table, since the test has no SMS to read.
        String code = backend.table("smsCodes").get(0).getAsJsonObject().get("code").getAsString();

        ((EditText) screen.findViewById(R.id.et_goods_apppintment_user)).setText("张三");
        EditText codeInput = screen.findViewById(R.id.et_goods_apppintment_code);
        // The wrong code is whichever of two six-digit values differs from the real one, so it can
        // never match by chance.
        codeInput.setText(code.equals("111111") ? "222222" : "111111");
        click(screen.findViewById(R.id.tv_goods_appointment_yuyue));
        answered("/order/prePayOrder");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.table("appointments").size());

        codeInput.setText(code);
        click(screen.findViewById(R.id.tv_goods_appointment_yuyue));
        // The success dialog appears only after the booking is answered, so the test waits for it
        // to be shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_my_integral_gz_close));
        JsonObject kept = backend.table("appointments").get(0).getAsJsonObject();
        assertEquals(10001, kept.get("hallUserId").getAsInt());
        assertEquals("T", kept.get("type").getAsString());
        assertEquals(31, kept.get("gdId").getAsInt());
        assertEquals("张三", kept.get("customer").getAsString());
        assertEquals("13912345678", kept.get("tel").getAsString());
        assertEquals("931", kept.get("areaCode").getAsString());
        // The plan's HTML description is stored as plain text, without its tags.
        assertEquals("千兆宽带", kept.get("proDescribe").getAsString());
        assertEquals(199.0, kept.get("totalPrice").getAsDouble(), 0);
        assertEquals("全屋WiFi套餐", kept.getAsJsonObject("ext").get("name").getAsString());
        // The used SMS code has been removed from the backend.
        assertEquals(0, backend.table("smsCodes").size());
    }
}
