/*
 * Drives the home screen's cards, menu and back handling under Robolectric. Each card first
 * requests permissions under its own request code; tests answer through onRequestPermissionsResult
 * or grant permissions on the shadow application beforehand, then check what starts: the gallery
 * fragment found through GalleryLauncher, the camera, the premium collage list, the mirror screen
 * or a browser tab. setUp loads remote config defaults and empties FileProvider's static root
 * cache before each test, and the helpers idle the main looper after clicks so posted fragment
 * transactions and starts have run before the asserts.
 */
package wyp.photoeditor.collagemaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.List;

import unnamed.GalleryFragment;
import unnamed.GalleryLauncher;
import unnamed.RemoteConfig;
import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.collagelib.CollageActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Results arrays of length three in the tests line up with these three permissions.
     */
    private static final String[] ALL = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The splash loads these defaults in a real start.
        RemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_details);
        // FileProvider keeps each authority's roots for the life of the process, but every test
        // here has its own files directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private MainActivity home() {
        // setup() takes the home screen through create, start, resume and visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void offline() {
        // A null active network makes the app see no connection at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static boolean galleryOpen(MainActivity activity) {
        // The null check covers the case where no gallery fragment exists; isAdded also rules out
        // one that has been removed.
        GalleryFragment gallery = GalleryLauncher.find(activity);
        return gallery != null && gallery.isAdded();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets posted fragment transactions and any continuation that waits
        // on an ad run before the asserts.
        idle();
    }

    @Test
    public void collageCardAsksForPermissionsThenOpensTheGalleryThroughTheInterstitial() {
        MainActivity activity = home();
        click(activity, R.id.layout_college);
        // Without grants the collage card only asks, under code 11, and opens nothing yet.
        assertEquals(11, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(galleryOpen(activity));
        // A denied answer stops there.
        activity.onRequestPermissionsResult(11, ALL, new int[]{-1, -1, -1});
        assertFalse(galleryOpen(activity));
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());

        // With real grants the same click skips the request and opens the gallery with the default
        // maximum selection.
        shadowOf(app).grantPermissions(ALL);
        click(activity, R.id.layout_college);
        assertTrue(galleryOpen(activity));
        assertEquals(GalleryFragment.defaultMax, GalleryLauncher.find(activity).getMaxSelection());
    }

    /** What a grant resumes, by request code. */
    @Test
    public void eachPermissionGrantResumesItsOwnAction() {
        MainActivity activity = home();
        shadowOf(app).grantPermissions(ALL);
        // new int[3] is all zeros, PERMISSION_GRANTED, so each call is a full grant: 22 opens the
        // gallery with pendingClear set, 33 sets checkLimit, 44 starts an image capture and 55
        // starts PremiumcollageActivity.
        activity.onRequestPermissionsResult(22, ALL, new int[3]);
        idle();
        assertTrue(galleryOpen(activity));
        assertTrue(GalleryLauncher.find(activity).pendingClear);

        activity.onRequestPermissionsResult(33, ALL, new int[3]);
        idle();
        assertTrue(GalleryLauncher.find(activity).checkLimit);

        activity.onRequestPermissionsResult(44, ALL, new int[3]);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        activity.onRequestPermissionsResult(55, ALL, new int[3]);
        assertEquals(PremiumcollageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineCardsSkipTheInterstitial() {
        shadowOf(app).grantPermissions(ALL);
        offline();
        MainActivity activity = home();
        // executePendingTransactions runs only the fragment work already committed, without
        // draining other tasks on the looper.
        activity.findViewById(R.id.layout_scrapbook).performClick();
        // No ad to wait for: the gallery is there at once.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(galleryOpen(activity));
        // The games need a connection.
        click(activity, R.id.layout_game1);
        assertEquals(activity.getString(R.string.strnointernet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraCardCapturesIntoAFileThenOpensTheCollage() throws Exception {
        shadowOf(app).grantPermissions(ALL);
        MainActivity activity = home();
        click(activity, R.id.layout_camera);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Android 7 and later refuse a file URI handed to another app; the camera app writes
        // through the app's FileProvider.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // Writing three bytes through the resolver plays the camera app's part and gives the
        // capture file a known length to check at the end.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});
        }

        // Request code 100 is the capture; a cancelled result only toasts and starts nothing.
        activity.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals("No Image Captured", ShadowToast.getTextOfLatestToast());
        // The OK result needs no data intent because the file location was fixed when the capture
        // was requested; the collage receives that file's path, three bytes long.
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        Intent collage = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), collage.getComponent().getClassName());
        assertEquals(3, new File(collage.getStringExtra("selected_image_path")).length());
    }

    /** An interrupted request answers with empty arrays; storage alone does not open the camera. */
    @Test
    public void cameraOpensOnlyOnceTheCameraIsGranted() {
        MainActivity activity = home();
        click(activity, R.id.layout_camera);
        // The requested names are kept so the later answer follows the request's own order.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity).clearNextStartedActivities();
        // Empty arrays, as an interrupted request delivers, start nothing.
        activity.onRequestPermissionsResult(44, new String[0], new int[0]);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two granted answers and one denied, with only the storage permissions granted on the
        // shadow, still start no capture and show the denial toast.
        activity.onRequestPermissionsResult(44, asked, new int[]{0, 0, -1});
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumCollageCardLeadsBackToAGalleryWithThatMaximum() {
        shadowOf(app).grantPermissions(ALL);
        MainActivity activity = home();
        click(activity, R.id.layout_premium_college);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumcollageActivity.class.getName(), next.getComponent().getClassName());

        PremiumcollageActivity premium = Robolectric.buildActivity(PremiumcollageActivity.class, next).setup().get();
        GridView grid = premium.findViewById(R.id.idGVpremiumcollages);
        // The grid is measured and laid out by hand, since no window layout pass runs in this
        // test.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        // The moon item, eighth in the grid.
        grid.getAdapter().getView(7, null, grid).performClick();
        // The moon choice is stored as moon_collage set to yes before the screen returns to home.
        assertEquals("yes", app.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).getString("moon_collage", ""));
        Intent back = shadowOf(premium).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        // The returned intent alone, with permissions already granted, is enough for the new home
        // screen to open the gallery with a maximum of 36.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertTrue(galleryOpen(reopened));
        assertEquals(36, GalleryLauncher.find(reopened).getMaxSelection());
    }

    @Test
    public void gameCardOpensItsAddressInACustomTab() {
        MainActivity activity = home();
        click(activity, R.id.layout_game2);
        // The tab opens as an ACTION_VIEW intent whose data is the game's address.
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://play733.atmequiz.com/start", tab.getDataString());
    }

    @Test
    public void menuSharesTheAppAndOpensRemoveAdsAndPrivacy() {
        MainActivity activity = home();
        // Item 0 shares through a chooser whose wrapped intent's text ends with the app's package
        // id.
        menuClick(activity, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=wyp.photoeditor.collagemaker"));

        // Item 1 opens PremiumActivity.
        menuClick(activity, 1);
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MainActivity second = home();
        // The privacy item finishes the home screen that opened it, which is checked on a fresh
        // home screen.
        menuClick(second, 2);
        Intent privacy = shadowOf(second).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(second.isFinishing());

        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertEquals("https://privacy.example/policy.html",
                shadowOf((android.webkit.WebView) screen.findViewById(R.id.myWebView)).getLastLoadedUrl());
        // Back on the privacy screen starts home again, since the home screen was finished when
        // privacy opened.
        screen.onBackPressed();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps an item of the menu that showmenu pops up, as a person would. */
    private static void menuClick(MainActivity activity, int index) {
        // The popup opened from the menu anchor becomes the newest window, hence the last entry in
        // the window list.
        activity.showmenu(activity.findViewById(R.id.menu));
        idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView list = findList(windows.get(windows.size() - 1));
        // The index serves as both the item's position and its id.
        list.performItemClick(list.getChildAt(index), index, index);
        idle();
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree holds none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gridCardPicksAnImageForTheMirrorScreen() throws Exception {
        MainActivity activity = home();
        click(activity, R.id.layout_grid);
        // 66 is the grid card's code; granting and then answering starts a chooser wrapped around
        // ACTION_GET_CONTENT.
        assertEquals(66, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(ALL);
        activity.onRequestPermissionsResult(66, ALL, new int[3]);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // A 40 by 20 PNG with only pixel (0,0) red; PNG is lossless, so that colour survives
        // exactly.
        source.setPixel(0, 0, 0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Result code 3 carries the picked file Uri and leads to MirrorNewActivity with isSession
        // false.
        activity.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent mirror = shadowOf(activity).getNextStartedActivity();
        assertEquals(MirrorNewActivity.class.getName(), mirror.getComponent().getClassName());
        assertFalse(mirror.getBooleanExtra("isSession", true));

        MirrorNewActivity screen = Robolectric.buildActivity(MirrorNewActivity.class, mirror).setup().get();
        Bitmap shown = ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap();
        // The red corner moved from the left to the right.
        assertEquals(0xFFFF0000, shown.getPixel(shown.getWidth() - 1, 0));
    }

    @Test
    public void bannerAndAnalyticsForAFreeUser() {
        MainActivity activity = home();
        // Idling lets the banner load post its view.
        idle();
        assertNotNull(activity.mFirebaseAnalytics);
        // For a user without premium status, g_adView holds exactly one child, the banner.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.g_adView)).getChildCount());
    }

    @Test
    public void backClosesAnOpenGalleryElseExitsOnASecondPressWithinTwoSeconds() {
        shadowOf(app).grantPermissions(ALL);
        MainActivity activity = home();
        click(activity, R.id.layout_college);
        assertTrue(galleryOpen(activity));
        // The first back press only closes the gallery and leaves the screen open.
        activity.onBackPressed();
        idle();
        assertFalse(galleryOpen(activity));
        assertFalse(activity.isFinishing());

        // With no gallery open, this press arms the exit; moving lastBackPressTime 2500 ms back
        // puts the next press outside the two-second window, so it only re-arms, and the fourth
        // press, inside the window, finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.lastBackPressTime -= 2500;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
