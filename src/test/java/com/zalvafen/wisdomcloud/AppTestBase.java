package com.zalvafen.wisdomcloud;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.activity.LoadActivity;
import com.zalvafen.wisdomcloud.application.MyApplication;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.backend.Backend;
import standin.backend.Request;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in backend once, points the app's HTTP clients at it and gives every test fresh seed data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) backend = Backend.start(0);
        backend.useAsProxy();
        backend.reset();
        // ButterKnife's click debounce is a static re-armed by a posted runnable; a click an earlier
        // test left pending would swallow this test's first click.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The app's statics outlive a test too: start each test logged out, as a fresh process is.
        MyApplication.deviceId = "";
        MyApplication.loginType = "";
        MyApplication.provinceCode = "";
        MyApplication.cityCode = "";
    }

    /** Runs the main looper until the condition holds; the model answers on OkHttp threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            Thread.sleep(10);
        }
    }

    /** A login typed on the launcher (its guide seen before, the terms ticked); returns the intent of the screen the login opens. */
    protected static Intent typedLogin(String account, String password) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("isFrist", true).commit();
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        ((EditText) load.findViewById(R.id.et_username)).setText(account);
        ((EditText) load.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) load.findViewById(R.id.cb_service)).setChecked(true);
        click(load.findViewById(R.id.bt_load));
        waitFor(load::isFinishing);
        Intent opened = null;
        for (Intent next; (next = shadowOf(load).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) opened = next;
        }
        return opened;
    }

    /** Points the app at a port where nothing listens, so every request fails as with no network; the next test's setup undoes it. */
    protected static void networkDown() {
        System.setProperty("http.proxyPort", "1");
    }

    /** Waits for a toast that tells of the failed connection. */
    protected static void waitForConnectionFailureToast() throws Exception {
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("127.0.0.1:1"));
    }

    /** A tap, then the main looper runs (ButterKnife re-arms its click debounce there). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of one view in each row the list has laid out. */
    protected static List<String> rows(RecyclerView list, int textId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rows(list, textId, 480, 2000);
    }

    /** The texts of one view in each row the list lays out at that size. */
    protected static List<String> rows(RecyclerView list, int textId, int width, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(text(list.getChildAt(i), textId));
        return texts;
    }

    /** The requests the stand-in got for that path, oldest first. */
    protected static List<Request> requestsTo(String path) {
        List<Request> found = new ArrayList<>();
        for (Request r : backend.requests()) if (r.path.equals(path)) found.add(r);
        return found;
    }

    /** The newest request the stand-in got for that path (pictures and reports may come after it). */
    protected static Request lastRequestTo(String path) {
        List<Request> found = requestsTo(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** Waits until the stand-in has answered a request to the path, lets its callback run, and returns it. */
    protected static Request answered(String path) throws Exception {
        Request[] found = new Request[1];
        waitFor(() -> {
            for (Request r : backend.requests()) if (r.path.equals(path)) found[0] = r;
            return found[0] != null;
        });
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return found[0];
    }
}
