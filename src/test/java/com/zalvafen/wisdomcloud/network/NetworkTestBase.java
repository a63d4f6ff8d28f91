package com.zalvafen.wisdomcloud.network;

import android.Manifest;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;
import standin.backend.Request;

import static org.robolectric.Shadows.shadowOf;

/** The state a login leaves (a Lanzhou agent), and the waits the network screens need. */
public abstract class NetworkTestBase extends AppTestBase {

    @Before
    public void loggedIn() {
        MyApplication.deviceId = "10001";
        MyApplication.loginType = "AG10001";
        MyApplication.userName = "13800000001";
        MyApplication.provinceCode = "甘肃";
        MyApplication.selectedIndex = -1;
        MyApplication.cardNo = "";
        MyApplication.orderNo = "";
        MyApplication.currentOrder = null;
        MyApplication.balance = 0;
        MyApplication.isMedioOpen = true;   // the home screen's default: prompt sounds on
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits until the stand-in has answered the path count times, lets the callbacks run, returns the last request. */
    static Request served(String path, int count) throws Exception {
        waitFor(() -> requestsTo(path).size() >= count);
        Thread.sleep(300);
        settle(300);
        List<Request> found = requestsTo(path);
        return found.get(found.size() - 1);
    }

    /** Runs the main looper on through the screens' delays and animations. */
    static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static List<String> rows(RecyclerView list, int textId) {
        return rows(list, textId, 1080, 4000);
    }

    static List<String> behaviours() {
        List<String> ids = new ArrayList<>();
        for (Object row : backend.table("behaviors")) ids.add(((JsonObject) row).get("behaviorId").getAsString());
        return ids;
    }

    static JsonObject row(String table, String field, String value) {
        return Backend.find(backend.table(table), field, value);
    }
}
