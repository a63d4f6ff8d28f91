package com.zalvafen.wisdomcloud.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** A typed login (甘肃), nothing chosen yet, and small view helpers. */
public abstract class OrdersTestBase extends AppTestBase {

    @Before
    public void nothingChosen() throws Exception {
        typedLogin("13800000001", "123456");
        MyApplication.goodsListData = null;
        MyApplication.giftListData = null;
        MyApplication.hotGoodsData = null;
        MyApplication.currentOrder = null;
        MyApplication.orderList.clear();
        MyApplication.activityStack.clear();
        MyApplication.userCity = null;
        MyApplication.planDescribe = null;
        // the permissions every screen asks for at its start, granted as on a set-up phone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits until the screen has started another one (the model often starts it from its callback) and returns its intent. */
    static Intent started(Activity screen) throws Exception {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The class name of the screen that intent starts. */
    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The stand-in's rows of a table whose field holds the value. */
    static List<JsonObject> rowsOf(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray rows = backend.table(table);
        for (JsonElement row : rows) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) found.add(row.getAsJsonObject());
        }
        return found;
    }
}
