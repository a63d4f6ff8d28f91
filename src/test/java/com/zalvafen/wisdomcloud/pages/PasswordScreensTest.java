/*
 * Robolectric tests drive the password screens and the SMS sender against the backend that
 * AppTestBase provides. Each test types into fields, clicks, and then checks toasts, recorded
 * requests and the stored user rows. The forgot-password steps must run in order: the code is sent
 * first, then read back from the backend's smsCodes table, so the wrong-code and right-code
 * submissions can be built from it. The change-password tests set MyApplication's static user name
 * and device id before building the activity. The update test also seeds the saved-login
 * preferences, so the rewritten password can be checked afterwards.
 */
package com.zalvafen.wisdomcloud.pages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.EditPwdActivity;
import com.zalvafen.wisdomcloud.activity.ForgotPwdActivity;
import com.zalvafen.wisdomcloud.activity.UpdataPwdActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.getmsg.HttpGetSms;
import com.zalvafen.wisdomcloud.utils.Base64V1Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password (SMS code), the two change-password screens and the SMS gateway sender. */
public class PasswordScreensTest extends AppTestBase {

    @Test
    public void forgotPasswordSendsACodeCountsDownAndResetsWithIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPwdActivity.class).putExtra("userName", "13800000001");
        ForgotPwdActivity activity = Robolectric.buildActivity(ForgotPwdActivity.class, intent).setup().get();
        Button getCode = activity.findViewById(R.id.bt_forgot_get_code);

        // Ten digits only, so the screen rejects the number with the length toast before any SMS
        // request is made.
        type(activity, R.id.et_forgot_phone, "1380000000");
        click(getCode);
        assertEquals("请输入11位的手机号码", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_forgot_phone, "13800000001");
        click(getCode);
        answered("/sendSms");
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // While the countdown runs, the button shows the seconds left, such as 59s, and it stays
        // unclickable.
        waitFor(() -> getCode.getText().toString().matches("5\\ds"));
        assertFalse(getCode.isClickable());
        // The code the backend generated is read straight from its table, since the screen never
        // shows it.
        String code = Backend.find(backend.table("smsCodes"), "account", "13800000001").get("code").getAsString();

        // Picks a code that always differs from the real one: if the real code is 000000 the wrong
        // one is 111111, otherwise it is 000000.
        type(activity, R.id.et_forgot_enter_code, code.equals("000000") ? "111111" : "000000");
        type(activity, R.id.et_forgot_enter_pwd, "abc789");
        type(activity, R.id.et_forgot_more_once, "abc788");
        click(activity.findViewById(R.id.bt_forgot_sure));
        assertEquals("两次输入的密码不一致，请重新再输", ShadowToast.getTextOfLatestToast());
        // The two password fields differ, so the screen stops the reset before any request reaches
        // the backend.
        assertTrue(requestsTo("/modforget2").isEmpty());
        type(activity, R.id.et_forgot_more_once, "abc789");
        click(activity.findViewById(R.id.bt_forgot_sure));
        answered("/modforget2");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the seeded password unchanged.
        assertEquals("123456", user("13800000001").get("password").getAsString());

        type(activity, R.id.et_forgot_enter_code, code);
        click(activity.findViewById(R.id.bt_forgot_sure));
        // Once the reset succeeds, the screen closes itself.
        waitFor(activity::isFinishing);
        assertEquals("abc789", user("13800000001").get("password").getAsString());
    }

    @Test
    public void changePasswordChecksTheOldOneAndStoresTheNew() throws Exception {
        // as the login leaves it
        MyApplication.userName = "13800000001";
        // Both statics are set before buildActivity, because setup runs the screen's creation at
        // once.
        MyApplication.deviceId = "10001";
        EditPwdActivity activity = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        Button sure = activity.findViewById(R.id.bt_forgot_sure);

        type(activity, R.id.et_forgot_enter_pwd, "n3wpass");
        type(activity, R.id.et_forgot_more_once, "n3wpass");
        click(sure);
        assertEquals("旧密码不能为空！", ShadowToast.getTextOfLatestToast());
        // A failed check on the device leaves the submit button clickable, so the user can correct
        // the fields and retry.
        assertTrue(sure.isClickable());

        type(activity, R.id.et_forgot_phone, "123456");
        type(activity, R.id.et_forgot_more_once, "n3wpas");
        click(sure);
        assertEquals("两次输入的密码不一致，请重新再输", ShadowToast.getTextOfLatestToast());
        // Neither the empty old password nor the mismatch sends a modify request.
        assertTrue(requestsTo("/modifyPwd").isEmpty());
        type(activity, R.id.et_forgot_more_once, "n3wpass");

        type(activity, R.id.et_forgot_phone, "111111");
        click(sure);
        answered("/modifyPwd");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The backend rejects the wrong old password, and the screen stays open for another try.
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_forgot_phone, "123456");
        click(sure);
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("n3wpass", user("13800000001").get("password").getAsString());
    }

    @Test
    public void updatePasswordChecksLengthThenSavesTheNewOneForAutoLogin() throws Exception {
        // Seeds the saved-login preferences with the name, the Base64V1Util-encoded old password
        // and the remember flag, so the test can check that the stored password is rewritten.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        prefs.edit().putString("wisdomCloudUserName", "13800000001")
                .putString("wisdomCloudUserPwd", Base64V1Util.encode("123456")).putBoolean("checkBoxIsChecked", true).commit();
        MyApplication.userName = "13800000001";
        MyApplication.deviceId = "10001";
        UpdataPwdActivity activity = Robolectric.buildActivity(UpdataPwdActivity.class).setup().get();

        // Three characters fail the length check on the device.
        update(activity, "123456", "abc");
        assertEquals("您输入的新密码长度不够", ShadowToast.getTextOfLatestToast());

        update(activity, "123456", "abcdef1");
        answered("/updatePassword");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abcdef1", user("13800000001").get("password").getAsString());
        // LoadActivity's auto-login decodes it
        assertEquals("abcdef1", Base64V1Util.decode(prefs.getString("wisdomCloudUserPwd", "")));
        // The main looper's clock is moved 150 ms ahead before finishing is checked, so a close
        // posted with a delay within that span has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updatePasswordWorksForALoginThatWasNotRemembered() throws Exception {
        // as a login with 记住密码 unticked leaves it: no name saved in the preferences
        MyApplication.userName = "13800000001";
        MyApplication.deviceId = "10001";
        // With no name saved in the preferences, the update must still reach the backend and
        // change the stored password.
        update(Robolectric.buildActivity(UpdataPwdActivity.class).setup().get(), "123456", "abcdef1");
        answered("/updatePassword");
        assertEquals("abcdef1", user("13800000001").get("password").getAsString());
    }

    @Test
    public void theSmsSenderReachesTheGateway() throws Exception {
        // Calls the sender directly, with no screen involved; the result is the gateway's raw
        // reply text.
        String reply = new HttpGetSms().sendSms("13800000001", "您的验证码是 246810");

        // A res_code of 0 in the reply marks success, and the reply itself is used as the
        // assertion message.
        assertTrue(reply, reply.contains("\"res_code\":0"));
        // The backend records each gateway message; this entry holds the phone number, the
        // template id and the message text as its first parameter.
        JsonObject message = backend.table("smsMessages").get(0).getAsJsonObject();
        assertEquals("13800000001", message.get("tel").getAsString());
        assertEquals("91552711", message.get("templateId").getAsString());
        assertEquals("您的验证码是 246810", message.get("param1").getAsString());
    }

    /**
     * Looks up the stored user row by account, so tests can read the password actually saved.
     */
    private static JsonObject user(String account) {
        return Backend.find(backend.table("users"), "account", account);
    }

    /** Types the old password and the new one twice on the update screen, and submits. */
    private static void update(UpdataPwdActivity activity, String oldPwd, String newPwd) {
        type(activity, R.id.et_oldpwd, oldPwd);
        type(activity, R.id.et_newpwd, newPwd);
        type(activity, R.id.et_newpwd_two, newPwd);
        click(activity.findViewById(R.id.bt_updata));
    }

    /**
     * Sets the field's text directly; no key events are sent.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
