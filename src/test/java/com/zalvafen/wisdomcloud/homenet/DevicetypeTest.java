/*
 * Checks the device-type popup with both kinds of Intent it accepts. An equipment list under one
 * extra shows its names and posts a DevicetypeEvent on a tap, and a plan list under another extra
 * shows the plan names. Listener collects the events from the default EventBus and is unregistered
 * in finally, so a failed assert does not leave it subscribed for later tests. The JSON handed in
 * is fetched with reply, as the planning screens receive it.
 */
package com.zalvafen.wisdomcloud.homenet;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.hocnetwork.DevicetypeActivity;
import com.zalvafen.wisdomcloud.event.DevicetypeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The device-type popup: the equipment or the plans it is handed, and the event a choice posts. */
public class DevicetypeTest extends HomeNetTestBase {

    public static class Listener {
        final List<DevicetypeEvent> heard = new ArrayList<>();

        @Subscribe
        public void on(DevicetypeEvent event) {
            heard.add(event);
        }
    }

    @Test
    public void theEquipmentIsListedAndAChoicePostsItsEvent() throws Exception {
        typedLogin("13800000001", "123456");   // then started by intent: no screen of the app opens it
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DevicetypeActivity.class)
                    .putExtra("select", "1").putExtra("deviceTypeEquipmentJson", reply("equipmentList"));
            DevicetypeActivity popup = Robolectric.buildActivity(DevicetypeActivity.class, intent).setup().get();
            // The popup starts its video view during setup, so it is already playing here.
            assertTrue(((VideoView) popup.findViewById(R.id.videoview_shebei)).isPlaying());   // its prompt sound
            RecyclerView grid = popup.findViewById(R.id.recyclerview_device);
            assertEquals(Arrays.asList("千兆双频路由器", "无线信号放大器", "电力猫套装"), rows(grid, R.id.tv_dvicetype_name));
            // Only the second row's name is clicked, and exactly one event proves that a single
            // tap posts a single event.
            grid.getChildAt(1).findViewById(R.id.tv_dvicetype_name).performClick();
            assertEquals(1, listener.heard.size());
            long t = SystemClock.uptimeMillis();
            // A touch-down at 5,5 sent to the activity finishes it.
            popup.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            assertTrue(popup.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        // This Intent carries only the plan JSON and no select extra.
        Intent plans = new Intent(RuntimeEnvironment.getApplication(), DevicetypeActivity.class)
                .putExtra("deviecTypePackageJson", reply("planList"));
        DevicetypeActivity popup = Robolectric.buildActivity(DevicetypeActivity.class, plans).setup().get();
        assertEquals(Arrays.asList("安心组网套餐", "全屋组网套餐", "大户型组网套餐", "企业专线套餐"),
                rows(popup.findViewById(R.id.recyclerview_device), R.id.tv_dvicetype_name));
    }

    /** The stand-in's reply to the agent's request, as the planning screens receive it. */
    private static String reply(String path) throws Exception {
        // POSTs userId 10001 to the house API path and returns the raw body. string() reads the
        // whole body and also closes it.
        return new OkHttpClient().newCall(new Request.Builder().url("http://www.service.example:8899/api/house/" + path)
                .post(new FormBody.Builder().add("userId", "10001").build()).build()).execute().body().string();
    }
}
