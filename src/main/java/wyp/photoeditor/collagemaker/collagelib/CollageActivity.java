/*
 * Builds the collage screen from the photo paths in the starting intent. onCreate decodes each
 * photo to fit the screen, picks the layout set for the photo count through layoutFor, and fills
 * its first variant with showLayout. The icon list calls onIconSelected, which rebuilds the cell
 * views for the chosen variant. Next runs saveCollage, which sets imagePath, and only then goes
 * through showInterstitialAd or straight to openScreen, which hands imagePath to FrameActivity, so
 * saving has to come first. The static helpers give the ad callbacks access to this activity's
 * screen opening and its analytics.
 */
package wyp.photoeditor.collagemaker.collagelib;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.AdRequestParams;
import unnamed.EvenGridLayout;
import unnamed.InterstitialAdHandle;
import unnamed.LayoutBase;
import unnamed.NetworkUtils;
import unnamed.PolygonGroup;
import unnamed.QuadTileSet;
import unnamed.RemoteConfig;
import unnamed.SevenSegmentDigit;
import unnamed.ShapeSetBuilder;
import unnamed.TileLayout;
import unnamed.TileMapLayout;
import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.activities.FrameActivity;

/**
 * The collage screen. It gets one camera photo ("selected_image_path", from MainActivity) or the
 * gallery's picks ("photo_paths" and "photo_orientations", from GalleryLauncher), shows them in
 * the cells of a square layout for that photo count, and lets the icon list switch between the
 * count's layout variants. Next saves the collage as a JPEG and, after the interstitial, opens
 * FrameActivity with it.
 */
public class CollageActivity extends AppCompatActivity implements CollageIconAdapter.OnIconSelectedListener {
    // Set by InterstitialLoadCallback while an ad is up, cleared when it ends.
    public InterstitialAdHandle mInterstitialAd;
    /**
     * Set in onCreate; the ad callbacks reach it through getFirebaseAnalytics.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Read once in onCreate, so a purchase made while this screen is open is not seen until it is
     * recreated.
     */
    public String premiumStatus;
    /**
     * photos[i] goes into cell i of every variant; an entry is null when its file could not be
     * decoded.
     */
    public Bitmap[] photos;
    /**
     * Variants in polygonGroups order, which is also the icon order, so an icon's position is its
     * variant index.
     */
    public LayoutBase layouts;
    public FrameLayout collageLayout;
    public CollageIconAdapter iconAdapter;
    // The JPEG written by saveCollage, handed to FrameActivity.
    public String imagePath;

    /**
     * Lets the interstitial callbacks go on to the named screen once the ad has ended or failed.
     */
    public static void openNextScreen(CollageActivity activity, String screen) {
        activity.openScreen(screen);
    }

    public static FirebaseAnalytics getFirebaseAnalytics(CollageActivity activity) {
        return activity.mFirebaseAnalytics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A missing value counts as "free", as on the other screens.
        premiumStatus = getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).getString("premiumstatus", "free");

        Intent intent = getIntent();
        String[] paths;
        int[] orientations;
        String cameraPath = intent.getStringExtra("selected_image_path");
        // A camera path wins over the gallery arrays; its single orientation is 0, since a new int
        // array holds zeros, so the photo is decoded as stored.
        if (cameraPath != null) {
            paths = new String[]{cameraPath};
            orientations = new int[1];
        } else {
            // One of the two path extras has to be present, since paths.length is read below; the
            // orientations array may be missing.
            paths = intent.getStringArrayExtra("photo_paths");
            orientations = intent.getIntArrayExtra("photo_orientations");
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        photos = new Bitmap[paths.length];
        for (int i = 0; i < paths.length; i++) {
            // A missing or shorter orientations array leaves the remaining photos at 0 degrees.
            int orientation = orientations != null && i < orientations.length ? orientations[i] : 0;
            // Bounded by the full screen width and height, not by the cell size.
            photos[i] = decodeWithin(paths[i], orientation, metrics.widthPixels, metrics.heightPixels);
        }

        // The collage is a square as wide as the screen.
        int size = metrics.widthPixels;
        collageLayout = findViewById(R.id.collage_layout);
        collageLayout.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        // For example, 3 photos on a 1080-pixel-wide screen give an EvenGridLayout for 3 photos in
        // 1080x1080.
        layouts = layoutFor(photos.length, size, size);

        // Every variant gets the same placeholder icon; the list only tells them apart by place.
        int[] icons = new int[layouts.polygonGroups.size()];
        Arrays.fill(icons, R.drawable.collage_layout_icon);
        iconAdapter = new CollageIconAdapter(icons, this, Color.WHITE, getResources().getColor(R.color.yellow), false, true, photos.length, this);
        RecyclerView layoutList = findViewById(R.id.layout_list);
        layoutList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        layoutList.setAdapter(iconAdapter);
        // Variant 0 is shown first, so the layout set needs at least one variant.
        showLayout(0);

        findViewById(R.id.next).setOnClickListener(v -> {
            // Runs before either branch so that imagePath is set by the time openScreen reads it.
            saveCollage();
            // Premium users and offline users go on at once; others see the interstitial first.
            if (NetworkUtils.isNetworkAvailable(this) && premiumStatus.equalsIgnoreCase("free")) {
                showInterstitialAd("frame");
            } else {
                openScreen("frame");
            }
        });
    }

    /**
     * The hand-made layouts serve 17, 18, 19, 20 and 23 photos; any other count gets the even
     * grid.
     */
    public static LayoutBase layoutFor(int count, int w, int h) {
        switch (count) {
            case 17:
                return new TileLayout(w, h);
            case 18:
                return new TileMapLayout(w, h);
            case 19:
                return new QuadTileSet(w, h);
            case 20:
                return new ShapeSetBuilder(w, h);
            case 23:
                return new SevenSegmentDigit(w, h);
            default:
                // Every other count, including 21 and 22, uses the grid built for that count.
                return new EvenGridLayout(count, w, h);
        }
    }

    /**
     * Decodes at a power-of-two sample size that brings the photo within maxWidth x maxHeight once
     * it is turned upright by orientation (degrees, as the gallery gives it). Null when the file
     * cannot be read; that cell then stays empty.
     */
    public static Bitmap decodeWithin(String path, int orientation, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // True for 90 and 270 degrees, where width and height swap once the photo is turned.
        boolean sideways = orientation % 180 != 0;
        int width = sideways ? options.outHeight : options.outWidth;
        int height = sideways ? options.outWidth : options.outHeight;
        options.inSampleSize = 1;
        // Example: a 4000x3000 photo at 90 degrees on a 1080x1920 screen is measured as 3000x4000.
        // Sample sizes 1 and 2 are still too wide (3000, then 1500), and 4 gives 750x1000, which
        // fits.
        while (width / options.inSampleSize > maxWidth || height / options.inSampleSize > maxHeight) {
            options.inSampleSize *= 2;
        }
        // The same options object is reused, so the flag must be cleared for the second call to
        // return pixels.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // With orientation 0 no copy is made, and the decoded bitmap is returned as it is.
        if (bitmap == null || orientation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        // The rotated copy has the swapped size: in the example above, a 1000x750 decode becomes
        // 750x1000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Lays the photos into the cells of the given variant, photo j in cell j. A cell past the last
     * photo stays empty.
     */
    public void showLayout(int variant) {
        // Without this, the views of the previous variant would stay under the new ones.
        collageLayout.removeAllViews();
        PolygonGroup group = layouts.polygonGroups.get(variant);
        for (int j = 0; j < group.polygons.size(); j++) {
            RectF cell = group.getBounds(j);
            // Edges are rounded, not sizes, so neighbouring cells still meet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    Math.round(cell.right) - Math.round(cell.left), Math.round(cell.bottom) - Math.round(cell.top));
            params.leftMargin = Math.round(cell.left);
            params.topMargin = Math.round(cell.top);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Photos beyond the variant's cell count are not shown.
            if (j < photos.length) {
                imageView.setImageBitmap(photos[j]);
            }
            collageLayout.addView(imageView, params);
        }
    }

    @Override
    public void onIconSelected(int variant) {
        showLayout(variant);
    }

    /**
     * Draws the collage on white into a JPEG under the app's external files folder, in a folder
     * named after app_name, as <currentTimeMillis>.jpg, the way the baby collage saves.
     * FrameActivity gets the square borders ("13*13" in MyPref).
     */
    public void saveCollage() {
        // Written before the JPEG, so it is in place when FrameActivity starts.
        getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("frame_size", "13*13").apply();
        // Uses the view's current size, so the collage must already be laid out; createBitmap
        // throws on a zero size.
        Bitmap bitmap = Bitmap.createBitmap(collageLayout.getWidth(), collageLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // JPEG has no alpha, so empty parts come out white.
        bitmap.eraseColor(Color.WHITE);
        // Draws the views of whichever variant is showing.
        collageLayout.draw(new Canvas(bitmap));

        // The millisecond name keeps successive saves apart.
        imagePath = getExternalFilesDir(null).getAbsolutePath() + "/" + getString(R.string.app_name) + "/" + System.currentTimeMillis() + ".jpg";
        // Creates the app_name folder on the first save; when it already exists, mkdirs just
        // returns false.
        new File(imagePath).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            // Quality 100, the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // On a write error the trace is printed and imagePath keeps the new name, so the next
            // screen still receives that path.
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable dialog, then loads the interstitial. InterstitialLoadCallback and
     * FullScreenContentCallback dismiss it and call openNextScreen, whether or not an ad was seen.
     */
    public void showInterstitialAd(String screen) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        // The user cannot dismiss the dialog; only the callbacks or the catch below close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            AdRequestParams adRequest = new AdRequestParams.Builder().build();
            // The ad unit id comes from the remote-config key "interstitialadid".
            InterstitialAdHandle.load(this, RemoteConfig.getInstance().getString("interstitialadid"), adRequest,
                    new InterstitialLoadCallback(this, progressDialog, screen));
        } catch (Exception e) {
            // Any exception while building or starting the load drops the ad and goes on, so the
            // dialog does not stay up.
            progressDialog.dismiss();
            openScreen(screen);
        }
    }

    /**
     * "frame" is the only screen: FrameActivity with the saved JPEG, in the plain collage mode
     * "yes".
     */
    public void openScreen(String screen) {
        // Any other name does nothing, and this screen stays open.
        if (screen.equals("frame")) {
            Intent intent = new Intent(this, FrameActivity.class);
            intent.putExtra("from_collage", "yes");
            intent.putExtra("imagePath", imagePath);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            // As on the baby and moon screens, Back from FrameActivity skips this screen.
            finish();
        }
    }
}
