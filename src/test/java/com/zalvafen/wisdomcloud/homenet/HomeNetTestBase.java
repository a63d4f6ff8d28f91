package com.zalvafen.wisdomcloud.homenet;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.hocnetwork.QuartersActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The state a logged-in agent leaves, and the steps the home-network tests share. */
public abstract class HomeNetTestBase extends AppTestBase {

    @Before
    public void loggedInInLanzhou() {
        MyApplication.deviceId = "10001";
        MyApplication.loginType = "AG10001";
        MyApplication.selectedIndex = 448;
        MyApplication.orderNo = "";
        MyApplication.cardNo = "";
        MyApplication.nickname = "";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits until the stand-in has answered the path count times in this test, and returns the last such request. */
    static standin.backend.Request served(String path, int count) throws Exception {
        waitFor(() -> requestsTo(path).size() >= count);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        List<standin.backend.Request> found = requestsTo(path);
        return found.get(found.size() - 1);
    }

    /** Runs the main looper on through the screens' short delays (their 100 ms posts). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The text of the view textId in each row the list shows now. */
    protected static List<String> rows(RecyclerView list, int textId) {
        return rows(list, textId, 1080, 4000);
    }

    /** Opens a community's house types as the search leaves it, and picks the house type at row. */
    Intent pickHouse(String commName, int row) throws Exception {
        MyApplication.phone = commName;
        int searches = requestsTo("/api/house/searchHouse").size(), loads = requestsTo("/api/house/planList").size();
        int plans = requestsTo("/api/house/wifiFloorPlan").size();
        QuartersActivity quarters = Robolectric.buildActivity(QuartersActivity.class).setup().get();
        served("/api/house/searchHouse", searches + 1);
        served("/api/house/planList", loads + 1);
        served("/api/house/equipmentList", loads + 1);
        settle();
        RecyclerView houses = quarters.findViewById(R.id.recyclerview_quarters);
        rows(houses, R.id.tv_quarters_size);
        houses.getChildAt(row).findViewById(R.id.iv_quarters_icon).performClick();
        served("/api/house/wifiFloorPlan", plans + 1);
        Intent next = shadowOf(quarters).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }
}
