/*
 * Hosts the goods tab fragment in a bare FragmentActivity under Robolectric and checks what its
 * grid shows as the sort tabs, keyword search, points tab, filter panel and category picker change
 * the goods query. Every test first calls openTab, which keeps the activity and its recycler in
 * fields. showing then polls until the grid's name column equals the expected list. lastQuery
 * reads the backend's recorded requests so a test can check the parameters the fragment sent for
 * its latest goods query.
 */
package com.zalvafen.wisdomcloud.mall;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.goods.GoodsDetailedActivity;
import com.zalvafen.wisdomcloud.activity.goods.GoodsTypeActivity;
import com.zalvafen.wisdomcloud.activity.home.GoodsFragment;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import standin.backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTabTest extends MallTestBase {

    /**
     * Set by openTab; tests use it for findViewById and for shadowOf when a click starts another
     * activity.
     */
    private FragmentActivity host;
    private RecyclerView grid;

    /**
     * The recycler is looked up only after commitNow, because a plain commit would leave the
     * fragment's views not yet created and findViewById would return null.
     */
    private void openTab() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GoodsFragment()).commitNow();
        grid = host.findViewById(R.id.recyclerview_quarters);
        answered("/api/good/getGoodsByTypeId");
    }

    /**
     * Polls instead of asserting once because the grid fills asynchronously; with no names the
     * expected list is empty, so a search with no match waits for an empty grid.
     */
    private RecyclerView showing(String... names) throws Exception {
        waitFor(() -> rows(grid, R.id.tv_goods_single_text).equals(Arrays.asList(names)));
        return grid;
    }

    @Test
    public void sortTabsKeywordAndPointsAskTheStandIn() throws Exception {
        openTab();
        // no server order: the app puts the best-paid goods first
        showing("智能门锁", "千兆路由器", "智能摄像头", "光猫套装", "积分兑换保温杯");

        click(host.findViewById(R.id.ll_integral_qiandao));
        showing("千兆路由器", "智能门锁", "智能摄像头", "积分兑换保温杯", "光猫套装");
        click(host.findViewById(R.id.ll_integral_yuyue));
        showing("光猫套装", "智能摄像头", "千兆路由器", "智能门锁", "积分兑换保温杯");
        click(host.findViewById(R.id.ll_integral_fenxiang));
        showing("积分兑换保温杯", "光猫套装", "智能摄像头", "千兆路由器", "智能门锁");
        // A second click on the same tab undoes the reversed order that its first click gave,
        // bringing back the default order.
        click(host.findViewById(R.id.ll_integral_fenxiang));
        showing("智能门锁", "千兆路由器", "智能摄像头", "光猫套装", "积分兑换保温杯");

        ((EditText) host.findViewById(R.id.et_goods_search)).setText("路由");
        click(host.findViewById(R.id.tv_good_search));
        showing("千兆路由器");
        ((EditText) host.findViewById(R.id.et_goods_search)).setText("洗衣机");
        click(host.findViewById(R.id.tv_good_search));
        showing();
        ((EditText) host.findViewById(R.id.et_goods_search)).setText("");
        // The empty keyword clears the search so that the points tab below is not narrowed by the
        // earlier keyword.
        click(host.findViewById(R.id.tv_good_search));

        // points: only the points goods, priced in points
        click(host.findViewById(R.id.ll_integral_jifeng));
        // Waits on the price column, not the name column, because the points goods also appears in
        // the default list; only the "50积分" price shows that the points view is loaded.
        waitFor(() -> rows(grid, R.id.tv_goods_single_jine).equals(Arrays.asList("50积分")));
        assertEquals(Arrays.asList("积分兑换保温杯"), rows(grid, R.id.tv_goods_single_text));
        // a goods' picture opens its detail with the goods handed over
        grid.getChildAt(0).findViewById(R.id.iv_goods_single_image).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailedActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the goods under the extra key "0", and the global goodsList is
        // set to the tapped goods (id 1005).
        assertEquals("4", detail.getStringExtra("0"));
        assertEquals(1005, MyApplication.goodsList.getGoodId());

        // a caller the stand-in doesn't know gets an empty grid
        MyApplication.loginType = "AG99999";
        click(host.findViewById(R.id.ll_integral_qiandao));
        showing();
    }

    @Test
    public void theFilterPanelSendsRangeAndLabelAndResets() throws Exception {
        openTab();
        click(host.findViewById(R.id.ll_integral_shaixuan));
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_search_all).getVisibility());
        RecyclerView labels = host.findViewById(R.id.rv_lable);
        waitFor(() -> rows(labels, R.id.tv_lable).equals(Arrays.asList("甘肃专享", "新品", "爆款")));

        click(host.findViewById(R.id.tv_quansheng));
        click(labels.getChildAt(0).findViewById(R.id.tv_lable));
        click(host.findViewById(R.id.tv_queren));
        showing("智能门锁");
        Request sent = lastQuery();
        // The scope button and the first label ("甘肃专享") are sent as orgType "sj" and labelIds "1",
        // and confirming hides the panel.
        assertEquals("sj", sent.param("orgType"));
        assertEquals("1", sent.param("labelIds"));
        assertEquals(View.GONE, host.findViewById(R.id.rl_search_all).getVisibility());

        click(host.findViewById(R.id.ll_integral_shaixuan));
        // Only the scope is changed here; the label chosen earlier stays selected, so this
        // combination matches nothing.
        click(host.findViewById(R.id.tv_quanguo));
        click(host.findViewById(R.id.tv_queren));
        showing();   // 全国 goods labelled 甘肃专享: none

        click(host.findViewById(R.id.ll_integral_shaixuan));
        click(host.findViewById(R.id.tv_chongzhi));
        click(host.findViewById(R.id.tv_queren));
        showing("智能门锁", "千兆路由器", "智能摄像头", "光猫套装", "积分兑换保温杯");
        // After the reset, orgType is sent as an empty string and labelIds is left out entirely.
        assertEquals("", lastQuery().param("orgType"));
        assertEquals(null, lastQuery().param("labelIds"));
    }

    @Test
    public void theCategoryPickerFiltersTheTab() throws Exception {
        openTab();
        click(host.findViewById(R.id.ll_integral_all));
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(GoodsTypeActivity.class.getName(), asked.intent.getComponent().getClassName());

        // Robolectric does not launch the started activity, so the picker is built from the
        // captured intent to play the user's choice.
        GoodsTypeActivity picker = Robolectric.buildActivity(GoodsTypeActivity.class, asked.intent).setup().get();
        RecyclerView one = picker.findViewById(R.id.rv_type_one);
        waitFor(() -> rows(one, R.id.tv_type_one_text).equals(Arrays.asList("智能家居", "网络设备", "积分商品")));
        click(one.getChildAt(1).findViewById(R.id.tv_type_one_text));
        RecyclerView two = picker.findViewById(R.id.rv_type_two);
        waitFor(() -> rows(two, R.id.tv_type_two_name).equals(Arrays.asList("路由器", "光猫")));
        TextView picked = one.getChildAt(1).findViewById(R.id.tv_type_one_text);
        // The cast assumes the selected row's background is a ColorDrawable. A contrast ratio
        // above 2 means the selected text stays readable.
        assertTrue(ColorUtils.calculateContrast(picked.getCurrentTextColor(), ((ColorDrawable) picked.getBackground()).getColor()) > 2);
        click(two.getChildAt(0));
        assertTrue(picker.isFinishing());
        assertEquals(5000, shadowOf(picker).getResultCode());
        Intent choice = shadowOf(picker).getResultIntent();
        assertEquals("2", choice.getStringExtra("search_type"));
        assertEquals("201", choice.getStringExtra("search_subtype"));

        // Handing the result back to the host through the same intent lets the fragment's result
        // handling run; it then queries with subType 201.
        shadowOf(host).receiveResult(asked.intent, 5000, choice);
        showing("千兆路由器");
        assertEquals("201", lastQuery().param("subType"));
    }

    /**
     * Scans every recorded request and keeps the last one on the goods path. If there is none it
     * returns null, and a caller's param call then throws NullPointerException.
     */
    private static Request lastQuery() {
        Request last = null;
        for (Request r : backend.requests()) if (r.path.equals("/api/good/getGoodsByTypeId")) last = r;
        return last;
    }
}
