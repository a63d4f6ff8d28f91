package com.zalvafen.wisdomcloud.home;

import android.Manifest;
import android.content.Context;

import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.LoadBean;
import com.zalvafen.wisdomcloud.utils.GsonUtil;

import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.JsonParser;

import static org.robolectric.Shadows.shadowOf;

/** What a login leaves (LoadActivity.onLoadData), and the small view helpers the home ring's tests share. */
public abstract class HomeRingTestBase extends AppTestBase {

    /** The state LoadActivity.onLoadData leaves after the stand-in accepted the account's login. */
    static void loggedIn(String account, String password) throws Exception {
        String reply;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url("http://www.homeapi.example:8899/login")
                .post(new FormBody.Builder().add("account", account).add("password", password).build()).build()).execute()) {
            reply = response.body().string();
        }
        LoadBean loadBean = GsonUtil.fromJson(reply, LoadBean.class);
        MyApplication.userName = account;
        MyApplication.loadBean = loadBean;
        MyApplication.deviceId = loadBean.getBody().getHallUserId() + "";
        MyApplication.cityName = loadBean.getBody().getCityName();
        MyApplication.provinceCode = loadBean.getBody().getParentOrgName();
        MyApplication.loginType = loadBean.getBody().getDecUserTag();
        MyApplication.city = loadBean.getBody().getCity();
        MyApplication.loadBeanJson = new JsonParser().toJson(loadBean);
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("applicationLoadBean", GsonUtil.toJson(loadBean))
                .putString("applationUserId", MyApplication.deviceId).commit();
        // the start screen asked for these already; granted, the screens ask no more
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }
}
