/*
 * These tests host ChangJingFm in an empty FragmentActivity and check the scenes tab. It requests
 * the scene types for MyApplication.loginType, loads the first type's scenes, toggles a row's
 * goods grid, plays a scene video in a dialog and reloads when another type is picked. Rows of
 * adapter-backed lists exist only after a layout pass, so the test idles the main looper and lays
 * out the root before reading children.
 */
package com.zalvafen.wisdomcloud.pages;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalvafen.wisdomcloud.AppTestBase;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.application.MyApplication;
import com.zalvafen.wisdomcloud.fragment.main.ChangJingFm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The scenes tab, hosted in a plain activity (its home screen comes later). */
public class ChangJingFmTest extends AppTestBase {

    @Test
    public void scenesOfATypeShowTheirVideoAndGoods() throws Exception {
        // loginType is set before the fragment is added because it is sent as the userId of the
        // scene-list request.
        MyApplication.loginType = "AG10001";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChangJingFm()).commitNow();
        View root = host.findViewById(android.R.id.content);

        assertEquals("AG10001", answered("/api/scene/getSceneList").param("userId"));
        // The first type, id 1, is loaded without any tap.
        assertEquals("1", answered("/api/scene/getSceneDetailBySceneId").param("sceneTypeId"));
        AdapterView<?> types = root.findViewById(R.id.list_type);
        ListView scenes = root.findViewById(R.id.list_changjing);
        layout(root);
        assertEquals(3, types.getChildCount());
        TextView first = (TextView) types.getChildAt(0);
        assertEquals("客厅", first.getText().toString());
        assertEquals(Color.parseColor("#2cc1ff"), first.getCurrentTextColor());
        assertEquals("卧室", ((TextView) types.getChildAt(1)).getText().toString());
        // The adapter count includes header and footer views, so these are subtracted, and child
        // indexes are offset by the header count.
        assertEquals(2, scenes.getAdapter().getCount() - scenes.getHeaderViewsCount() - scenes.getFooterViewsCount());

        View withVideo = scenes.getChildAt(scenes.getHeaderViewsCount());
        View withoutVideo = scenes.getChildAt(scenes.getHeaderViewsCount() + 1);
        // The video icon is shown only for a scene that has a video.
        assertEquals(View.VISIBLE, withVideo.findViewById(R.id.img_movie).getVisibility());
        assertEquals(View.GONE, withoutVideo.findViewById(R.id.img_movie).getVisibility());

        // the goods toggle opens the row's goods grid
        withVideo.findViewById(R.id.img_good).performClick();
        layout(root);
        // The row is fetched again after the toggle and layout, rather than reusing withVideo, so
        // the grid is read from the laid-out child.
        GridView goods = scenes.getChildAt(scenes.getHeaderViewsCount()).findViewById(R.id.list_goods_gridview);
        assertEquals(View.VISIBLE, goods.getVisibility());
        assertEquals(2, goods.getAdapter().getCount());
        assertEquals("千兆路由器", ((TextView) goods.getAdapter().getView(1, null, goods).findViewById(R.id.tv_goodds_name)).getText().toString());

        // the video icon plays the scene's video full screen
        scenes.getChildAt(scenes.getHeaderViewsCount()).findViewById(R.id.img_movie).performClick();
        // The dialog is shown from posted work, so the looper is idled before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        VideoView video = dialog.findViewById(R.id.video_view);
        assertEquals("http://www.images.example:8899/surfingHigh/scene/living1.mp4", shadowOf(video).getVideoURIString());
        dialog.findViewById(R.id.iv_yhj_xq_close).performClick();

        // another type loads its own scenes
        types.performItemClick(types.getChildAt(1), 1, 1);
        // The second type has one scene and is requested with sceneTypeId 2. The highlight colour
        // moves to its label, and the first label turns gray.
        waitFor(() -> scenes.getAdapter().getCount() - scenes.getHeaderViewsCount() - scenes.getFooterViewsCount() == 1);
        assertEquals("2", answered("/api/scene/getSceneDetailBySceneId").param("sceneTypeId"));
        layout(root);
        assertEquals(Color.parseColor("#2cc1ff"), ((TextView) types.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) types.getChildAt(0)).getCurrentTextColor());
    }

    /**
     * Posted work is run first, then the root is measured and laid out at an exact 480 by 4000
     * size so the lists create child views for their rows.
     */
    private static void layout(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }
}
