/*
 * Launches the app's launcher activity under Robolectric with status stored as "1" and lets it run
 * for three seconds so the home tab can load. It then measures, lays out and draws the decor view
 * into a bitmap at display size and writes it as a PNG. The qualifiers fix the display size, and
 * native graphics mode makes the drawing produce real pixels.
 */
package com.galritor.guofusupplier;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;

import com.galritor.guofusupplier.view.ui.MainActivity;
import com.jalravex.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): the host's part. Starts the server stand-in, launches App and the
 * launcher activity under Robolectric, lets the home tab load and writes target/screenshots/MainActivity.png.
 * Named so that the test run leaves it out; run it with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before the activity is built, so the value is already in place when setup runs.
        SpUtils.putString(app, "status", "1");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // This waits a fixed time rather than for a condition, calling idle() about every 20 ms so
        // that work posted meanwhile runs before the screenshot.
        long until = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < until) {
            idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        // At xhdpi (density 2) the 360x640 dp qualifiers give 720x1280 pixels. Measuring EXACTLY
        // at that size and laying out is needed because the decor view gets no pass from a real
        // window.
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/MainActivity.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // A non-empty file shows that the PNG was written; the image content itself is not
        // checked.
        assertTrue(out.length() > 0);
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
