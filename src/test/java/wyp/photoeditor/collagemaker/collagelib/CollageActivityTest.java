/*
 * Checks CollageActivity reached from two entries: a camera result in MainActivity, and a gallery
 * pick through GalleryLauncher's selection listener. In each case the started intent is caught and
 * the screen is built from it with open. The photos are blank JPEGs of chosen sizes, so only
 * dimensions, cell counts and cell placement are compared, never pixels. The last two tests press
 * next and expect a saved JPEG under the app's external folder and a FrameActivity start, after an
 * interstitial for a free user or at once for a premium one.
 */
package wyp.photoeditor.collagemaker.collagelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import unnamed.GalleryFragment;
import unnamed.GalleryLauncher;
import unnamed.RemoteConfig;
import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.activities.FrameActivity;
import wyp.photoeditor.collagemaker.activities.MainActivity;

/** The collage screen from its two ways in, and its save on to the frame screen. */
@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {

    static String jpeg(int w, int h) throws Exception {
        // Each call makes a fresh temp file in the cache directory, so photos never overwrite each
        // other.
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB_8888 bitmap of the requested size, compressed at quality 90; the size
            // is all the tests rely on.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    static CollageActivity open(Intent intent) {
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        // Idling runs what the screen posted while starting, so its cells are in place before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cameraPhotoFillsTheOneCellWithinTheScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A 2000×1500 photo is larger than Robolectric's default screen on both sides, so the
        // check below shows it was scaled down.
        main.picUri = Uri.fromFile(new File(jpeg(2000, 1500)));
        // Null data: the result is read from picUri, set just above, not from a result intent.
        main.onActivityResult(main.REQUEST_CAMERA, Activity.RESULT_OK, null);

        CollageActivity collage = open(shadowOf(main).getNextStartedActivity());
        DisplayMetrics screen = collage.getResources().getDisplayMetrics();
        assertEquals(1, collage.photos.length);
        // The single photo fits the screen in both dimensions, and its one cell spans the full
        // screen width.
        assertTrue(collage.photos[0].getWidth() <= screen.widthPixels && collage.photos[0].getHeight() <= screen.heightPixels);
        assertEquals(1, collage.collageLayout.getChildCount());
        assertEquals(screen.widthPixels, collage.collageLayout.getChildAt(0).getWidth());
    }

    @Test
    public void galleryPicksFillTheCellsOfTheChosenVariant() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GalleryFragment gallery = new GalleryFragment();
        // Seventeen copies of one 40×30 path. This count, the 17 ids and orientations, and the 17
        // cells checked below must all agree.
        gallery.stringList.addAll(Collections.nCopies(17, jpeg(40, 30)));
        int[] orientations = new int[17];
        // Only the first photo is marked as rotated by 90 degrees; the rest stay at 0.
        orientations[0] = 90;
        // All ids are zero and the three flags false; the listener starts the collage screen from
        // the home activity.
        new GalleryLauncher.CollageSelectionListener(home, gallery).onImagesSelected(new long[17], orientations, false, false, false);

        CollageActivity collage = open(shadowOf(home).getNextStartedActivity());
        // The first photo is turned upright.
        assertEquals(30, collage.photos[0].getWidth());
        assertEquals(40, collage.photos[0].getHeight());
        RecyclerView icons = collage.findViewById(R.id.layout_list);
        // Seven layout variants are offered for seventeen photos.
        assertEquals(7, icons.getAdapter().getItemCount());

        // Choosing the third icon switches to variant 2, which the margin checks below read from.
        icons.getChildAt(2).performClick();
        FrameLayout cells = collage.collageLayout;
        assertEquals(17, cells.getChildCount());
        // The last cell's bounds in variant 2. The view's margins must equal them rounded, e.g. a
        // left of 12.5 gives 13.
        RectF expected = collage.layouts.polygonGroups.get(2).getBounds(16);
        FrameLayout.LayoutParams last = (FrameLayout.LayoutParams) cells.getChildAt(16).getLayoutParams();
        assertEquals(Math.round(expected.left), last.leftMargin);
        assertEquals(Math.round(expected.top), last.topMargin);
    }

    static Intent cameraIntent() throws Exception {
        // Enters with one 40×30 photo passed by path under "selected_image_path".
        return new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putExtra("selected_image_path", jpeg(40, 30));
    }

    static void assertOpensFrameWithTheSavedJpeg(CollageActivity collage) {
        Intent next = shadowOf(collage).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());
        // "yes" marks this collage route, where the moon screen passes "moon" instead.
        assertEquals("yes", next.getStringExtra("from_collage"));
        String path = next.getStringExtra("imagePath");
        // The JPEG is written under the app-name folder in external files and is not empty.
        assertTrue(path.startsWith(collage.getExternalFilesDir(null) + "/" + collage.getString(R.string.app_name) + "/"));
        assertTrue(new File(path).length() > 0);
        assertTrue(collage.isFinishing());
    }

    @Test
    public void nextShowsTheInterstitialToFreeUsersThenOpensTheFrameScreen() throws Exception {
        // Remote defaults are loaded first, because the interstitial's settings come from them.
        RemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_details);
        CollageActivity collage = open(cameraIntent());
        collage.findViewById(R.id.next).performClick();
        // For a free user nothing starts on the click itself; the ad runs on the looper first.
        assertNull(shadowOf(collage).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        // The idle also sent an analytics event, seen in the log as a message starting "Collage
        // {".
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("Collage {")));
        // The ad reference is cleared once the ad is dismissed, and then the frame screen opens.
        assertNull(collage.mInterstitialAd);
        assertOpensFrameWithTheSavedJpeg(collage);
    }

    @Test
    public void nextOpensTheFrameScreenAtOnceForPremiumUsers() throws Exception {
        // commit() writes synchronously before the screen is built, so the premium status is
        // already there when the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).edit()
                .putString("premiumstatus", "success").commit();
        CollageActivity collage = open(cameraIntent());
        collage.findViewById(R.id.next).performClick();
        // For a premium user the frame screen is started during the click itself, with no idle.
        assertOpensFrameWithTheSavedJpeg(collage);
    }
}
