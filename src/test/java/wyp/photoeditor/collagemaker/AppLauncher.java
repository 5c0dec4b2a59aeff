/*
 * Output is a PNG of the screen the splash moves to, plus two console lines naming that screen and
 * the file. A splash that starts nothing within about 20 seconds fails the run.
 */
package wyp.photoeditor.collagemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not part of the test suite (surefire leaves it out unless named):
 * Robolectric creates MyApplication and the launcher SplashActivity from the manifest, the main
 * looper runs until the splash has moved on, then the screen it moved to is shown and drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // The splash counts up on a worker thread in real seconds.
        for (int i = 0; i < 200 && next == null; i++) {
            // 200 tries of 100 ms gives about 20 seconds. Sleeping lets the worker thread run in
            // real time, and idle() then runs what it posted to the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // This stays null until the splash calls startActivity, which ends the loop.
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("The splash did not move on");
        }
        // The class comes from the intent's component name, so the run follows whichever screen
        // the splash chooses.
        Class<? extends Activity> shown = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent hands the new activity the same extras the splash set.
        Activity activity = Robolectric.buildActivity(shown, next).setup().get();
        // Runs work posted during creation, so layout is done before the window's size is read.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // Native graphics mode makes draw produce real pixels, so the PNG shows the rendered
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path comes from the screen.png system property, else target/screen.png relative to
        // the working directory; the absolute path is printed.
        File png = new File(System.getProperty("screen.png", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + shown.getSimpleName());
        System.out.println("Screenshot: " + png);
    }
}
