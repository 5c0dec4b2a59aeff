/*
 * Exercises the baby collage screen end to end with native graphics. Thirteen generated JPEGs fill
 * its slots, a slot tap runs the picker round trip through TestImages, the name field gates
 * saving, and the save either leads to FrameActivity with the horizontal borders or, when the
 * output folder cannot be made, to an error toast with the screen left open. AsyncTask work runs
 * inline on the calling thread and the main looper is advanced so posted image loads finish before
 * the asserts.
 */
package wyp.photoeditor.collagemaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.RemoteConfig;
import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.TestImages;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BabycollageActivityTest {

    @Test
    public void fillsThirteenSlotsTakesAPickAndANameThenRewardSavesToTheHorizontalFrames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_details);
        // Runs each AsyncTask body on the calling thread at execute time, so only its posted
        // result waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            // Red steps by 19 per slot, from 0 to 228 for the thirteenth, so every slot gets a
            // different picture.
            paths.add(TestImages.jpeg(app.getCacheDir(), "baby" + i + ".jpg", Color.rgb(i * 19, 100, 200)));
        }
        // The screen reads its images from the selectedimgArr extra as a list of file paths.
        Intent intent = new Intent(app, BabycollageActivity.class).putExtra("selectedimgArr", paths);
        BabycollageActivity activity = Robolectric.buildActivity(BabycollageActivity.class, intent).setup().get();
        // One second of looper time lets the posted loads land and the progress view be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(activity.oneYearImage.getDrawable());
        assertNotNull(activity.bornMonthImage.getDrawable());
        assertNotNull(activity.eleventhMonthImage.getDrawable());
        assertEquals(View.GONE, activity.loadProgress.getVisibility());

        // A slot tap opens the picker; its answer replaces that slot's picture.
        Drawable before = activity.firstMonthImage.getDrawable();
        activity.firstMonthImage.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        String picked = TestImages.jpeg(app.getCacheDir(), "picked.jpg", Color.YELLOW);
        // The result is returned with the picker's own request intent, so it reaches
        // onActivityResult under the request code the activity used.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(TestImages.picked(picked)));
        assertNotSame(before, activity.firstMonthImage.getDrawable());
        // The picked path is also recorded in the images_path string set of the app's preferences.
        assertTrue(app.getSharedPreferences("wyp.photoeditor.collagemaker", 0).getStringSet("images_path", null).contains(picked));

        // The name is required, and its counter follows it.
        activity.findViewById(R.id.select).performClick();
        // With the name still empty, the select button only shows this toast and starts nothing.
        assertEquals(app.getString(R.string.babynameplz), ShadowToast.getTextOfLatestToast());
        activity.nameInput.setText("Emma");
        // Four letters give 4/20: the counter shows the text length over 20.
        assertEquals("4/20", ((TextView) activity.findViewById(R.id.count)).getText().toString());

        activity.findViewById(R.id.select).performClick();
        // Tapping cancel_app in the dialog that select opens carries on to the save; the idle lets
        // the posted start of the frame screen run.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancel_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent frame = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), frame.getComponent().getClassName());
        // This screen passes no for from_collage, unlike the moon value that the frame tests use.
        assertEquals("no", frame.getStringExtra("from_collage"));
        assertTrue(activity.isFinishing());

        // The frame screen reads the size the baby collage stored: its two horizontal borders.
        FrameActivity frameActivity = Robolectric.buildActivity(FrameActivity.class, frame).setup().get();
        // The stored size selects horizontalDrawables, two borders, instead of the five square
        // frameDrawables used when no size is stored.
        assertEquals(FrameActivity.horizontalDrawables, frameActivity.borderAdapter.drawableIds);
        assertEquals(2, frameActivity.borderAdapter.getItemCount());
    }

    @Test
    public void aPickWithoutAFilePathFillsItsSlotAndAnUnwritableCollageStays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With premium status set, the select tap below goes straight to the save with no dialog
        // to answer.
        app.getSharedPreferences("wyp.photoeditor.collagemaker", 0).edit().putString("premiumstatus", "success").apply();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            paths.add(TestImages.jpeg(app.getCacheDir(), "baby" + i + ".jpg", Color.BLUE));
        }
        Intent intent = new Intent(app, BabycollageActivity.class).putExtra("selectedimgArr", paths);
        BabycollageActivity activity = Robolectric.buildActivity(BabycollageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The picked image has no file path; it is read through its URI all the same.
        Drawable before = activity.bornMonthImage.getDrawable();
        activity.bornMonthImage.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        String picked = TestImages.jpeg(app.getCacheDir(), "nopath.jpg", Color.YELLOW);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(MooncollageActivityTest.pickedWithoutPath(picked)));
        assertNotSame(before, activity.bornMonthImage.getDrawable());
        // No toast at all means the Uri read raised no error message.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Clears the picker request and anything else queued, so the null check after the save
        // sees only what the save itself starts.
        shadowOf(activity).clearNextStartedActivities();

        // A file where the app's folder belongs: no JPEG can be created in it.
        assertTrue(new File(app.getExternalFilesDir(null), app.getString(R.string.app_name)).createNewFile());
        activity.nameInput.setText("Emma");
        activity.findViewById(R.id.select).performClick();
        // A failed write keeps the screen as it was: nothing started, not finishing, the error
        // toast shown and the counter still visible.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.countText.getVisibility());
    }
}
