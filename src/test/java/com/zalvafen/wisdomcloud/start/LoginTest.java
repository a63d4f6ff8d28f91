/*
 * Exercises the login form of the loading screen against the fake backend. The form checks the
 * terms box, an empty name, an empty password and a password under six characters before any
 * request is sent; the server then refuses a wrong password, an unregistered account and a frozen
 * one. A good login fills the static MyApplication fields and preferences and, with remember
 * ticked, stores the name and the password encoded with Base64V1Util, which a later start reads
 * back to sign in by itself. Unticking remember clears the stored name, password and flag, so the
 * next start neither fills the password nor logs in.
 */
package com.zalvafen.wisdomcloud.start;

import android.view.View;
import android.widget.CheckBox;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;
import com.zalvafen.wisdomcloud.activity.LoadActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.utils.Base64V1Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login form: checks, the server's refusals, a good login with remember ticked, auto-login, forgetting. */
public class LoginTest extends StartTestBase {

    @Test
    public void aGoodPasswordOpensTheHomeShellAndRemembersTheLogin() throws Exception {
        guideSeen();
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        click(activity.findViewById(R.id.cb_remember_pwd));
        type(screen, R.id.et_username, "13800000001");
        type(screen, R.id.et_pwd, "123456");
        // With the terms box unticked the button only shows a toast: no login request is sent and
        // "selectServie" stays false.
        click(activity.findViewById(R.id.bt_load));
        // no login until the terms are accepted
        assertEquals("请仔细阅读服务条款", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.equals("/login")));
        assertFalse(prefs().getBoolean("selectServie", false));
        click(activity.findViewById(R.id.cb_service));
        click(activity.findViewById(R.id.bt_load));
        answered("/login");
        // A good login finishes the loading screen once the home shell has been started.
        waitFor(activity::isFinishing);

        assertEquals(HomeAcitivity.class.getName(), started(activity).get(0).getComponent().getClassName());
        // These static values are the same ones PointsTest's loggedIn sets before its tests.
        assertEquals("10001", MyApplication.deviceId);
        assertEquals("AG10001", MyApplication.loginType);
        assertEquals("甘肃", MyApplication.provinceCode);
        assertEquals("13800000001", MyApplication.userName);
        assertEquals("931", MyApplication.cityCode);
        assertTrue(MyApplication.loadBeanJson.contains("\"decUserTag\":\"AG10001\""));
        assertTrue(prefs().getString("applicationLoadBean", "").contains("\"hallUserId\":10001"));
        assertEquals("10001", prefs().getString("applationUserId", ""));
        assertEquals("13800000001", prefs().getString("wisdomCloudUserName", ""));
        // The password is stored encoded and must decode back to what was typed.
        assertEquals("123456", Base64V1Util.decode(prefs().getString("wisdomCloudUserPwd", "")));
        assertTrue(prefs().getBoolean("checkBoxIsChecked", false));
    }

    @Test
    public void theFormAndTheServerRefuseBadLogins() throws Exception {
        guideSeen();
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        View login = activity.findViewById(R.id.bt_load);
        click(activity.findViewById(R.id.cb_service));

        // The checks run in this order and each stops the attempt: empty name, empty password,
        // then a password under six characters; none of them reaches the server.
        click(login);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_username, "13800000001");
        click(login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_pwd, "12345");
        click(login);
        assertEquals("密码不能少于六位", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.equals("/login")));

        type(screen, R.id.et_pwd, "1234567");
        click(login);
        answered("/login");
        assertEquals("用户名或密码错误!", ShadowToast.getTextOfLatestToast());
        // After a refusal from the server the password field is cleared and the button is
        // clickable again, so the user can retry.
        assertEquals("", text(screen, R.id.et_pwd));
        assertTrue(login.isClickable());

        type(screen, R.id.et_username, "13900000009");
        type(screen, R.id.et_pwd, "123456");
        // Each further attempt starts from backend.reset(), so each answered("/login") call below
        // belongs to that attempt's own request.
        backend.reset();
        click(login);
        answered("/login");
        assertEquals("该账户没有注册，请先注册账号!", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_username, "13800000002");
        type(screen, R.id.et_pwd, "654321");
        backend.reset();
        click(login);
        answered("/login");
        assertEquals("账户已被冻结!请联系管理员", ShadowToast.getTextOfLatestToast());
        // None of the three server refusals leaves the screen or starts another activity.
        assertFalse(activity.isFinishing());
        assertTrue(started(activity).isEmpty());
    }

    @Test
    public void aRememberedLoginSignsInByItself() throws Exception {
        guideSeen();
        // A stored name and password with both the remember flag and the terms flag set are what
        // make the screen sign in without a click.
        prefs().edit().putString("wisdomCloudUserName", "13800000001").putString("wisdomCloudUserPwd", Base64V1Util.encode("123456"))
                .putBoolean("checkBoxIsChecked", true).putBoolean("selectServie", true).commit();
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertEquals("13800000001", text(screen, R.id.et_username));
        assertEquals("123456", text(screen, R.id.et_pwd));
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_service)).isChecked());

        // The automatic request must carry the decoded password, not the stored encoded form.
        assertEquals("123456", answered("/login").param("password"));
        waitFor(activity::isFinishing);
        assertEquals(HomeAcitivity.class.getName(), started(activity).get(0).getComponent().getClassName());
        assertEquals("AG10001", MyApplication.loginType);
    }

    @Test
    public void untickingRememberForgetsThePassword() throws Exception {
        guideSeen();
        // as a remembered login leaves them after a log out
        prefs().edit().putString("wisdomCloudUserName", "13800000001").putString("wisdomCloudUserPwd", Base64V1Util.encode("123456"))
                .putBoolean("checkBoxIsChecked", false).commit();
        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        CheckBox remember = activity.findViewById(R.id.cb_remember_pwd);
        // With the flag false the box starts unticked, yet the stored password still fills the
        // field.
        assertFalse(remember.isChecked());
        assertEquals("123456", text(activity.getWindow().getDecorView(), R.id.et_pwd));

        click(remember);
        // Ticking the box must leave the stored password exactly as it is; only unticking clears
        // it.
        assertEquals("MTIzNDU2", prefs().getString("wisdomCloudUserPwd", ""));
        click(remember);
        assertFalse(remember.isChecked());
        // Unticking stores empty strings rather than removing the keys, so the reads with a null
        // default still return "".
        assertEquals("", prefs().getString("wisdomCloudUserName", null));
        assertEquals("", prefs().getString("wisdomCloudUserPwd", null));
        assertFalse(prefs().getBoolean("checkBoxIsChecked", true));

        LoadActivity next = Robolectric.buildActivity(LoadActivity.class).setup().get();
        assertEquals("", text(next.getWindow().getDecorView(), R.id.et_pwd));
        // With nothing remembered, the next start shows an empty password and sends no login
        // request.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.equals("/login")));
    }
}
