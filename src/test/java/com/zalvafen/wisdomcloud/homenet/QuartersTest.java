/*
 * Covers the house-type screen: listing a community's house types and narrowing them with the area
 * and rooms filter, falling back to the standard plans when a community has none, opening the
 * planner that matches the agent's city, and a house type deleted on the server after the list
 * loaded. MyApplication.phone carries the community name into QuartersActivity in every case
 * except the Shenzhen one, where the map marker chooses it.
 */
package com.zalvafen.wisdomcloud.homenet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.ColligateActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.ColligateSzActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.NetWorkActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.QuartersActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: the house types of a community with the area × rooms filter; J5: a house type opens the planner of the agent's city. */
public class QuartersTest extends HomeNetTestBase {

    @Test
    public void theHouseTypesAreFilteredByAreaAndRooms() throws Exception {
        // QuartersActivity searches for the community named in MyApplication.phone.
        MyApplication.phone = "阳光花园";
        QuartersActivity quarters = Robolectric.buildActivity(QuartersActivity.class).setup().get();
        // Opening the screen sends one search, one plan list and one equipment list request, each
        // awaited in turn.
        served("/api/house/searchHouse", 1);
        served("/api/house/planList", 1);
        served("/api/house/equipmentList", 1);
        settle();
        assertEquals("阳光花园", ((TextView) quarters.findViewById(R.id.tv_titlename)).getText().toString());
        RecyclerView houses = quarters.findViewById(R.id.recyclerview_quarters);
        assertEquals(Arrays.asList("2室1厅1卫(89平方米)", "3室2厅1卫(118平方米)", "1室1厅1卫(52平方米)", "4室2厅2卫(146平方米)"),
                rows(houses, R.id.tv_quarters_size));
        // the plans and the equipment are kept for the planner, under the agent's key
        assertTrue(MyApplication.orderNo.contains("全屋组网套餐"));
        // The key is prefixed with deviceId 10001, which the base class sets before each test.
        assertTrue(quarters.getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString("10001applationDeviceTypeEquipmentJson", "").contains("无线信号放大器"));

        // tv_screen opens the filter, and radiobutton_quarters_sure applies it.
        quarters.findViewById(R.id.tv_screen).performClick();
        quarters.findViewById(R.id.radiobutton_quarters_eighty).performClick();   // 60-110㎡
        quarters.findViewById(R.id.radiobutton_apartment_unlimited).performClick(); // rooms: any
        quarters.findViewById(R.id.radiobutton_quarters_sure).performClick();
        // Of 89, 118, 52 and 146 m², only 89 falls in 60 to 110 m² with any number of rooms.
        assertEquals(Arrays.asList("2室1厅1卫(89平方米)"), rows(houses, R.id.tv_quarters_size));

        quarters.findViewById(R.id.radiobutton_quarters_hundred).performClick();   // 110-140㎡
        quarters.findViewById(R.id.radiobutton_apartment_three).performClick();    // 三室
        quarters.findViewById(R.id.radiobutton_quarters_sure).performClick();
        // Only the 118 m² house lies in 110 to 140 m² and has three rooms, since 146 is out of
        // range.
        assertEquals(Arrays.asList("3室2厅1卫(118平方米)"), rows(houses, R.id.tv_quarters_size));

        quarters.findViewById(R.id.radiobutton_quarters_cancel).performClick();
        // Cancel clears the filter, so all four rows come back.
        assertEquals(4, rows(houses, R.id.tv_quarters_size).size());
    }

    @Test
    public void aCommunityWithoutHouseTypesShowsTheStandardPlans() throws Exception {
        MyApplication.phone = "新苑小区";
        QuartersActivity quarters = Robolectric.buildActivity(QuartersActivity.class).setup().get();
        // The first search finds no house types for the community. A second search follows after
        // the screen's delays and fills the list with the standard plans, which is why both are
        // awaited with a settle between.
        served("/api/house/searchHouse", 1);
        settle();
        served("/api/house/searchHouse", 2);
        settle();
        assertEquals(View.VISIBLE, quarters.findViewById(R.id.ll_foot).getVisibility());
        assertEquals("新苑小区", ((TextView) quarters.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView houses = quarters.findViewById(R.id.recyclerview_quarters);
        assertEquals(Arrays.asList("甘肃标准户型图库", "甘肃标准户型图库", "甘肃标准户型图库"), rows(houses, R.id.tv_quarters_name));
    }

    @Test
    public void aHouseTypeOpensItsFloorPlanInThePlannerOfItsCity() throws Exception {
        Intent next = pickHouse("阳光花园", 0);
        assertEquals(ColligateActivity.class.getName(), next.getComponent().getClassName());
        // The picked house type is held in MyApplication.houseSearchResult, and its floor plan
        // picture link is kept in MyApplication.nickname.
        assertEquals("P1001", MyApplication.houseSearchResult.getObsPlanId());
        assertEquals("http://www.service.example:8899/api/house/picture?id=P1001&wifi=1", MyApplication.nickname);
    }

    @Test
    public void aShenzhenAgentsHouseTypeOpensTheShenzhenPlanner() throws Exception {
        // Sets the location the map flow starts from. The finally block clears it again so later
        // tests in the same JVM don't see it.
        System.setProperty(LocationClient.SETTING, "22.5431,114.0579,深圳市");
        try {
            Intent opened = typedLogin("13800000004", "123456");
            HomeAcitivity home = Robolectric.buildActivity(HomeAcitivity.class, opened).setup().get();
            home.homeFragment.getView().findViewById(R.id.iv_home_znzw).performClick();
            NetWorkActivity map = Robolectric.buildActivity(NetWorkActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            served("/api/house/searchHouse", 1);
            // The first overlay on the map is the community marker found by the first search.
            Marker marker = (Marker) ((MapView) map.findViewById(R.id.bmapView)).getMap().getOverlays().get(0);
            assertEquals("海景花园", marker.getTitle());
            ((MapView) map.findViewById(R.id.bmapView)).getMap().performMarkerClick(marker);
            // Clicking the marker sends the second search before QuartersActivity is started.
            served("/api/house/searchHouse", 2);
            QuartersActivity quarters = Robolectric.buildActivity(QuartersActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
            served("/api/house/equipmentList", 1);
            settle();
            RecyclerView houses = quarters.findViewById(R.id.recyclerview_quarters);
            rows(houses, R.id.tv_quarters_size);
            houses.getChildAt(0).findViewById(R.id.iv_quarters_icon).performClick();
            served("/api/house/wifiFloorPlan", 1);
            // With the Shenzhen login, the same house-type tap starts ColligateSzActivity instead
            // of ColligateActivity.
            assertEquals(ColligateSzActivity.class.getName(), shadowOf(quarters).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty(LocationClient.SETTING);
        }
    }

    @Test
    public void aHouseTypeTheServerNoLongerHasIsToldSo() throws Exception {
        MyApplication.phone = "金城花园";
        QuartersActivity quarters = Robolectric.buildActivity(QuartersActivity.class).setup().get();
        served("/api/house/searchHouse", 1);
        settle();
        // The house row is removed after the list is shown, so the floor plan request made on tap
        // finds nothing on the server.
        backend.table("homeHouses").remove(Backend_find("P1101"));
        RecyclerView houses = quarters.findViewById(R.id.recyclerview_quarters);
        rows(houses, R.id.tv_quarters_size);
        houses.getChildAt(0).findViewById(R.id.iv_quarters_icon).performClick();
        served("/api/house/wifiFloorPlan", 1);
        assertEquals("户型不存在", ShadowToast.getTextOfLatestToast());
        // The failed floor plan request shows a toast and starts no activity.
        assertEquals(null, shadowOf(quarters).getNextStartedActivity());
    }

    private static com.google.gson.JsonElement Backend_find(String obsPlanId) {
        // Returns the first homeHouses row whose obsPlanId matches, so that it can be removed from
        // the table.
        return standin.backend.Backend.find(backend.table("homeHouses"), "obsPlanId", obsPlanId);
    }
}
