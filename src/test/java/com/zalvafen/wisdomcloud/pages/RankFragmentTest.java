/*
 * Robolectric tests log in through the start screen, let it open the home screen, and then work
 * the rank tab's fragment view. They check the rank requests the tab sends, the rows its lists
 * bind and the user's own summary line. The experience rank is checked by day and then for a
 * narrower area picked in the spinner. The order rank is switched to month. A row can only be read
 * after its list is measured and laid out, which assertRow does on every call.
 */
package com.zalvafen.wisdomcloud.pages;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.HomeAcitivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.backend.Request;

import static org.junit.Assert.assertEquals;

/** The rank tab of the home screen that a login opens. */
public class RankFragmentTest extends AppTestBase {

    @Test
    public void experienceRankShowsTheTopTenAndTheUsersOwnRowByArea() throws Exception {
        View root = showRankTab();
        RecyclerView list = root.findViewById(R.id.rv_net_list);

        // the spinner's first selection loads the same rank a second time
        waitFor(() -> requestsTo(EXPERIENCE).size() == 2);
        // Waits for the answers, so the list has been filled before it is counted.
        answered(EXPERIENCE);
        assertEquals(10, list.getAdapter().getItemCount());
        Request request = requestsTo(EXPERIENCE).get(0);
        assertEquals("AG10001", request.param("userId"));
        // For the day ranking, the period parameter is today's date in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), request.param("dayOrWeek"));
        assertEquals("day", request.param("rankWay"));
        // Phone numbers come back masked, with the middle four digits replaced by stars.
        assertRow(list, 0, "139****0007", "陕西省西安市雁塔营业厅", "60", "次");
        assertRow(list, 9, "139****0006", "甘肃省酒泉市肃州营业厅", "15", "次");
        // the user is 11th nationwide with 12 (the 500 of 40 days ago is out of today's period)
        assertSummary(root, "11", "体验量", "12", "次");

        ((Spinner) root.findViewById(R.id.spinner_text)).setSelection(2);
        // Spinner position 2 narrows the rank to one area, which holds three ranked users.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertRow(list, 1, "138****0001", "甘肃省兰州市城关营业厅", "12", "次");
        // Within that area the user ranks second, with the same count of 12.
        assertSummary(root, "2", "体验量", "12", "次");

        // the tab's view made again lists each region once
        HomeAcitivity home = (HomeAcitivity) root.getContext();
        FragmentManager manager = home.getSupportFragmentManager();
        Fragment rank = home.rankFragment;
        // Detaching and then attaching makes the fragment build its view again, and commitNow runs
        // each step at once, so getView afterwards returns the new view.
        manager.beginTransaction().detach(rank).commitNow();
        manager.beginTransaction().attach(rank).commitNow();
        assertEquals(3, ((Spinner) rank.getView().findViewById(R.id.spinner_text)).getCount());
    }

    @Test
    public void orderRankByMonth() throws Exception {
        View root = showRankTab();
        // Waits for the experience rank to fill before switching, so its requests do not mix with
        // the order-rank ones.
        waitFor(() -> ((RecyclerView) root.findViewById(R.id.rv_net_list)).getAdapter().getItemCount() == 10);

        click(root.findViewById(R.id.ll_rank_order));
        click(root.findViewById(R.id.tv_rank_math));
        RecyclerView list = root.findViewById(R.id.rv_order_list);
        // Older order-rank requests may exist, so the wait checks that the newest one asks for the
        // month and that its four rows are bound.
        waitFor(() -> last() != null && "month".equals(last().param("rankWay")) && list.getAdapter().getItemCount() == 4);
        // The month ranking's period is the current month in yyyy-MM form.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), last().param("dayOrWeek"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertRow(list, 0, "139****0007", "陕西省西安市雁塔营业厅", "9", "单");
        assertSummary(root, "2", "订购量", "7", "单");
    }

    private static final String EXPERIENCE = "/api/usageRateRank/networkExperienceRank";

    /** Logs in on the start screen; the home screen it opens makes the rank tab's view with its other pages. */
    private static View showRankTab() throws Exception {
        HomeAcitivity home = Robolectric.buildActivity(HomeAcitivity.class, typedLogin("13800000001", "123456")).setup().get();
        return home.rankFragment.getView();
    }

    /** The newest order-rank request. */
    private static Request last() {
        return lastRequestTo("/api/usageRateRank/commodityOrderRank");
    }

    private static void assertRow(RecyclerView list, int position, String tel, String org, String num, String unit) {
        // A RecyclerView binds rows only when laid out, and findViewHolderForAdapterPosition
        // returns null for a row that is not. A 480 by 4000 pixel area is tall enough for every
        // position read here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(tel, text(row, R.id.tv_rank_tel));
        assertEquals(org, text(row, R.id.tv_rank_org));
        assertEquals(num, text(row, R.id.tv_rank_rank));
        assertEquals(unit, text(row, R.id.tv_rank_unit));
    }

    /**
     * Checks the user's own line, which holds the rank, the label, the count and the unit.
     */
    private static void assertSummary(View root, String rank, String label, String num, String unit) {
        assertEquals(rank, text(root, R.id.tv_rank_my_rank));
        assertEquals(label, text(root, R.id.tv_rank_my_txt));
        assertEquals(num, text(root, R.id.tv_rank_my_num));
        assertEquals(unit, text(root, R.id.tv_rank_my_unit));
    }
}
