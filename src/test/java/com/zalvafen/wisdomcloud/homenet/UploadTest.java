/*
 * Uploads a house type for a community that has none, and checks that it is stored with its
 * picture and then listed. Gallery is registered as the content provider for the media authority,
 * so the picked image URI resolves to the one temp file the test writes. The first upload, sent
 * before a picture is chosen, is refused and leaves the house table at 12 rows. The second adds
 * the row and the picture, shows a dialog that hides after its delay, and a fresh QuartersActivity
 * then lists the new house type.
 */
package com.zalvafen.wisdomcloud.homenet;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.hocnetwork.QuartersActivity;
import com.zalvafen.wisdomcloud.activity.hocnetwork.UploadActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J9: upload a house type with its picture; it is kept and listed with its community. */
public class UploadTest extends HomeNetTestBase {

    /** The gallery: the picture picked is the one file it holds. */
    public static class Gallery extends ContentProvider {
        /**
         * Must be set before query runs. Otherwise query fails on a null picture.
         */
        static File picture;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the query asks for, it answers with a single row in the DATA column,
            // holding the file's path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        /**
         * The provider answers only queries. The other operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void anUploadedHouseTypeIsKeptAndListedWithItsCommunity() throws Exception {
        // as the house types of a community that has none leave it
        MyApplication.email = "{\"allHouse\":[]}";
        // The community name in MyApplication.phone is what fills et_name.
        MyApplication.phone = "新苑小区";
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        assertEquals("新苑小区", ((EditText) upload.findViewById(R.id.et_name)).getText().toString());
        upload.findViewById(R.id.iv_select).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("二室一居", ((EditText) upload.findViewById(R.id.et_model)).getText().toString());
        ((EditText) upload.findViewById(R.id.et_area)).setText("92");

        // no picture yet: the server refuses
        upload.findViewById(R.id.bt_uploadactivity_upload).performClick();
        // The refused upload still sends one request, and the house table keeps its 12 rows.
        served("/api/house/uploadHouse", 1);
        assertEquals("请上传户型图片", ShadowToast.getTextOfLatestToast());
        assertEquals(12, backend.table("homeHouses").size());

        Gallery.picture = File.createTempFile("plan", ".png");
        Files.write(Gallery.picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Robolectric.setupContentProvider(Gallery.class, "media");
        upload.findViewById(R.id.iv_upload_pic).performClick();
        // Tapping iv_upload_pic starts an ACTION_PICK for a result. receiveResult then hands back
        // the image URI as if it had been chosen.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.tv_change).getVisibility());
        settle();

        upload.findViewById(R.id.bt_uploadactivity_upload).performClick();
        served("/api/house/uploadHouse", 2);
        assertEquals(View.VISIBLE, upload.findViewById(R.id.rl_dialog).getVisibility());
        // The new row lands at index 12, after the 12 that were already there.
        JsonObject house = backend.table("homeHouses").get(12).getAsJsonObject();
        assertEquals("新苑小区", house.get("commName").getAsString());
        assertEquals("二室一居", house.get("specName").getAsString());
        assertEquals(92.0, house.get("srcArea").getAsDouble(), 0);
        // The picture is stored as Base64, and decoding it must give back exactly the file's
        // bytes.
        assertArrayEquals(Files.readAllBytes(Gallery.picture.toPath()),
                Base64.getDecoder().decode(backend.table("homePictures").get(0).getAsJsonObject().get("data").getAsString()));
        assertEquals("59", served("/api/behavior/addBehavior", 2).param("behaviorId"));
        settle();
        // Runs two seconds of the looper so that the success dialog's delayed hide has run before
        // rl_dialog is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(View.GONE, upload.findViewById(R.id.rl_dialog).getVisibility());

        // With the uploaded house type stored, the community's list now holds it, and the footer
        // shown for communities without house types stays hidden.
        QuartersActivity quarters = Robolectric.buildActivity(QuartersActivity.class).setup().get();
        served("/api/house/searchHouse", 1);
        settle();
        assertEquals(Arrays.asList("二室一居(92平方米)"),
                rows((RecyclerView) quarters.findViewById(R.id.recyclerview_quarters), R.id.tv_quarters_size));
        assertEquals(View.GONE, quarters.findViewById(R.id.ll_foot).getVisibility());
    }
}
