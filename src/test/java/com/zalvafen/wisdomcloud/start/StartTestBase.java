package com.zalvafen.wisdomcloud.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.LoadBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Prefs "config", the state a login leaves, and acting on views. */
abstract class StartTestBase extends AppTestBase {

    /** Lets the requests the screens sent (version checks, the home pages' loads) answer before the next test. */
    @After
    public void settle() throws Exception {
        int seen = -1;
        for (int i = 0; i < 20 && seen != backend.requests().size(); i++) {
            seen = backend.requests().size();
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** The guide was seen on an earlier start. */
    static void guideSeen() {
        prefs().edit().putBoolean("isFrist", true).commit();
    }

    /** What LoadActivity.onLoadData leaves after user 10001 logged in. */
    static void loggedIn() {
        LoadBean bean = GsonUtil.fromJson("{\"success\":200,\"errorCode\":\"0\",\"body\":{\"hallUserId\":10001,"
                + "\"decUserTag\":\"AG10001\",\"cityName\":\"兰州市\",\"city\":\"931\",\"parentOrgName\":\"甘肃\"}}", LoadBean.class);
        MyApplication.userName = "13800000001";
        MyApplication.loadBean = bean;
        MyApplication.deviceId = "10001";
        MyApplication.loginType = "AG10001";
        MyApplication.provinceCode = "甘肃";
        MyApplication.cityName = "兰州市";
        MyApplication.loadBeanJson = GsonUtil.toJson(bean);
        prefs().edit().putString("applicationLoadBean", GsonUtil.toJson(bean)).putString("applationUserId", "10001").commit();
    }

    /** The app's own screens the activity has started since last asked (permission prompts left out). */
    static List<Intent> started(Activity activity) {
        List<Intent> screens = new ArrayList<>();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) screens.add(0, next);
        }
        return screens;
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
