/*
 * Opens the two share screens on a JPEG written in setUp and checks what each tap starts, by
 * clicking a view, idling the main looper and taking the next started intent. setUp loads the
 * remote-config defaults, empties FileProvider's per-process cache and writes the picture into the
 * app's external files folder, so every screen reaches the same file through the imagePath extra.
 * The selectedpremiumcollage preference is state shared with the screens: tests set it before
 * going home and expect it reset to 0.
 */
package wyp.photoeditor.collagemaker.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import unnamed.RemoteConfig;
import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.TestImages;
import wyp.photoeditor.collagemaker.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareScreensTest {
    private Application app;
    private SharedPreferences prefs;
    /**
     * Absolute path of the test picture, sent as imagePath and expected back unchanged as imgurl.
     */
    private String saved;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        // Set before any screen is built, so screens opened in these tests read the defaults from
        // that XML.
        RemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_details);
        // FileProvider keeps each authority's roots for the life of the process, but every test
        // here has its own files directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, hence setAccessible and get(null); getDeclaredField throws
        // NoSuchFieldException if FileProvider has no such field, which fails every test in setUp.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Where FrameActivity saves the framed picture.
        saved = TestImages.jpeg(new File(app.getExternalFilesDir(null), app.getString(R.string.app_name)), "framed.jpg", Color.CYAN);
    }

    private <T extends Activity> T open(Class<T> screen) {
        // setup() takes the screen through create, start and resume, so its views are bound before
        // the test reads them.
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("imagePath", saved)).setup().get();
    }

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs work posted to the main looper, such as the stub billing and ads answers,
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null if nothing was started; each call removes the intent it returns, so consecutive
        // taps each see their own.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void premiumShareShowsThePictureOpensItFullScreenAndGoesHomeThroughTheAd() {
        prefs.edit().putInt("selectedpremiumcollage", 36).apply();
        PremiumimageshareActivity activity = open(PremiumimageshareActivity.class);
        assertNotNull(((ImageView) activity.findViewById(R.id.ivFinalImage)).getDrawable());

        Intent full = tap(activity, R.id.ivFinalImage);
        assertEquals(FullscreenimageActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(saved, full.getStringExtra("imgurl"));
        // Built from the very intent the tap produced, so the extras it reads are the ones the
        // share screen sent.
        FullscreenimageActivity zoom = Robolectric.buildActivity(FullscreenimageActivity.class, full).setup().get();
        assertNotNull(((ImageView) zoom.findViewById(R.id.fullscreenphoto_view)).getDrawable());
        zoom.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(zoom.isFinishing());

        // Free and online with the home flag on: the interstitial shows, then home.
        Intent home = tap(activity, R.id.home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, prefs.getInt("selectedpremiumcollage", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareTargetsGetThePictureThroughTheFileProvider() {
        PremiumimageshareActivity activity = open(PremiumimageshareActivity.class);
        int[] buttons = {R.id.iv_facebook, R.id.iv_instagram, R.id.iv_whatsapp};
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.twitter.android"};
        for (int i = 0; i < buttons.length; i++) {
            Intent send = tap(activity, buttons[i]);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            assertEquals("image/*", send.getType());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // A content URI whose authority is the app id, so the target reads the picture through
            // the FileProvider rather than a file path.
            assertEquals("content", stream.getScheme());
            assertEquals("wyp.photoeditor.collagemaker", stream.getAuthority());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=wyp.photoeditor.collagemaker"));
        }
        Intent chooser = tap(activity, R.id.iv_Share_More);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent any = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // No package, so any app may answer the chooser, yet it still carries the picture.
        assertNull(any.getPackage());
        assertNotNull(any.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void imageShareShowsTheNativeAdAndGoesHomeAtOnceOffline() {
        ImageShareActivity activity = open(ImageShareActivity.class);
        // Lets posted main-looper work finish before the native ad view is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The ad is the first child of the adView container; by the asserts below its body and
        // call-to-action views are hidden.
        NativeAdView ad = (NativeAdView) ((RelativeLayout) activity.findViewById(R.id.adView)).getChildAt(0);
        assertEquals("Ad", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_call_to_action).getVisibility());

        assertEquals("com.facebook.katana", tap(activity, R.id.iv_facebook).getPackage());
        prefs.edit().putInt("selectedpremiumcollage", 13).apply();
        // With no active network the home tap starts MainActivity at once, and the preference is
        // still reset to 0.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent home = tap(activity, R.id.home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, prefs.getInt("selectedpremiumcollage", -1));
    }
}
