package com.zalvafen.wisdomcloud;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvafen.wisdomcloud.activity.LoadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as its launcher does, against the stand-in backend, and prints what the first screen
 * shows (README: `mvn -B test -Dtest=AppStartTest`), with a screenshot in target/launcher.png drawn by
 * Robolectric's native graphics (android-all's own runtime library, for Linux on x86_64 and on Arm).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void theLauncherShowsTheLoginFormOnceTheGuideWasSeen() throws Exception {
        System.out.println("stand-in backend on 127.0.0.1:" + backend.port());
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("isFrist", true).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoadActivity.class.getName(), launch.getComponent().getClassName());

        LoadActivity screen = Robolectric.buildActivity(LoadActivity.class, launch).setup().get();
        answered("/version");
        View root = screen.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        System.out.println("LoadActivity shows:");
        for (String line : shown) System.out.println("  " + line);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/launcher.png");
        assertTrue(shown.toString(), shown.contains("EditText [帐号]") && shown.contains("EditText [密码]")
                && shown.contains("CheckBox 记住密码") && shown.contains("Button 登录"));
    }

    /** The visible texts of the view tree, each with its view's type; an empty field shows its hint in brackets. */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) out.add(view.getClass().getSimpleName().replace("AppCompat", "") + " " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
