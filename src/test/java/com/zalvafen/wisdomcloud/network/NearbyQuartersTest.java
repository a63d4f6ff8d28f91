/*
 * Drives the network screen through Robolectric from a position injected by system property, then
 * checks what it leaves behind: requests recorded by the backend, city and community values in
 * MyApplication and the config preferences, the map's location and markers, and the behaviour
 * rows. Each assertion waits first with served from NetworkTestBase, so the steps follow the order
 * in which the screen sends its requests: city list, place search, one house search per nearby
 * place, then a behaviour record. The second case builds the screen with no position and checks
 * that nothing after the place search happens.
 */
package com.zalvafen.wisdomcloud.network;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.hocnetwork.NetWorkActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.QuartersActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D J1: the quarters near me on the map; D J2: a marker opens its community's house types. */
public class NearbyQuartersTest extends NetworkTestBase {

    /**
     * The property is process-wide, so clearing it after every test keeps the position from
     * leaking into the case that expects no fix.
     */
    @After
    public void noLocation() {
        System.clearProperty(LocationClient.SETTING);
    }

    @Test
    public void theCommunitiesNearMeAreMarkedAndAMarkerOpensItsHouseTypes() throws Exception {
        // Latitude, longitude and city name, comma-separated. The property is set before the
        // activity is built, because the location is asserted right after setup.
        System.setProperty(LocationClient.SETTING, "36.0611,103.8343,兰州市");
        NetWorkActivity activity = Robolectric.buildActivity(NetWorkActivity.class).setup().get();
        // The base class's @Before turns prompt sounds on and grants storage permission, so the
        // file is expected as soon as setup returns.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "wisdomCloud/ditu.m4a").isFile());   // its prompt sound
        // Each served call blocks until the path has been answered that many times and the main
        // looper has run, so later calls must follow the order of the screen's requests.
        served("/api/house/cityList", 1);
        served("/place/v2/search", 1);
        // one check per place found within 2 km: 阳光花园, 新苑小区, 金城花园, 兰亭雅苑 (黄河家园 is 9 km off)
        served("/api/house/searchHouse", 4);
        // The same id, 448, must land in selectedIndex and under applationCityId in the config
        // preferences, so the two stores have to stay in step.
        assertEquals(448, MyApplication.selectedIndex);
        // Compare with the injected 兰州市: the expected value is that name without its last
        // character.
        assertEquals("兰州", MyApplication.districtCode);
        assertEquals(448, activity.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("applationCityId", 0));
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        // The 1e-9 tolerance only absorbs floating-point noise, so the map must be centred on
        // exactly the injected latitude.
        assertEquals(36.0611, map.getLocationData().latitude, 1e-9);
        List<String> titles = new ArrayList<>();
        Marker jincheng = null;
        // Every overlay is cast to Marker, so any other overlay on the map fails this test with a
        // ClassCastException.
        for (Overlay overlay : map.getOverlays()) {
            titles.add(((Marker) overlay).getTitle());
            if (((Marker) overlay).getTitle().equals("金城花园")) jincheng = (Marker) overlay;
        }
        // 新苑小区 has no house types on the server: no marker
        titles.sort(null);
        // sort(null) uses natural String order, so the check doesn't depend on the order the
        // markers were added; three titles from four searches means one place was dropped.
        assertEquals(Arrays.asList("兰亭雅苑", "金城花园", "阳光花园"), titles);
        // The first behaviour row is written only after marking, and its id is 43.
        served("/api/behavior/addBehavior", 1);
        assertEquals(Arrays.asList("43"), behaviours());

        // The assessment button must both hide the comparison layer and store isFisrtShowContrast
        // as false, so the layer is not shown again.
        activity.findViewById(R.id.bt_enter_network_assessment).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_network_comparison_root).getVisibility());
        assertEquals(false, activity.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isFisrtShowContrast", true));

        // performMarkerClick is true only when a listener handled the click; if no 金城花园 marker
        // existed, jincheng would be null, but the titles check above would already have failed.
        assertTrue(map.performMarkerClick(jincheng));
        // A marker click asks for the city list a second time, then sends a fifth house search
        // that carries only the clicked community's name.
        served("/api/house/cityList", 2);
        assertEquals("金城花园", served("/api/house/searchHouse", 5).param("commName"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuartersActivity.class.getName(), next.getComponent().getClassName());
        // The clicked community's name goes into the phone field and its house-type codes into the
        // email field; P1101 must be there and P1001 must not.
        assertEquals("金城花园", MyApplication.phone);
        assertTrue(MyApplication.email.contains("P1101") && !MyApplication.email.contains("P1001"));
        assertEquals("金城花园", activity.getSharedPreferences("config", Context.MODE_PRIVATE).getString("applationcommName", ""));
        // The behaviour table keeps insertion order, so the id from the click, 48, follows the 43
        // written at start.
        served("/api/behavior/addBehavior", 2);
        assertEquals(Arrays.asList("43", "48"), behaviours());
    }

    @Test
    public void withoutAFixWithACityNoCityIsChosenAndNothingIsMarked() throws Exception {
        NetWorkActivity activity = Robolectric.buildActivity(NetWorkActivity.class).setup().get();
        served("/place/v2/search", 1);
        // requestsTo is read without waiting, once the place search has been answered, so zero
        // means no city-list request was sent by that point.
        assertEquals(0, requestsTo("/api/house/cityList").size());
        // -1 is the value loggedIn sets, so no city was chosen.
        assertEquals(-1, MyApplication.selectedIndex);
        assertTrue(((MapView) activity.findViewById(R.id.bmapView)).getMap().getOverlays().isEmpty());
        // Null means no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
