/*
 * Checks the frame screen that receives a finished collage through its imagePath extra. It covers
 * a three-page preview pager, a border list whose contents depend on a stored frame size, a border
 * tap that updates the label, the adapter, the preview fragment and the frame preference together,
 * a dial button, and a save posted 800 ms after create that writes a JPEG to a file and to the
 * media store before opening the share screen. Two further tests cover recreation while image
 * decodes are pending and a save whose target folder is blocked by a plain file.
 */
package wyp.photoeditor.collagemaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImageEditorFragment;
import unnamed.ThirdPreviewFragment;
import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.TestImages;
import wyp.photoeditor.collagemaker.share.PremiumimageshareActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameActivityTest {

    @Test
    public void previewsBordersBorderTapThenSavesAJpegAndOpensTheShareScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The tasks run in the calling thread, so their results wait only for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String collage = TestImages.jpeg(app.getCacheDir(), "collage.jpg", Color.MAGENTA);
        // The moon value selects the moon editor's layout, which the sideImage check below depends
        // on.
        Intent intent = new Intent(app, FrameActivity.class).putExtra("imagePath", collage).putExtra("from_collage", "moon");
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The pager holds three preview pages, and the first one already shows the decoded collage
        // after the idle.
        assertEquals(3, activity.imageViewPager.getAdapter().getCount());
        assertTrue(ImageEditorFragment.getInstance().mixedImage.getDrawable() != null);
        // No frame size stored: the five square borders.
        RecyclerView borders = activity.findViewById(R.id.border_RecyclerView);
        assertEquals(5, borders.getAdapter().getItemCount());
        assertEquals(FrameActivity.frameDrawables, activity.borderAdapter.drawableIds);

        // Index 1 is the second border; one tap must change the label, the adapter's selectedIndex
        // and the third preview fragment's frameIndex.
        borders.getChildAt(1).performClick();
        assertEquals("Textured Brown Frame", ((TextView) activity.findViewById(R.id.color_text)).getText().toString());
        assertEquals(1, activity.borderAdapter.selectedIndex);
        assertEquals(1, ThirdPreviewFragment.getInstance().frameIndex);
        // The moon editor keeps its own layout: the photo stays in its square view.
        assertEquals(View.GONE, ImageEditorFragment.getInstance().sideImage.getVisibility());
        // The stored frame name drops the word Frame that the label shows.
        assertEquals("Textured Brown", app.getSharedPreferences("wyp.photoeditor.collagemaker", 0).getString("frame", null));

        // The dial intent is queued ahead of the share screen, so it must be taken off the queue
        // before the save's start is checked.
        activity.findViewById(R.id.whatsapp_no).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());

        // The save scheduled on create runs 800 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumimageshareActivity.class.getName(), share.getComponent().getClassName());
        String saved = share.getStringExtra("imagePath");
        // inJustDecodeBounds reads only the header, which is enough for the MIME type; the same
        // options object is reused for the media store copy, so the second decode overwrites
        // outMimeType.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        // The media store holds a JPEG copy under Pictures/<app_name>.
        try (Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH}, null, null, null)) {
            assertTrue(row.moveToFirst());
            // RELATIVE_PATH must begin with Pictures/ followed by the app's name, placing the copy
            // in the app's own folder under Pictures.
            assertTrue(row.getString(1).startsWith("Pictures/" + app.getString(R.string.app_name)));
            Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
            try (InputStream in = app.getContentResolver().openInputStream(item)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            assertEquals("image/jpeg", bounds.outMimeType);
        }
        // The saved file's path is also kept in the MyPref preferences under path_frame.
        assertEquals(saved, app.getSharedPreferences("MyPref", 0).getString("path_frame", null));
        assertTrue(activity.isFinishing());
    }

    /** A turn of the device recreates the editor; the decode that ends after the old one left is dropped. */
    @Test
    public void theEditorOutlivesRecreation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Decodes are collected instead of run, so the test chooses when each one finishes
        // relative to recreation.
        List<Runnable> decodes = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        String collage = TestImages.jpeg(app.getCacheDir(), "collage.jpg", Color.MAGENTA);
        Intent intent = new Intent(app, FrameActivity.class).putExtra("imagePath", collage).putExtra("from_collage", "moon");
        ActivityController<FrameActivity> controller = Robolectric.buildActivity(FrameActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The first decode finishes while the first activity is still alive.
        decodes.remove(0).run();

        // recreate() destroys the activity and builds a new one from the same intent, which queues
        // another decode; that decode is run only after recreation.
        controller.recreate();
        decodes.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();

        // After the idle, the editor fragment reached through getInstance must be attached and
        // showing a picture.
        assertNotNull(ImageEditorFragment.getInstance().mixedImage.getDrawable());
        assertTrue(ImageEditorFragment.getInstance().isAdded());
    }

    @Test
    public void aFramedImageThatCannotBeWrittenIsNotPassedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        String collage = TestImages.jpeg(app.getCacheDir(), "collage.jpg", Color.MAGENTA);
        // A file where the app's folder belongs: no JPEG can be created in it.
        assertTrue(new File(app.getExternalFilesDir(null), app.getString(R.string.app_name)).createNewFile());
        Intent intent = new Intent(app, FrameActivity.class).putExtra("imagePath", collage).putExtra("from_collage", "moon");
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        // 800 ms reaches the save that create posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        // A failed save starts no share screen, stores no path, keeps the activity open and shows
        // the error toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(app.getSharedPreferences("MyPref", 0).getString("path_frame", null));
        assertFalse(activity.isFinishing());
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
    }
}
