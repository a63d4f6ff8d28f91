package com.zalvafen.wisdomcloud.personal;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.discover.DiscoverDetailedActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyCollectionActivity;
import com.zalvafen.wisdomcloud.activity.setting.MyMessgeActivity;
import com.zalvafen.wisdomcloud.activity.setting.ReservePackageActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;

import static com.zalvafen.wisdomcloud.personal.OrdersTest.click;
import static com.zalvafen.wisdomcloud.personal.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News collections (with delete), messages and reservations. */
public class CollectionsAndMessagesTest extends AppTestBase {

    @Before
    public void loggedIn() {
        MyApplication.deviceId = "10001";
        MyApplication.loginType = "AG10001";
    }

    @Test
    public void tickedCollectionsAreDeletedAndARowOpensTheNews() throws Exception {
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_collection_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("千兆宽带进小区", text(list, 0, R.id.tv_my_collection_text));
        assertEquals("收藏时间：2024-12-03", text(list, 0, R.id.tv_my_collection_time));

        list.performItemClick(null, 1, 1);
        assertEquals(DiscoverDetailedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(11, MyApplication.newsData.getNId());

        View delete = activity.findViewById(R.id.rl_my_collection_del);
        click(activity.findViewById(R.id.tv_main_manage));
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        assertEquals(View.INVISIBLE, delete.getVisibility());
        assertNull(find("/article/tnews/delCollart"));

        click(activity.findViewById(R.id.tv_main_manage));
        list.performItemClick(null, 0, 0);
        click(delete);
        assertEquals("2", answered("/article/tnews/delCollart").param("newIds"));
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5G套餐升级指南", text(list, 0, R.id.tv_my_collection_text));
        assertNull(Backend.find(backend.table("newsCollections"), "collId", "2"));
        assertNotNull(Backend.find(backend.table("newsCollections"), "collId", "1"));
    }

    @Test
    public void messagesListTheUsersNotes() throws Exception {
        MyMessgeActivity activity = Robolectric.buildActivity(MyMessgeActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_message_list);
        waitFor(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("提现通知", text(list, 0, R.id.tv_my_message_text));
        assertEquals("您的提现申请已受理，请留意到账信息", text(list, 0, R.id.tv_my_message_text2));
        assertEquals("2024-12-10", text(list, 0, R.id.tv_my_message_time));
    }

    @Test
    public void reservationsAreCountedWithTheNumberCalled() throws Exception {
        ReservePackageActivity activity = Robolectric.buildActivity(ReservePackageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_package);
        waitFor(() -> list.getAdapter() != null);

        assertEquals("预约合计：2单", ((TextView) activity.findViewById(R.id.tv_reserve_heji)).getText().toString());
        assertEquals("13900000002", text(list, 0, R.id.tv_reserve_account));
        assertEquals("千兆宽带", text(list, 0, R.id.tv_reserve_type));
        assertEquals("2024-12-20", text(list, 0, R.id.tv_reserve_time));
        assertEquals("09318800001", text(list, 1, R.id.tv_reserve_account));
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    private static standin.backend.Request find(String path) {
        for (standin.backend.Request r : backend.requests()) if (r.path.equals(path)) return r;
        return null;
    }
}
