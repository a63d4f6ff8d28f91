/*
 * Covers the first start and the update check. On a first start the loading screen hands over to a
 * four-page guide, which stores a flag so later starts skip it and whose last page returns to the
 * login screen. With the guide marked as seen, a newer release in the fake backend's "versions"
 * table makes the loading screen show an update dialog; a forced update hides the cancel button,
 * downloads the package into the app's own files folder and, when the package fails the check
 * before installing, offers a new download. An optional update can be cancelled without any
 * download request.
 */
package com.zalvafen.wisdomcloud.start;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvafen.wisdomcloud.R;
import com.zalvafen.wisdomcloud.activity.GuidsActivity;
import com.zalvafen.wisdomcloud.activity.LoadActivity;
import com.zalvafen.wisdomcloud.progressdialog.CommonProgressDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start's guide and the check for a newer version with its download. */
public class GuideAndVersionTest extends StartTestBase {

    @Test
    public void theFirstStartShowsTheGuideWhoseLastPageLeadsBackToTheLogin() throws Exception {
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // With no guide flag stored, the loading screen finishes at once and its only started
        // activity is the guide.
        assertTrue(load.isFinishing());
        assertEquals(GuidsActivity.class.getName(), started(load).get(0).getComponent().getClassName());

        GuidsActivity guide = Robolectric.buildActivity(GuidsActivity.class).setup().get();
        // The guide stores the flag as soon as it is created, not when it is left, so leaving the
        // guide any other way still counts as seen.
        assertTrue(prefs().getBoolean("isFrist", false));
        ViewPager pages = guide.findViewById(R.id.viewpage);
        View skip = guide.findViewById(R.id.guideTv);
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(View.GONE, skip.getVisibility());
        Set<Integer> shown = new HashSet<>();
        // Each page switch is followed by idling the main looper so the ViewPager lays out its
        // children; it also keeps neighbouring pages attached, so the drawables of every attached
        // child are collected into a set and the union is compared with the four guide images.
        for (int page = 0; page < 4; page++) {
            pages.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pages.getChildCount(); i++) {
                shown.add(shadowOf(((ImageView) pages.getChildAt(i)).getDrawable()).getCreatedFromResId());
            }
            // The skip button is shown only on the last page, index 3, and hidden on the three
            // before it.
            assertEquals(page == 3 ? View.VISIBLE : View.GONE, skip.getVisibility());
        }
        assertEquals(new HashSet<>(Arrays.asList(R.mipmap.load_a1, R.mipmap.load_a2, R.mipmap.load_a3, R.mipmap.load_a4)), shown);
        assertEquals("立即体验", ((TextView) skip).getText().toString());

        click(skip);
        assertTrue(guide.isFinishing());
        assertEquals(LoadActivity.class.getName(), started(guide).get(0).getComponent().getClassName());
        // the next start goes straight to the login form
        assertTrue(started(Robolectric.buildActivity(LoadActivity.class).setup().get()).isEmpty());
    }

    @Test
    public void aNewerVersionMustBeDownloadedAndIsCheckedBeforeItsInstall() throws Exception {
        // Marks the guide as seen so the loading screen stays up and runs the version check
        // instead of opening the guide.
        guideSeen();
        JsonObject release = new JsonObject();
        release.addProperty("number", "1.2.0");
        release.addProperty("url", "http://www.homeapi.example:8899/download?file=WisdomCloud-1.2.0.apk");
        // A forceUpgrade of 1 makes the update mandatory, which is why the negative button of the
        // dialog must be hidden.
        release.addProperty("forceUpgrade", 1);
        release.addProperty("file", "WisdomCloud-1.2.0.apk");
        release.addProperty("content", "WisdomCloud 1.2.0 package");
        backend.table("versions").add(release);

        LoadActivity activity = Robolectric.buildActivity(LoadActivity.class).setup().get();
        answered("/version");
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("检测到有新版本请更新！", message(update));
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answered("/download");
        // While the download runs a CommonProgressDialog is among the dialogs shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CommonProgressDialog));
        File apk = new File(activity.getExternalFilesDir(null), "WisdomCloud.apk");   // the app's own folder, not shared storage
        // The file written must hold exactly the bytes the backend served for this release.
        assertEquals("WisdomCloud 1.2.0 package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // not a package signed as this app: it is not installed, a new download is offered
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != update);
        assertEquals("下载失败是否重新下载", message((Dialog) ShadowDialog.getLatestDialog()));
        // A failed install check must leave the loading screen open so the user can retry.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOptionalUpdateCanBeCancelled() throws Exception {
        guideSeen();
        // Lowering the number of the seeded release makes it newer than the installed app while
        // leaving its other fields, which make it optional, as seeded.
        backend.table("versions").get(0).getAsJsonObject().addProperty("number", "1.0.1");
        Robolectric.buildActivity(LoadActivity.class).setup();
        answered("/version");
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal posted by the button run before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(update.isShowing());
        // Cancelling must not start the download at all, so no request to its path may appear in
        // the backend's log.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.equals("/download")));
    }

    /**
     * Reads the text of an AlertDialog through the platform's standard message view id.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
