/*
 * Checks the VR/3D hall and its showrooms. In the hall, each of three tiles starts its own
 * showroom activity and adds a behaviour row, and the menu button finishes the hall. Each showroom
 * activity, built on its own, loads a fixed design URL in its WebView. ThreeShowActivity chooses
 * between two designs by MyApplication.provinceCode, so that static field is set around its builds
 * and reset to empty at the end.
 */
package com.zalvafen.wisdomcloud.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.vr3d.CameraActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.EnvironmentalActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.FamilyActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.FurnShingActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.LightingActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.ThreeShowActivity;
import com.zalvafen.wisdomcloud.activity.vr3d.VR3DActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VR/3D showrooms (D J15): the tiles record their visit and open their page; each page loads its design. */
public class ShowroomTest extends AppTestBase {

    /**
     * Builds the screen and returns the last URL its WebView loaded, trimmed so surrounding
     * whitespace doesn't affect the comparison.
     */
    private static String loaded(Class<? extends Activity> screen, int webViewId) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl().trim();
    }

    @Test
    public void eachTileRecordsItsVisitAndOpensItsShowroom() throws Exception {
        MyApplication.deviceId = "10001";
        VR3DActivity hall = Robolectric.buildActivity(VR3DActivity.class).setup().get();
        // tiles and rooms are parallel arrays: the tile at index i must open the activity at the
        // same index.
        int[] tiles = {R.id.rl_vr3d_1, R.id.rl_vr3d_2, R.id.rl_vr3d_3};
        Class<?>[] rooms = {FurnShingActivity.class, EnvironmentalActivity.class, LightingActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            hall.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start from its own click.
            Intent next = shadowOf(hall).getNextStartedActivity();
            assertEquals(rooms[i].getName(), next.getComponent().getClassName());
            // Idling lets each click's work on the main looper run before the next tile is
            // clicked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One behaviour row is expected per tile; the first row holds the agent's id and behaviour
        // id 3.
        waitFor(() -> backend.table("behaviors").size() == 3);
        assertEquals("10001", backend.table("behaviors").get(0).getAsJsonObject().get("userId").getAsString());
        assertEquals("3", backend.table("behaviors").get(0).getAsJsonObject().get("behaviorId").getAsString());

        hall.findViewById(R.id.iv_main_menu).performClick();
        assertTrue(hall.isFinishing());
    }

    @Test
    public void eachShowroomLoadsItsDesignPage() {
        String design = "https://yun.kujiale.com/design/";
        assertEquals(design + "3FO4IQJPSLJG/show", loaded(FurnShingActivity.class, R.id.webView_furn));
        assertEquals(design + "3FO4IQJP62FP/show", loaded(EnvironmentalActivity.class, R.id.webview_environment));
        assertEquals(design + "3FO4IQJPPWWN/show", loaded(LightingActivity.class, R.id.wv_lighting));
        assertEquals(design + "3FO4IQJPQ4LP/show", loaded(CameraActivity.class, R.id.webview_camera));
        // The environmental and family showrooms load the same design.
        assertEquals(design + "3FO4IQJP62FP/show", loaded(FamilyActivity.class, R.id.wv_family));
        // With an empty province the three-show screen loads the same design as the furnishing
        // one; with 新疆 it loads another. The final reset keeps the static value from leaking into
        // other tests.
        MyApplication.provinceCode = "";
        assertEquals(design + "3FO4IQJPSLJG/show", loaded(ThreeShowActivity.class, R.id.webview_three));
        MyApplication.provinceCode = "新疆";
        assertEquals(design + "3FO4MI22DA8F/show", loaded(ThreeShowActivity.class, R.id.webview_three));
        MyApplication.provinceCode = "";
    }
}
