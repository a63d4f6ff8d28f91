/*
 * Drives the case library screen through Robolectric against the test backend. It waits for the
 * four cases to load, applies the drawer's area and house-type choices by clicking radio buttons
 * and then the confirm button, and reads the adapter count after each step. It then opens a case
 * into its web page. A second case cuts the network and expects the connection-failure toast.
 */
package com.zalvafen.wisdomcloud.news;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.home.CaseActivity;
import com.zalvafen.wisdomcloud.activity.home.CaseWebActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.javabeen.person.CaselistBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The case library (A J21): the list, the area / house-type filter of its drawer, and a case's page. */
public class CaseLibraryTest extends AppTestBase {

    /**
     * The cast fails with a ClassCastException if the adapter holds rows of another type.
     */
    private static String name(ListView list, int position) {
        return ((CaselistBean.Data) list.getAdapter().getItem(position)).getName();
    }

    @Test
    public void theDrawerFiltersByAreaAndHouseTypeAndACaseOpensItsPage() throws Exception {
        MyApplication.deviceId = "10001";
        // deviceId is set before the activity is built, because the list request goes out during
        // setup.
        CaseActivity activity = Robolectric.buildActivity(CaseActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_case_item_list);
        // The count is polled because the list fills only when the backend's reply has been
        // handled.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("案例库", ((TextView) activity.findViewById(R.id.tv_titlename)).getText().toString());
        // A null convertView makes the adapter inflate a fresh row, so the texts checked come
        // straight from the first case's data.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("城关小区两室全屋覆盖", ((TextView) first.findViewById(R.id.tv_case_item_text)).getText().toString());
        assertEquals("2024-06-01", ((TextView) first.findViewById(R.id.tv_case_item_time)).getText().toString());

        // the drawer sits at the right, where the screen button opens it (no drawer there would throw)
        activity.findViewById(R.id.tv_screen).performClick();
        // The choices change nothing by themselves; the count drops from 4 to 1 only when the
        // confirm button is clicked.
        activity.findViewById(R.id.radiobutton_quarters_hundred).performClick();
        activity.findViewById(R.id.radiobutton_apartment_two).performClick();
        activity.findViewById(R.id.radiobutton_quarters_sure).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("西固两室大平层", name(list, 0));

        // a choice nothing matches empties the list; cancel brings every case back
        activity.findViewById(R.id.radiobutton_apartment_six).performClick();
        // The area choice made above still holds, and only the house type changed to six.
        // Confirming applies both, and no case matches.
        activity.findViewById(R.id.radiobutton_quarters_sure).performClick();
        assertEquals(0, list.getAdapter().getCount());
        // Cancel drops both choices, so the full set of four returns without a new filter.
        activity.findViewById(R.id.radiobutton_quarters_cancel).performClick();
        assertEquals(4, list.getAdapter().getCount());

        // Position 1 is the second row, with a null view and an id of 1.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaseWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("七里河三室双路由", next.getStringExtra("NAME"));

        // The page is built from the captured intent, so it gets the NAME extra and whatever else
        // the list put there.
        CaseWebActivity page = Robolectric.buildActivity(CaseWebActivity.class, next).setup().get();
        assertEquals("七里河三室双路由", ((TextView) page.findViewById(R.id.tv_main_manage)).getText().toString());
        // The page shows the case's name as its title and loads a URL on the API host.
        assertEquals("http://www.api-host.example:8899/casesManage/case/402",
                shadowOf((WebView) page.findViewById(R.id.wv_activity)).getLastLoadedUrl());
    }

    @Test
    public void aCaseLibraryThatCannotBeReachedSaysSo() throws Exception {
        MyApplication.deviceId = "10001";
        // The network is cut before the activity is built, so the very first load fails.
        networkDown();
        Robolectric.buildActivity(CaseActivity.class).setup();
        waitForConnectionFailureToast();
    }
}
