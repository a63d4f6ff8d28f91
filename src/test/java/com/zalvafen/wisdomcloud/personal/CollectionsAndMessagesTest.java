/*
 * Robolectric tests of three personal-centre lists, each read from backend rows for the user whose
 * device id and login type the @Before method sets. The collections test seeds news and collection
 * rows and reads the list. It then opens one item, deletes a ticked item, and checks both the
 * delete request and what is left in the backend. The messages test reads rows the backend already
 * holds, and the reservation test seeds plans and reservations and checks the total and the rows.
 * Row text is read through OrdersTest's rowText, and requests through its last.
 */
package com.zalvafen.wisdomcloud.personal;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

import static com.zalvafen.wisdomcloud.personal.OrdersTest.last;
import static com.zalvafen.wisdomcloud.personal.OrdersTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News collections (with delete), messages and reservations. */
public class CollectionsAndMessagesTest extends AppTestBase {

    @Before
    public void loggedIn() {
        // Set before each test, so every screen built here reads the same logged-in user.
        MyApplication.deviceId = "10001";
        MyApplication.loginType = "AG10001";
    }

    @Test
    public void tickedCollectionsAreDeletedAndARowOpensTheNews() throws Exception {
        news(901, "5G套餐升级指南", "2024-12-01 09:00:00");
        news(902, "千兆宽带进小区", "2024-12-03 18:20:00");
        // A collection by this user whose news item does not exist, so it must not appear in the
        // list.
        backend.table("newsCollections").add(row("userId", "10001", "nId", 903, "collectTime", "2024-12-04 08:00:00"));
        // Another user's collection of 902, which must neither appear nor be deleted.
        backend.table("newsCollections").add(row("userId", "10002", "nId", 902, "collectTime", "2024-12-05 08:00:00"));
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_collection_list);
        waitFor(() -> list.getAdapter() != null);
        // Only the two collections with a news row behind them are listed, out of the three this
        // user holds.
        assertEquals(2, list.getAdapter().getCount());
        // The newest collection comes first, since 902 was collected after 901.
        assertEquals("千兆宽带进小区", rowText(list, 0, R.id.tv_my_collection_text));
        // The collection time is shown as its date part only.
        assertEquals("收藏时间：2024-12-03", rowText(list, 0, R.id.tv_my_collection_time));

        // Clicking a row stores its news item in MyApplication.newsData and starts the detail
        // screen.
        list.performItemClick(null, 1, 1);
        assertEquals(DiscoverDetailedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(901, MyApplication.newsData.getNId());

        View delete = activity.findViewById(R.id.rl_my_collection_del);
        click(activity.findViewById(R.id.tv_main_manage));
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Deleting with nothing ticked only hides the delete bar and sends no request.
        click(delete);
        assertEquals(View.INVISIBLE, delete.getVisibility());
        assertNull(last("/article/tnews/delCollart"));

        click(activity.findViewById(R.id.tv_main_manage));
        // Manage mode is on again, so clicking a row ticks it instead of opening it.
        list.performItemClick(null, 0, 0);
        click(delete);
        // The ticked news ids are sent in the newIds parameter.
        assertEquals("902", answered("/article/tnews/delCollart").param("newIds"));
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5G套餐升级指南", rowText(list, 0, R.id.tv_my_collection_text));
        // Four collection rows were seeded and only this user's 902 is removed, leaving three:
        // 901, the orphan 903 and the other user's 902.
        assertEquals(3, backend.table("newsCollections").size());
        assertNull(find("10001", 902));
        assertNotNull(find("10001", 901));
    }

    @Test
    public void messagesListTheUsersNotes() throws Exception {
        MyMessgeActivity activity = Robolectric.buildActivity(MyMessgeActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_message_list);
        waitFor(() -> list.getAdapter() != null);

        // These two messages come from rows the backend already holds for this user.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("提现通知", rowText(list, 0, R.id.tv_my_message_text));
        assertEquals("您的提现申请已受理，请留意到账信息", rowText(list, 0, R.id.tv_my_message_text2));
        assertEquals("2024-12-10", rowText(list, 0, R.id.tv_my_message_time));
    }

    @Test
    public void reservationsAreCountedWithTheNumberCalled() throws Exception {
        backend.table("homePlans").add(row("packageCode", 101, "name", "安心组网套餐"));
        backend.table("homeReservations").add(row("id", 1, "userId", "10001", "phone", "13900000001", "broadband", "09318800001",
                "type", "4", "packageCode", "101", "date", "2024-12-15 10:00:00"));
        backend.table("homeReservations").add(row("id", 2, "userId", "10001", "phone", "", "broadband", "09318800002",
                "type", "4", "packageCode", "0", "date", "2024-12-20 14:00:00"));
        // The third reservation belongs to another user and must not be counted.
        backend.table("homeReservations").add(row("id", 3, "userId", "10002", "phone", "", "broadband", "09318800003",
                "type", "4", "packageCode", "101", "date", "2024-12-18 09:00:00"));
        ReservePackageActivity activity = Robolectric.buildActivity(ReservePackageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_package);
        waitFor(() -> list.getAdapter() != null);

        // The total counts only this user's two reservations.
        assertEquals("预约合计：2单", ((TextView) activity.findViewById(R.id.tv_reserve_heji)).getText().toString());
        // The newer reservation comes first, and because its phone is empty the row shows the
        // broadband number.
        assertEquals("09318800002", rowText(list, 0, R.id.tv_reserve_account));
        assertEquals("2024-12-20", rowText(list, 0, R.id.tv_reserve_time));
        assertEquals("13900000001", rowText(list, 1, R.id.tv_reserve_account));
        // The package code 101 is resolved to the plan's name through the homePlans table.
        assertEquals("安心组网套餐", rowText(list, 1, R.id.tv_reserve_type));
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    /**
     * Scans the collection table for the first row matching both user and news id, and returns
     * null when none does; it shows which rows the delete removed.
     */
    private static JsonObject find(String userId, int newsId) {
        for (JsonElement r : backend.table("newsCollections")) {
            JsonObject c = r.getAsJsonObject();
            if (c.get("userId").getAsString().equals(userId) && c.get("nId").getAsInt() == newsId) return c;
        }
        return null;
    }

    /** A news item as the news area keeps it, collected by user 10001 at the time given, as /article/tnews/collection keeps it. */
    private static void news(int id, String title, String collected) {
        // The news row gives the list its title and the detail screen its item, and the collection
        // row ties it to user 10001.
        backend.table("news").add(row("nId", id, "newsColumnid", 1, "newsTitle", title, "newsTime", "2024-11-30 09:00:00", "newsImg", "news" + id + ".jpg"));
        backend.table("newsCollections").add(row("userId", "10001", "nId", id, "collectTime", collected));
    }

    /**
     * Builds a JSON object from alternating names and values, adding a Number value as a number
     * and casting any other value to String. For example, row("nId", 903, "userId", "10001") gives
     * a numeric nId and a string userId. An odd count of arguments throws
     * ArrayIndexOutOfBoundsException, and a value of any other type throws ClassCastException.
     */
    static JsonObject row(Object... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] instanceof Number) row.addProperty((String) fields[i], (Number) fields[i + 1]);
            else row.addProperty((String) fields[i], (String) fields[i + 1]);
        }
        return row;
    }
}
