/*
 * Drives MooncollageActivity under Robolectric with native graphics, so the slot bitmaps hold real
 * pixels that the colour checks can read. Each test first writes three solid-colour JPEGs, stores
 * their Base64 bytes as a JSON list under "moon_images" and passes their paths in the intent. The
 * slots and that stored list are then checked together after taps, picks, swaps and saves. The
 * main looper is paused, so delayed loading and ad callbacks run only when a test idles it, and
 * several tests depend on when that idling happens relative to their taps.
 */
package wyp.photoeditor.collagemaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.RemoteConfig;
import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.TestImages;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MooncollageActivityTest {
    /**
     * One colour per picked image, in slot order: slot1 red, slot2 green, slot3 blue. The length
     * also fixes how many images are made and stored.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private Application app;
    /**
     * The app's own preferences file, where the screen keeps "moon_images", "previous" and
     * "premiumstatus"; the tests both seed it and read it back.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        // Splash sets the remote defaults; the ad ids come from them.
        RemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_details);
        // The frame size a baby collage leaves behind.
        app.getSharedPreferences("MyPref", 0).edit().putString("frame_size", "19*13").apply();
    }

    /** Opens the screen as the gallery does: the picked paths, and their JPEGs in "moon_images". */
    private MooncollageActivity open() throws Exception {
        // The activity is fully set up before the clock moves, so nothing the screen posts with a
        // delay has run yet.
        MooncollageActivity activity = start();
        // Advancing one second of looper time runs the delayed loading, which fills the slots from
        // the picked images.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** As open, but before the screen's delayed loading has run. */
    private MooncollageActivity start() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        List<String> encoded = new ArrayList<>();
        // For each colour a JPEG is written to the cache directory and its raw file bytes are
        // Base64-encoded, so entry i of the stored list belongs to slot i+1.
        for (int i = 0; i < COLORS.length; i++) {
            String path = TestImages.jpeg(app.getCacheDir(), "moon" + i + ".jpg", COLORS[i]);
            paths.add(path);
            encoded.add(Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.DEFAULT));
        }
        // The list is stored before the activity is built, so the screen finds it when it starts.
        // apply() updates the in-memory preferences at once, so that later read sees it.
        prefs.edit().putString("moon_images", new Gson().toJson(encoded)).apply();
        Intent intent = new Intent(app, MooncollageActivity.class).putExtra("selectedimgArr", paths);
        // setup() runs create, start, resume and visibility, but it leaves delayed main-looper
        // tasks waiting.
        return Robolectric.buildActivity(MooncollageActivity.class, intent).setup().get();
    }

    /** A picker answer whose DATA column holds no path, as recent platforms give; the file reads. */
    public static class NoPathImages extends TestImages {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever projection is asked for, the answer is one row with a single DATA column
            // holding null, so no file path can be taken from the cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{null});
            return cursor;
        }
    }

    static Uri pickedWithoutPath(String path) {
        // Registers the provider under its own authority. The returned content URI carries the
        // file path only as its URI path, never in the cursor.
        Robolectric.setupContentProvider(NoPathImages.class, "test.nopath");
        return new Uri.Builder().scheme("content").authority("test.nopath").path(path).build();
    }

    private static int centre(ImageView view) {
        // Assumes the view holds a BitmapDrawable. An empty slot or another drawable type fails
        // here instead of giving a colour.
        android.graphics.Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Reads the middle pixel, e.g. (50, 40) in a 100×80 bitmap, well away from the edges.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean near(int color, int expected) {
        // Each channel may differ by less than 40, because the images pass through lossy JPEG
        // encoding. Red read back as (250, 8, 3) still counts as red, while pure green checked
        // against red fails on two channels.
        return Math.abs(Color.red(color) - Color.red(expected)) < 40 && Math.abs(Color.green(color) - Color.green(expected)) < 40
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 40;
    }

    private static Intent framedFrom(MooncollageActivity activity) {
        // Takes the next started intent off Robolectric's queue, so a second call for the same
        // start returns null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("moon", next.getStringExtra("from_collage"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // A bounds-only decode reads just the header, which is enough to get the MIME type without
        // allocating the bitmap.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(next.getStringExtra("imagePath"), bounds);
        // The saved file must really be a JPEG, not just a path with a .jpg name.
        assertEquals("image/jpeg", bounds.outMimeType);
        return next;
    }

    @Test
    public void fillsSlotsPanelBackReplaceThenRewardSavesToFrame() throws Exception {
        MooncollageActivity activity = open();
        // After open's idle, the first and third slots show their own images' colours.
        assertTrue(near(centre(activity.slot1), Color.RED));
        assertTrue(near(centre(activity.slot3), Color.BLUE));
        // Only three images were given, so the fourth slot stays empty.
        assertNull(activity.slot4.getDrawable());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        View panel = activity.findViewById(R.id.scrollview);
        activity.slot2.performClick();
        // Tapping a filled slot selects it and shows the edit panel.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(activity.slot2.isSelected());
        // While the panel is showing, back only hides it; the screen itself must not finish.
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());

        // Replace: the picker's image goes into the slot and its place in "moon_images".
        String stored = prefs.getString("moon_images", null);
        // Kept to compare by identity, since the decoded replacement gives no colour to check.
        Drawable shown = activity.slot2.getDrawable();
        activity.slot2.performClick();
        activity.findViewById(R.id.button_collage_context_replace).performClick();
        // Replace starts a pick for result; receiveResult below hands the answer back to the
        // activity under that same request.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        String picked = TestImages.jpeg(app.getCacheDir(), "picked.jpg", Color.YELLOW);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(TestImages.picked(picked)));
        // (Robolectric's media-store decode gives a blank bitmap, so only the change is seen.)
        assertNotSame(shown, activity.slot2.getDrawable());
        List<String> before = new Gson().fromJson(stored, new TypeToken<List<String>>() {}.getType());
        List<String> after = new Gson().fromJson(prefs.getString("moon_images", null), new TypeToken<List<String>>() {}.getType());
        // Only the second entry, the one for slot2, is rewritten while the first is untouched, so
        // the replaced index is the selected slot's.
        assertNotEquals(before.get(1), after.get(1));
        assertEquals(before.get(0), after.get(0));

        // A free user online is offered the rewarded ad; the reward saves and opens the frame.
        activity.findViewById(R.id.select_frame).performClick();
        // Clicks the cancel_app button of the dialog that the frame button showed. The idle below
        // runs the ad and reward callbacks that follow on the looper.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancel_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The moon collage is square: the frame screen offers the five square borders.
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, framedFrom(activity)).setup().get();
        assertEquals(FrameActivity.frameDrawables, frame.borderAdapter.drawableIds);
        // Once the frame screen has been started, the moon screen is finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void earlyTapAndAPickWithoutAFilePathKeepTheScreen() throws Exception {
        // "previous" from an earlier run, and a tap before the delayed loading has run.
        prefs.edit().putInt("previous", 5).apply();
        // Uses start, not open: the delayed loading has not run when slot2 is tapped.
        MooncollageActivity activity = start();
        activity.slot2.performClick();
        assertTrue(activity.slot2.isSelected());
        // 37 is only a default that differs from both 5 and 1, so this check proves the tap wrote
        // 1 over the earlier 5 and the key is not just absent.
        assertEquals(1, prefs.getInt("previous", 37));

        // The picked image has no file path; it is read through its URI all the same.
        String stored = prefs.getString("moon_images", null);
        // slot2 is still selected from the early tap, so replace acts on it without another tap.
        activity.findViewById(R.id.button_collage_context_replace).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        String picked = TestImages.jpeg(app.getCacheDir(), "nopath.jpg", Color.YELLOW);
        // The provider answers the query with a null path, so a drawable here shows the image was
        // read through the URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pickedWithoutPath(picked)));
        assertNotNull(activity.slot2.getDrawable());
        // Compares the whole stored JSON, so a change in any entry passes.
        assertNotEquals(stored, prefs.getString("moon_images", null));

        // The delayed loading now runs after the replacement; it must still fill slot1 and must
        // not close the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(near(centre(activity.slot1), Color.RED));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCollageThatCannotBeWrittenStaysAndSaysSo() throws Exception {
        // A premium user gets no ad offer, so the frame button goes straight to saving.
        prefs.edit().putString("premiumstatus", "success").apply();
        MooncollageActivity activity = open();
        // A file where the app's folder belongs: no JPEG can be created in it.
        assertTrue(new File(app.getExternalFilesDir(null), app.getString(R.string.app_name)).createNewFile());
        activity.findViewById(R.id.select_frame).performClick();
        // No frame screen is started, and the screen stays open with the failure shown as a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swapExchangesTwoSlotsAndTheirStoredImages() throws Exception {
        MooncollageActivity activity = open();
        List<String> before = new Gson().fromJson(prefs.getString("moon_images", null), new TypeToken<List<String>>() {}.getType());
        activity.slot1.performClick();
        // With slot1 selected, the swap button enters swap mode and shows the swap prompt; the
        // next slot tapped becomes the other side.
        activity.findViewById(R.id.button_swap).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.select_image_swap).getVisibility());
        // Tapping slot3 completes the swap at once, so the checks that follow need no idle.
        activity.slot3.performClick();

        assertTrue(near(centre(activity.slot1), Color.BLUE));
        assertTrue(near(centre(activity.slot3), Color.RED));
        List<String> after = new Gson().fromJson(prefs.getString("moon_images", null), new TypeToken<List<String>>() {}.getType());
        // Entries 0 and 2 trade places in "moon_images" along with the pictures.
        assertEquals(before.get(2), after.get(0));
        assertEquals(before.get(0), after.get(2));
        assertEquals(View.GONE, activity.findViewById(R.id.scrollview).getVisibility());
        // Swap mode ends and the panel is hidden, so a later slot tap selects again instead of
        // swapping.
        assertFalse(activity.swapbool);
    }

    @Test
    public void rewardGatePremiumSavesAtOnceOfflineFreeIsTold() throws Exception {
        prefs.edit().putString("premiumstatus", "success").apply();
        MooncollageActivity premium = open();
        premium.findViewById(R.id.select_frame).performClick();
        // For a premium user no dialog appears at all, and the frame screen is started straight
        // away with a JPEG.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        framedFrom(premium);

        prefs.edit().putString("premiumstatus", "free").apply();
        // With no active network, the screen opened next sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A second screen is opened under free, offline conditions; open writes the images and the
        // stored list again.
        MooncollageActivity offline = open();
        offline.findViewById(R.id.select_frame).performClick();
        // Offline, no ad offer appears: the user is told there is no internet and nothing is
        // started.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(app.getString(R.string.strnointernet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }
}
