/*
 * Drives MainActivity after a typed login. It covers the header figures, the daily sign-in and its
 * refusal, the banner pages, the eight menu rows, the tiles, and the AR download and switch-user
 * flows. open() builds the activity and waits for the banner request. The helpers lay the menu
 * ListView out so its rows exist, click a view, and read the next started Intent. Backend rows
 * such as the user's parentOrgName and lastSign are changed before login, which is how the
 * Xinjiang menu and the refused sign-in are reached.
 */
package com.zalvafen.wisdomcloud.home;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.BannerClickActivity;
import com.zalvafen.wisdomcloud.activity.LoadActivity;
import com.zalvafen.wisdomcloud.activity.MainActivity;
import com.zalvafen.wisdomcloud.activity.ServicesActivity;
import com.zalvafen.wisdomcloud.activity.UpdataPwdActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.NetWorkActivity;
import com.zalvafen.wisdomcloud.activity.news.NewsActivity;
import com.zalvafen.wisdomcloud.activity.order.OrderInformationActivity;
import com.zalvafen.wisdomcloud.activity.setting.ReservePackageActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.CameraActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.EnvironmentalActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.FurnShingActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.LightingActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.ThreeShowActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends HomeRingTestBase {

    /**
     * open() sets this field and every helper reads it, so open() must run before any of them.
     */
    private MainActivity main;

    private void open() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        answered("/banner/list");
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Rows exist only after a layout pass, so each call measures and lays out the menu at 480 by
     * 2000 pixels before taking the row's inner ll_listview_item. A position past the rows laid
     * out has no child, and the call fails.
     */
    private View menuItem(int position) {
        ListView menu = main.findViewById(R.id.lv_main_list);
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 2000);
        return menu.getChildAt(position).findViewById(R.id.ll_listview_item);
    }

    private List<String> menuTitles() {
        List<String> titles = new ArrayList<>();
        // Exactly eight rows are read, the length of the menu in both variants these tests reach.
        for (int i = 0; i < 8; i++) titles.add(((TextView) ((View) menuItem(i)).findViewById(R.id.tv_slid_title)).getText().toString());
        return titles;
    }

    private void opens(View view, Class<?> screen) {
        click(view);
        // getNextStartedActivity removes the Intent it returns, so each check consumes one start
        // and a later check sees only what came after it.
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerSignInMenuTilesAndBanners() throws Exception {
        loggedIn("13800000001", "123456");
        open();
        assertEquals("13800000001", text(R.id.tv_userName));
        assertEquals("城关营业厅", text(R.id.tv_main_slid_location));
        assertEquals("120分", text(R.id.tv_increase));
        assertEquals("3天", text(R.id.tv_day));

        click(main.findViewById(R.id.iv_sign));
        answered("/sign");
        // The header goes from 120 to 125, so the sign-in adds 5 points and the header shows the
        // new total.
        assertEquals("125分", text(R.id.tv_increase));
        assertEquals("签到成功，积分+5", ShadowToast.getTextOfLatestToast());
        // After a success the icon stops being clickable, so a second tap the same day cannot sign
        // in again.
        assertFalse(main.findViewById(R.id.iv_sign).isClickable());
        JsonObject signIn = backend.table("signIns").get(0).getAsJsonObject();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), signIn.get("lastSign").getAsString());

        // the banner with a page opens it as it is
        ViewGroup banners = main.findViewById(R.id.custom_viewpager_banner);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the banner is set up 100 ms after its answer
        waitFor(() -> banners.getChildCount() > 0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            click(banners.getChildAt(i));
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                assertEquals(BannerClickActivity.class.getName(), started.getComponent().getClassName());
                opened.add(started.getStringExtra("photoClickUrl"));
            }
        }
        assertTrue(opened.size() > 0);
        // Unlike the home tab banner, this banner URL is passed on with no signed query appended.
        for (String url : opened) assertEquals("http://www.app-server.example:8899/surfingHigh/activity/broadband.html", url);

        assertEquals(Arrays.asList("AR扫一扫", "3D演示厅", "本地套餐", "修改密码", "切换用户", "退出登录", "消息中心", "我的预约"), menuTitles());
        opens(menuItem(1), ThreeShowActivity.class);
        click(menuItem(2));   // a local package only in Xinjiang
        // A null next Intent shows that the tap started nothing for a user outside Xinjiang.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        opens(menuItem(3), UpdataPwdActivity.class);
        opens(menuItem(6), NewsActivity.class);
        // Opening the message centre also records isClickNews as true in the config prefs.
        assertTrue(main.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isClickNews", false));
        opens(menuItem(7), ReservePackageActivity.class);

        opens(main.findViewById(R.id.Rl_main_network), NetWorkActivity.class);
        opens(main.findViewById(R.id.ll_main_room), FurnShingActivity.class);
        opens(main.findViewById(R.id.ll_main_environmental), EnvironmentalActivity.class);
        opens(main.findViewById(R.id.ll_main_camera), CameraActivity.class);
        opens(main.findViewById(R.id.ll_main_lamp), LightingActivity.class);
        opens(main.findViewById(R.id.iv_mainn_servicer), ServicesActivity.class);
        click(main.findViewById(R.id.iv_medio));
        assertEquals("关", text(R.id.tv_medio_text));
        // The read defaults to true, so this assert fails unless the media tap actually wrote
        // false.
        assertFalse(main.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isOpenMedio", true));

        // AR: the AR app isn't installed, so it is offered, downloaded and handed to the installer
        click(menuItem(0));
        // The offer dialog is waited for rather than read at once, because it may not be the
        // latest dialog right after the click.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测到未安装智慧之家，是否下载安装！", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        answered("/downLoad/downloadApp");
        Application app = RuntimeEnvironment.getApplication();
        // The installer Intent is read from the application's shadow and not from main's, so it is
        // started on the application context.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is written as arClear.apk under the app's external files directory, and its
        // bytes are compared as UTF-8 text.
        assertEquals("LanZhou AR package", new String(Files.readAllBytes(new File(app.getExternalFilesDir(null), "arClear.apk").toPath()), "UTF-8"));

        // switch user: every screen closes and the login opens, where a remembered login no longer logs in by itself
        main.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("checkBoxIsChecked", true).commit();
        opens(menuItem(4), LoadActivity.class);
        assertTrue(main.isFinishing());
        // The read defaults to true, so this passes only if switching user wrote false to
        // checkBoxIsChecked.
        assertFalse(main.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("checkBoxIsChecked", true));
    }

    @Test
    public void aRestoredProcessWithoutTheLoginJsonStillShowsTheMenu() throws Exception {
        loggedIn("13800000001", "123456");
        // Emptying loadBeanJson after login mimics a restored process that lost the login JSON;
        // the menu must still build its first row.
        MyApplication.loadBeanJson = "";
        open();
        assertEquals("AR扫一扫", menuTitles().get(0));
    }

    @Test
    public void xinjiangOrdersAndARefusedSecondSignIn() throws Exception {
        // Both backend rows are edited before loggedIn so that the screen sees them. The province
        // makes row 7 the orders entry, and today's lastSign gets the sign-in refused.
        backend.user("13800000001").addProperty("parentOrgName", "新疆");
        backend.table("signIns").get(0).getAsJsonObject().addProperty("lastSign", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        loggedIn("13800000001", "123456");
        open();
        assertEquals("订单信息", menuTitles().get(7));

        // signed in earlier today: the stand-in refuses, the points stay
        click(main.findViewById(R.id.iv_sign));
        answered("/sign");
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertEquals("120分", text(R.id.tv_increase));
        // After a refusal the icon stays clickable, unlike after a success.
        assertTrue(main.findViewById(R.id.iv_sign).isClickable());

        click(menuItem(7));
        answered("/order/queryPayOrder");
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderInformationActivity.class.getName(), orders.getComponent().getClassName());
        // The orders reply is handed to the next screen whole as the queryOrderJson extra, checked
        // here by the trade number it contains.
        assertTrue(orders.getStringExtra("queryOrderJson").contains("\"out_trade_no\":\"1709259600000\""));
    }
}
