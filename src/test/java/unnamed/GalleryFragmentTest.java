/*
 * Runs the gallery end to end under Robolectric. Each test starts MainActivity, taps a home card
 * and finds the GalleryFragment that opens. It then taps album and image cells, the strip of
 * picked images and the buttons, and checks counters, toasts, started intents and stored
 * preferences. setUp grants the permissions, loads the remote-config defaults, and installs
 * FakeMediaStore with three Camera images, the middle one turned 90 degrees, and one Download
 * image. The preferences file "wyp.photoeditor.collagemaker" carries the state that changes
 * routing: premium status, the premium collage size, and the moon and baby flags. Ads and screen
 * changes go through the main looper, so the helpers idle it after each step.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.activities.BabycollageActivity;
import wyp.photoeditor.collagemaker.activities.FrameActivity;
import wyp.photoeditor.collagemaker.activities.MainActivity;
import wyp.photoeditor.collagemaker.activities.MooncollageActivity;
import wyp.photoeditor.collagemaker.collagelib.CollageActivity;

@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    FakeMediaStore store;
    SharedPreferences prefs;
    MainActivity home;
    GalleryFragment gallery;
    /**
     * Ids of the three Camera images in add order; index 1 is the one stored at 90 degrees.
     */
    List<Long> camera = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so no permission request breaks into the flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Mode 0 is MODE_PRIVATE.
        prefs = app.getSharedPreferences("wyp.photoeditor.collagemaker", 0);
        store = FakeMediaStore.install(folder.getRoot());
        // The remote-config defaults, which the splash screen sets before home opens.
        RemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_details);
        for (int i = 0; i < 3; i++) {
            camera.add(store.add("Camera", 400, 300, i == 1 ? 90 : 0));
        }
        // A second album, so the album overview has two cells.
        store.add("Download", 300, 300, 0);
    }

    /** Starts the home screen and taps a card; the gallery opens after the card's interstitial. */
    void openFromCard(int card) {
        // setup takes the activity through create, start and resume.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(card).performClick();
        // Runs the card's queued steps, the interstitial included, so the gallery is attached
        // before it is looked up.
        idle();
        // Null when no gallery is showing, which later checks use to see that it closed.
        gallery = GalleryLauncher.find(home);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    GridView grid() {
        return gallery.getView().findViewById(R.id.gridView);
    }

    /** Taps grid cell position as a person would; the cell must be on screen. */
    void tapCell(int position) {
        GridView grid = grid();
        // Children are counted from the first visible cell, so the position must be shifted; a
        // cell off screen gives a null child.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        // Goes through the grid's item click listener, as a real tap does.
        grid.performItemClick(cell, position, grid.getAdapter().getItemId(position));
        idle();
    }

    LinearLayout strip() {
        return gallery.getView().findViewById(R.id.selected_image_linear);
    }

    String text(int id) {
        return ((TextView) gallery.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void picksFromAnAlbumGoToTheCollageScreen() {
        // A non-square size is stored first and read back only at the end, through FrameActivity's
        // borders.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putString("frame_size", "19*13").commit();
        openFromCard(R.id.layout_college);
        assertTrue(gallery.isOpen());
        // One cell per album: Camera and Download.
        assertEquals(2, grid().getAdapter().getCount());
        assertEquals("(max 20)", text(R.id.gallery_max));

        // Opens the Camera album.
        tapCell(0);
        assertEquals("Camera", text(R.id.textView_header));
        assertEquals(3, grid().getAdapter().getCount());
        tapCell(0);
        tapCell(1);
        // All three Camera images are picked once each.
        tapCell(2);
        assertEquals(3, strip().getChildCount());
        assertEquals("(3)", text(R.id.gallery_delete_all));
        TextView badge = grid().getChildAt(1).findViewById(R.id.textViewSelectedItemCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        ImageView thumbnail = strip().getChildAt(1).findViewById(R.id.imageView);
        // The second pick is the 400x300 image stored at 90 degrees; shown upright, it is 300
        // wide.
        assertEquals(300, thumbnail.getDrawable().getIntrinsicWidth());

        // Deleting the first pick leaves Camera images 1 and 2, which the ids, orientations and
        // paths below must all show in the same order.
        strip().getChildAt(0).findViewById(R.id.imageView_delete).performClick();
        assertEquals(2, strip().getChildCount());
        assertEquals("(2)", text(R.id.gallery_delete_all));

        gallery.getView().findViewById(R.id.gallery_next).performClick();
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(new long[]{camera.get(1), camera.get(2)}, next.getLongArrayExtra("photo_ids"));
        assertArrayEquals(new int[]{90, 0}, next.getIntArrayExtra("photo_orientations"));
        assertArrayEquals(new String[]{store.path(camera.get(1)), store.path(camera.get(2))},
                next.getStringArrayExtra("photo_paths"));
        // Next closes the gallery.
        assertNull(GalleryLauncher.find(home));

        // On through the collage screen: its Next saves the JPEG that the frame screen opens with.
        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class, next).setup().get();
        collage.findViewById(R.id.next).performClick();
        // Runs the interstitial's load and its callbacks, so the frame screen gets started.
        idle();
        Intent frame = shadowOf(collage).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), frame.getComponent().getClassName());
        assertTrue(new File(frame.getStringExtra("imagePath")).isFile());
        // Square borders, even after a baby collage stored its horizontal size.
        FrameActivity frameActivity = Robolectric.buildActivity(FrameActivity.class, frame).setup().get();
        assertEquals(FrameActivity.frameDrawables, frameActivity.borderAdapter.drawableIds);
        // Each album load closes its media store cursor.
        assertTrue(store.cursors.size() >= 2);
        for (Cursor cursor : store.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    /**
     * The paths handed on stay in step with the picks: a cleared selection drops its paths, a
     * return from the preview brings its paths back, and a moon pick that cannot be read is not taken.
     */
    @Test
    public void pathsStayInStepWithThePicks() throws Exception {
        openFromCard(R.id.layout_college);
        // Keeps the gallery open after Next, so the later steps go on in the same fragment.
        gallery.setKeepOpen(true);
        // Opens Camera; the ten taps below pick image 0 ten times.
        tapCell(0);
        for (int i = 0; i < 10; i++) {
            tapCell(0);
        }
        // The limit check clears a selection over its limit.
        gallery.setCheckLimit(true);
        tapCell(1);
        // Only the pick made after the limit check is left to hand on.
        gallery.getView().findViewById(R.id.gallery_next).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertArrayEquals(new String[]{store.path(camera.get(1))}, next.getStringArrayExtra("photo_paths"));
        // Clear-on-submit drops the picks so far, and the next pick goes on alone.
        gallery.setClearOnSubmit(true);
        tapCell(2);
        next = shadowOf(home).getNextStartedActivity();
        assertArrayEquals(new long[]{camera.get(2)}, next.getLongArrayExtra("photo_ids"));
        assertArrayEquals(new String[]{store.path(camera.get(2))}, next.getStringArrayExtra("photo_paths"));

        // Marks a return from the preview, so the gallery starts from the stored paths instead of
        // empty.
        prefs.edit().putString("from_preview", "yes").putStringSet("images_path", Set.of("previewed.jpg")).commit();
        openFromCard(R.id.layout_college);
        assertEquals(List.of("previewed.jpg"), gallery.stringList);

        // An album whose only file is deleted, so its image cannot be read.
        long broken = store.add("Broken", 100, 100, 0);
        assertTrue(new File(store.path(broken)).delete());
        // Moon routing with 36 picks, to reach the moon pick path.
        prefs.edit().putString("from_preview", "no").putInt("selectedpremiumcollage", 36).putString("moon_collage", "yes").commit();
        openFromCard(R.id.mainLayout);
        tapCell(2);
        tapCell(0);
        // The unreadable pick added nothing to the strip or to the ids.
        assertEquals(0, strip().getChildCount());
        assertTrue(gallery.selectedImageIds.isEmpty());
    }

    /** At most the maximum; Next wants more than the minimum, and for the premium sizes exactly the maximum. */
    @Test
    public void limits() {
        openFromCard(R.id.layout_college);
        gallery.setMaxSelection(2);
        // The label follows the new maximum at once.
        assertEquals("(max 2)", text(R.id.gallery_max));
        tapCell(0);
        // The first tap only opened the album, so Next with no picks yet is refused.
        gallery.getView().findViewById(R.id.gallery_next).performClick();
        assertEquals("Pick at least 1 photos", ShadowToast.getTextOfLatestToast());
        tapCell(0);
        tapCell(0);
        // Image 0 is picked twice, and the third pick goes over the maximum of 2, so it is refused
        // with a toast; image 0's badge reads 2.
        tapCell(1);
        assertEquals(2, strip().getChildCount());
        assertEquals("You can pick no more than 2 photos", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) grid().getChildAt(0).findViewById(R.id.textViewSelectedItemCount)).getText().toString());

        gallery.setMaxSelection(7);
        // With a maximum of 7 and two picks, Next asks for exactly 7 and starts nothing.
        gallery.getView().findViewById(R.id.gallery_next).performClick();
        assertEquals("Pick 7 photos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The photo-editor card submits the first pick at once; the scrapbook card allows 9. */
    @Test
    public void cardFlags() {
        // The scrapbook card raises the maximum to 9.
        openFromCard(R.id.layout_scrapbook);
        assertEquals("(max 9)", text(R.id.gallery_max));
        openFromCard(R.id.layout_single_editor);
        tapCell(0);
        // On the photo-editor card, the first pick, image 2, is submitted at once.
        tapCell(2);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertArrayEquals(new long[]{camera.get(2)}, next.getLongArrayExtra("photo_ids"));
    }

    /**
     * Moon and baby premium collages get the picked paths; moon also keeps each pick in "moon_images".
     * Closing the gallery ends the moon routing.
     */
    @Test
    public void moonAndBabyRouting() {
        prefs.edit().putInt("selectedpremiumcollage", 36).putString("moon_collage", "yes").commit();
        // The mainLayout card with the moon flag set opens the gallery for the 36-photo moon
        // collage.
        openFromCard(R.id.mainLayout);
        tapCell(0);
        for (int i = 0; i < 36; i++) {
            // Cycles through images 0, 1 and 2 for 36 picks.
            tapCell(i % 3);
        }
        // Deleting the first pick, image 0, also removes it from "moon_images", which leaves 35.
        strip().getChildAt(0).findViewById(R.id.imageView_delete).performClick();
        assertEquals(35, new Gson().fromJson(prefs.getString("moon_images", ""), List.class).size());
        tapCell(1);
        gallery.getView().findViewById(R.id.gallery_next).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MooncollageActivity.class.getName(), next.getComponent().getClassName());
        List<?> paths = (List<?>) next.getSerializableExtra("selectedimgArr");
        assertEquals(36, paths.size());
        // With image 0 deleted, the first path is image 1, the second pick made.
        assertEquals(store.path(camera.get(1)), paths.get(0));
        assertEquals(36, new Gson().fromJson(prefs.getString("moon_images", ""), List.class).size());
        // Next resets the moon flag.
        assertEquals("no", prefs.getString("moon_collage", ""));

        prefs.edit().putInt("selectedpremiumcollage", 13).putString("baby_collage", "yes").commit();
        openFromCard(R.id.mainLayout);
        tapCell(0);
        for (int i = 0; i < 13; i++) {
            tapCell(0);
        }
        gallery.getView().findViewById(R.id.gallery_next).performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(BabycollageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(13, ((List<?>) next.getSerializableExtra("selectedimgArr")).size());
        // Baby routing resets its own flag the same way.
        assertEquals("no", prefs.getString("baby_collage", ""));

        // Backing out of the moon gallery clears its flag: the Collage card's picks reach the collage screen.
        prefs.edit().putInt("selectedpremiumcollage", 36).putString("moon_collage", "yes").commit();
        openFromCard(R.id.mainLayout);
        assertEquals("(max 36)", text(R.id.gallery_max));
        // The back button in the gallery's header.
        gallery.getView().findViewById(R.id.imageBack).performClick();
        idle();
        assertNull(GalleryLauncher.find(home));
        openFromCard(R.id.layout_college);
        tapCell(0);
        tapCell(0);
        tapCell(1);
        gallery.getView().findViewById(R.id.gallery_next).performClick();
        assertEquals(CollageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A free user sees the banner, and the interstitial before each back step: album, then overview, then closed. */
    @Test
    public void adsAndBackForFreeUser() {
        openFromCard(R.id.layout_college);
        // Free users get a BannerView inside the ad container.
        assertTrue(((ViewGroup) gallery.getView().findViewById(R.id.g_adView)).getChildAt(0) instanceof BannerView);
        // Opens the second album, Download.
        tapCell(1);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Back from an album first shows a progress dialog for the interstitial; idling finishes
        // it and returns to the overview.
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        idle();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("Select an album", text(R.id.textView_header));
        assertEquals(2, grid().getAdapter().getCount());
        assertTrue(gallery.isOpen());

        // A premium size set now is reset to 0 when the gallery closes, and "ratio" becomes "no".
        prefs.edit().putInt("selectedpremiumcollage", 4).commit();
        gallery.getView().findViewById(R.id.imageBack).performClick();
        idle();
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size());
        assertNull(GalleryLauncher.find(home));
        assertEquals(0, prefs.getInt("selectedpremiumcollage", -1));
        assertEquals("no", prefs.getString("ratio", ""));
    }

    @Test
    public void backForPremiumUser() {
        prefs.edit().putString("premiumstatus", "success").commit();
        openFromCard(R.id.layout_college);
        // Premium users get no banner.
        assertEquals(0, ((ViewGroup) gallery.getView().findViewById(R.id.g_adView)).getChildCount());
        tapCell(0);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Each back step works without a dialog: album, then overview, then closed.
        home.onBackPressed();
        assertEquals("Select an album", text(R.id.textView_header));
        home.onBackPressed();
        idle();
        assertNull(GalleryLauncher.find(home));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** The bin shows "Remove all"; deleting one pick after it keeps ids and paths together. */
    @Test
    public void removeAll() {
        openFromCard(R.id.layout_college);
        tapCell(0);
        tapCell(0);
        tapCell(1);
        // The bin switches the header into remove mode: "Remove all" shows and the maximum label
        // hides.
        gallery.getView().findViewById(R.id.delimg).performClick();
        assertEquals(View.VISIBLE, gallery.getView().findViewById(R.id.gallery_remove_all).getVisibility());
        assertEquals(View.INVISIBLE, gallery.getView().findViewById(R.id.gallery_max).getVisibility());
        gallery.getView().findViewById(R.id.gallery_remove_all).performClick();
        assertEquals(0, strip().getChildCount());
        assertEquals("(0)", text(R.id.gallery_delete_all));
        assertEquals(View.VISIBLE, gallery.getView().findViewById(R.id.gallery_max).getVisibility());
        // "Remove all" also hides the badge on the grid cell.
        assertEquals(View.INVISIBLE, grid().getChildAt(0).findViewById(R.id.textViewSelectedItemCount).getVisibility());

        tapCell(0);
        tapCell(1);
        tapCell(2);
        gallery.getView().findViewById(R.id.delimg).performClick();
        // Deleting pick 0 in remove mode still keeps Camera images 1 and 2 with their matching
        // paths.
        strip().getChildAt(0).findViewById(R.id.imageView_delete).performClick();
        gallery.getView().findViewById(R.id.gallery_next).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertArrayEquals(new long[]{camera.get(1), camera.get(2)}, next.getLongArrayExtra("photo_ids"));
        assertArrayEquals(new String[]{store.path(camera.get(1)), store.path(camera.get(2))},
                next.getStringArrayExtra("photo_paths"));
    }

    /** Deleting a pick clears the badge of its cell also when the grid is scrolled. */
    @Test
    public void badgeOfScrolledCell() throws Exception {
        for (int i = 0; i < 30; i++) {
            // Thirty more images in one album, enough to make the grid scroll.
            store.add("Screens", 100, 100, 0);
        }
        openFromCard(R.id.layout_college);
        // Opens the third album, Screens, with its 30 cells.
        tapCell(2);
        // Scrolls towards the end; idling lays out the newly shown cells.
        grid().setSelection(27);
        idle();
        assertTrue(grid().getFirstVisiblePosition() > 0);
        // Picks position 28, which was off the first screen.
        tapCell(28);
        View badge = grid().getChildAt(28 - grid().getFirstVisiblePosition()).findViewById(R.id.textViewSelectedItemCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        strip().getChildAt(0).findViewById(R.id.imageView_delete).performClick();
        // Cell 28 is not child 28 once scrolled, so this checks that the delete cleared the right
        // view.
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
