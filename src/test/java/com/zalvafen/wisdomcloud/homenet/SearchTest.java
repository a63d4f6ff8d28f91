/*
 * Covers SearchActivity: its grid of the city's communities, searches by name, and a search
 * history the tests read through requestStoragePermission. Each press of the search button sends
 * one searchHouse request, which served awaits by count. A partial name narrows the grid, while an
 * exact name, or a tap on a grid entry, stores the community in MyApplication.phone and starts
 * QuartersActivity.
 */
package com.zalvafen.wisdomcloud.homenet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.hocnetwork.QuartersActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.SearchActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J3: search a community by name, with the search history. */
public class SearchTest extends HomeNetTestBase {

    @Test
    public void aPartialNameShowsAGridAndAnExactNameOpensItsHouseTypes() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Opening the screen sends the first search, which fills the grid.
        served("/api/house/searchHouse", 1);
        RecyclerView grid = search.findViewById(R.id.recyclerview_Apartment);
        // the city's communities that have house types
        assertEquals(new HashSet<>(Arrays.asList("阳光花园", "金城花园", "兰亭雅苑", "黄河家园", "甘肃标准户型图库")),
                new HashSet<>(rows(grid, R.id.tv_apartment)));

        EditText box = search.findViewById(R.id.et_title_family);
        box.setText("花园");
        search.findViewById(R.id.rl_search_right).performClick();
        // The partial name 花园 is the second search. It only narrows the grid and starts nothing.
        served("/api/house/searchHouse", 2);
        // 海景花园 is in another city
        assertEquals(new HashSet<>(Arrays.asList("阳光花园", "金城花园")), new HashSet<>(rows(grid, R.id.tv_apartment)));
        assertNull(shadowOf(search).getNextStartedActivity());

        box.setText("阳光花园");
        search.findViewById(R.id.rl_search_right).performClick();
        // An exact name is the third search. It records the community in MyApplication.phone and
        // in the config preferences, and starts QuartersActivity.
        served("/api/house/searchHouse", 3);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(QuartersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("阳光花园", MyApplication.phone);
        assertEquals("阳光花园", search.getSharedPreferences("config", Context.MODE_PRIVATE).getString("applationcommName", null));
        // The history keeps each remembered term once, oldest first.
        assertEquals(Arrays.asList("花园", "阳光花园"), search.requestStoragePermission());
    }

    @Test
    public void aGridTapOpensThatCommunityAndTheHistoryIsDeletedOneByOneOrAtOnce() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        served("/api/house/searchHouse", 1);
        EditText box = search.findViewById(R.id.et_title_family);
        // Starts at 1 for the search sent on open, so the three button presses wait for requests
        // 2, 3 and 4.
        int searches = 1;
        for (String name : new String[]{"金城", "兰亭", "  "}) {
            box.setText(name);
            search.findViewById(R.id.rl_search_right).performClick();
            served("/api/house/searchHouse", ++searches);
        }
        // blank text is searched but not remembered
        assertEquals(Arrays.asList("金城", "兰亭"), search.requestStoragePermission());

        RecyclerView grid = search.findViewById(R.id.recyclerview_Apartment);
        // Lays the grid out so that getChildAt reaches its bound rows.
        rows(grid, R.id.tv_apartment);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The grid is matched by text, since the tests don't rely on its order.
            if ("金城花园".contentEquals(((android.widget.TextView) grid.getChildAt(i).findViewById(R.id.tv_apartment)).getText())) {
                grid.getChildAt(i).findViewById(R.id.tv_apartment).performClick();
            }
        }
        assertEquals(QuartersActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertEquals("金城花园", MyApplication.phone);
        // three searches (43), then the community opened (48)
        assertEquals("48", served("/api/behavior/addBehavior", 4).param("behaviorId"));

        ListView history = search.findViewById(R.id.lv_search_history);
        // Builds the first history row straight from the adapter and taps its delete icon, which
        // removes the oldest term, 金城.
        history.getAdapter().getView(0, null, history).findViewById(R.id.iv_del).performClick();
        assertEquals(Arrays.asList("兰亭"), search.requestStoragePermission());
        assertEquals(1, history.getAdapter().getCount());
        // Delete-all empties both the stored history and the list's adapter.
        search.findViewById(R.id.iv_del_all).performClick();
        assertEquals(0, search.requestStoragePermission().size());
        assertEquals(0, history.getAdapter().getCount());
    }
}
