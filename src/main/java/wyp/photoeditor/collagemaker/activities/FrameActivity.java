/*
 * Shows the chosen image in a three-page ViewPager of an editor fragment and two preview
 * fragments, lets the user pick a frame border from a horizontal list, then renders the framed
 * layout to a JPEG and opens the share screen. onCreate reads the image path and origin from the
 * intent extras, writes the default frame name and price into the "MyPref" preferences, builds the
 * pages and the border adapter, and ends by calling scheduleSave. A border click reaches
 * onBorderClicked, which recolors the surrounding views and passes the index to the applyFrame
 * method of all three fragment classes. scheduleSave posts a SaveImageTask whose doInBackground
 * calls saveFramedImage; onPostExecute then starts the share activity with the saved path and
 * finishes this one.
 */
package wyp.photoeditor.collagemaker.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Currency;
import java.util.Locale;

import unnamed.BorderAdapter;
import unnamed.EffectParameters;
import unnamed.FrameListenerImpl;
import unnamed.ImageEditorFragment;
import unnamed.ManyImageAdapter;
import unnamed.SecondPreviewFragment;
import unnamed.ThirdPreviewFragment;

import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.share.PremiumimageshareActivity;

public class FrameActivity extends AppCompatActivity implements View.OnClickListener, BorderAdapter.SelectionListener, BorderAdapter.BorderClickListener {
    /**
     * Reassigned on every onCreate; its five entries line up by index with frameNames, so a border
     * index names its frame in onBorderClicked.
     */
    public static int[] frameDrawables;
    /**
     * Used instead of frameDrawables when the stored frame size is "19*13"; its two indices map to
     * the first two frameNames.
     */
    public static int[] horizontalDrawables;
    public String fromCollage;
    public Bundle extras;
    public ImageView backButton, firstImage, secondImage, babyFirstImage, babySecondImage;
    public TextView whatsappNumberText, frameSizeText;
    public TextView priceText;
    /**
     * Written by computeScale; frameRatio and screenRatio stay 1.0 in this class, so the computed
     * scale is (1, 1) unless other code changes them.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float frameRatio = 1.0f;
    public float screenRatio = 1.0f;
    public ViewPager imageViewPager;
    /**
     * When left null, onCreate falls back to this activity as the border click listener.
     */
    public BorderAdapter.BorderClickListener adapterListener = null;
    public RelativeLayout mainLayout;
    public BorderAdapter borderAdapter;
    public FrameLayout frameLayout;
    public int screenWidth;
    public int screenHeight;
    public int offsetX;
    public int offsetY;
    public String[] prices = {"699.00", "799.00", "899.00", "999.00"};
    public String imagePath, price;
    public TextView colorText;
    public String[] frameNames = {"Black Frame", "Textured Brown Frame", "Dark Brown Frame", "Light Brown Frame", "White Frame"};
    public FrameListener listener;
    public EffectParameters effectParameters;


    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        // Effect settings are restored from saved state under a key taken from a string resource,
        // and a fresh EffectParameters is used when nothing was saved.
        if (savedInstanceState != null) {
            effectParameters = savedInstanceState.getParcelable(getString(R.string.effect_parameter_bundle_name));
        }
        if (effectParameters == null) {
            effectParameters = new EffectParameters();
        }

        // imagePath and fromCollage come only from the launching intent; the branch below compares
        // fromCollage with "motivational".
        extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("imagePath");
            fromCollage = extras.getString("from_collage");

        }

        Log.i("frame", "oncreate");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Must run before the price branch below, because that branch writes to priceText, which
        // bindViews looks up.
        bindViews();

        @SuppressLint("WrongConstant")
        SharedPreferences sp = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Stores the first frame name as the current choice, matching the adapter's preselected
        // index 0 set further down.
        editor.putString("frame", frameNames[0]);
        editor.apply();


        MobileAds.initialize(this,
                FrameActivity::onAdsInitialized);


        whatsappNumberText = findViewById(R.id.whatsapp_no);
        frameSizeText = findViewById(R.id.frame_size);
        colorText = findViewById(R.id.color_text);
        frameLayout = findViewById(R.id.frameLayout);
        mainLayout = findViewById(R.id.mainLayout);
        imageViewPager = findViewById(R.id.imgviewpager);

        ManyImageAdapter adapter = new ManyImageAdapter(getSupportFragmentManager());




        // The currency follows the stored "country_code" (default "IN"); Currency.getInstance
        // throws IllegalArgumentException for a country it has no currency for, and the device's
        // default locale is used instead.
        Currency currency;
        try {
            Locale locale = new Locale("en", sp.getString("country_code", "IN"));
            currency = Currency.getInstance(locale);
        } catch (IllegalArgumentException e) {
            currency = Currency.getInstance(Locale.getDefault());

        }
        String currencyString = currency.getSymbol();

        horizontalDrawables = new int[]{
                R.drawable.black_hori,
                R.drawable.brown_hori

        };
        frameDrawables = new int[]{
                R.drawable.new_black2,

                R.drawable.new_brown,
                R.drawable.new_dbrown,

                R.drawable.new_lbrown,
                R.drawable.new_white


        };
        // Motivational images get an editor page built from an image resource id and a frame name
        // from the extras, a fixed size label, and a price from "moti_price" (default "999.00",
        // shown as the currency symbol, a space, then 999.00); it also writes that price back and
        // resets "from_collage" to "no".
        if (fromCollage.equals("motivational")) {

            adapter.addFragment(new ImageEditorFragment(imagePath, fromCollage, extras.getInt("image"), extras.getString("frame_name")));
            price = sp.getString("moti_price", "999.00");
            frameSizeText.setText("(size: 13 X 19 Inches)");
            colorText.setText(frameNames[0]);
            priceText.setText(currencyString + " " + price);
            editor.putString("price", price).apply();
            editor.putString("from_collage", "no").apply();

        } else {
            // For any other origin the stored "price" (default "799") is read, and the price label
            // is not set here.
            price = sp.getString("price", "799");
            adapter.addFragment(new ImageEditorFragment(imagePath, fromCollage, 0));

            colorText.setText(frameNames[0]);
        }
        // Page order is editor, second preview, third preview; scheduleSave relies on page 0 being
        // the editor.
        adapter.addFragment(new SecondPreviewFragment());
        adapter.addFragment(new ThirdPreviewFragment());
        imageViewPager.setAdapter(adapter);

        // Setting the limit to the page count (3) keeps every page attached instead of recreating
        // it while the user swipes.
        imageViewPager.setOffscreenPageLimit(adapter.getCount());

        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }
        });

        whatsappNumberText.setOnClickListener(this::dialSupport);


        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();

        screenHeight = display.getHeight();
        PointF scale = computeScale();

        // Centers the scaled area: with scale (1, 1) on a 1080 x 1920 display, offsetX is 0 and
        // offsetY is (1920 - 1080) / 2 = 420, since both scale.y and the subtraction use
        // screenWidth.
        offsetX = (int) ((screenWidth - scale.x * screenWidth) / 2f);
        offsetY = (int) ((screenHeight - scale.y * screenWidth) / 2f);

        BorderAdapter.BorderClickListener listener = adapterListener;
        if (adapterListener == null)
            listener = this;
        // A stored frame size of "19*13" picks the two horizontal drawables; any other value,
        // including the "13*13" default, picks the five standard frames.
        borderAdapter = sp.getString("frame_size", "13*13").equals("19*13") ? new BorderAdapter(horizontalDrawables, listener, R.color.button_text_color, R.color.footer_button_color_pressed, 100)
                : new BorderAdapter(frameDrawables, listener, R.color.button_text_color, R.color.footer_button_color_pressed, 100);

        borderAdapter.setSelectionListener(this);
        borderAdapter.setSelectedIndex(0);

        RecyclerView rv = findViewById(R.id.border_RecyclerView);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(FrameActivity.this);


        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(horizontalLayoutManager);


        rv.setAdapter(borderAdapter);
        rv.setItemAnimator(new DefaultItemAnimator());

        setListener(new FrameListenerImpl(FrameActivity.this));

        // Saving starts on its own about 800 ms after creation, with no user action needed.
        scheduleSave();
    }

    /**
     * Opens the dialer with the support number filled in; the user still has to place the call.
     */
    private void dialSupport(View view) {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:+1 555 0100"));
        startActivity(intent);
    }

    public final void bindViews() {

        firstImage = findViewById(R.id.img_first);
        secondImage = findViewById(R.id.img_second);
        babyFirstImage = findViewById(R.id.baby_first);
        babySecondImage = findViewById(R.id.baby_second);
        priceText = findViewById(R.id.price_text);
        backButton = findViewById(R.id.back);

        backButton.setOnClickListener(this);

    }

    /**
     * Called by BorderAdapter with the tapped position, which indexes frameNames, so it must stay
     * below the length of frameNames.
     */
    @Override
    public void onBorderClicked(int borderIndex) {


        frameLayout.setBackgroundColor(getResources().getColor(R.color.white));
        mainLayout.setBackgroundColor(getResources().getColor(R.color.white));
        frameSizeText.setTextColor(getResources().getColor(R.color.redcol));
        whatsappNumberText.setTextColor(getResources().getColor(R.color.button_text_color));
        colorText.setText(frameNames[borderIndex]);
        // This second text color call on frameSizeText overrides the redcol set a few lines above.
        frameSizeText.setTextColor(getResources().getColor(R.color.button_text_color));
        colorText.setTextColor(getResources().getColor(R.color.text_white));


        // Each fragment class redraws its own view with the chosen border; the two preview pages
        // also receive the origin string.
        ImageEditorFragment.getInstance().applyFrame(borderIndex, FrameActivity.this);
        SecondPreviewFragment.getInstance().applyFrame(borderIndex, fromCollage, this);
        ThirdPreviewFragment.getInstance().applyFrame(borderIndex, fromCollage, this);

    }


    /**
     * Switches the pager back to the first page, then after 800 ms the Handler, bound to the
     * calling thread's looper, starts a new SaveImageTask; each call starts a separate task.
     */
    public void scheduleSave() {


        imageViewPager.setCurrentItem(0);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new SaveImageTask().execute();

            }
        }, 800);

    }

    /**
     * Runs the same delayed save as onCreate, so a second tap during the delay queues a second
     * save.
     */
    public void continue_clicked(View view) {

        scheduleSave();

        Log.i("continue", "clicked");
    }

    @Override
    public void onSelectedIndexChanged(int selectedIndex) {
        Log.e("frame", "selectedIndexChanged " + selectedIndex);

    }

    /**
     * Caps scaleY at 1.25 and scales scaleX down by the same factor to keep their ratio:
     * screenRatio 2 over frameRatio 1 gives scaleY 2, which becomes scaleX 0.625 and scaleY 1.25.
     */
    public PointF computeScale() {
        scaleX = 1.0f;
        scaleY = screenRatio / frameRatio;
        if (scaleY > 1.25f) {
            scaleX = 1.25f / scaleY;
            scaleY = 1.25f;
        }

        return new PointF(scaleX, scaleY);
    }

    /**
     * Renders frameLayout into a full-size ARGB bitmap and writes it as a JPEG at quality 80. The
     * file name comes from the current time in milliseconds, under the app's external files
     * directory, and the file is registered with MediaStore. The original and framed paths are
     * stored in preferences under "path_woframe" and "path_frame". If the JPEG cannot be written,
     * nothing is registered or stored and null is returned.
     */
    @SuppressLint("WrongThread")
    public String saveFramedImage(int width, int height) {

        // The bitmap takes frameLayout's current size, not the width and height arguments; the
        // layout must already have a nonzero size, since createBitmap rejects zero dimensions.
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        frameLayout.draw(canvas);
        String dir = getExternalFilesDir(null).getAbsolutePath() + "/" + getString(R.string.app_name) + "/";

        // A millisecond timestamp names the file, so each save writes a new file rather than
        // overwriting an earlier one.
        String fileName = System.currentTimeMillis() + ".jpg";
        String path = dir + fileName;
        File file = new File(path);
        // Creates the app-named folder under the external files directory on first use.
        file.getParentFile().mkdirs();


        try (FileOutputStream out = new FileOutputStream(path)) {
            // compress reports a failed write (storage full) by returning false.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                throw new IOException("JPEG not written");
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DATA, path);
        } else {
            // Android 10 and later refuse a file path here ("Mutation of _data is not allowed"), so
            // the media store gets its own copy under Pictures/<app_name>, written below.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name));
        }

        ContentResolver contentResolver = getContentResolver();
        Uri mediaUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the media store copy is written through the inserted Uri; a
            // failure here is only logged, and the private file path is still stored and returned.
            try (OutputStream mediaOut = contentResolver.openOutputStream(mediaUri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, mediaOut);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences sp = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();


        // "path_woframe" keeps the unframed source image and "path_frame" the newly written file.
        editor.putString("path_woframe", imagePath);

        editor.putString("path_frame", path);
        editor.apply();


        // The returned path points to the app's own external files copy, never to the media store
        // Uri.
        return path;
    }

    /**
     * Holds the FrameListenerImpl set at the end of onCreate.
     */
    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    /**
     * Every finish, including the one after a successful save, ends with the slide-right exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; it runs the default back behavior.
        switch (v.getId()) {
            case R.id.back:
                super.onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Request code 123 gets its own handling: a toast appears only if the first result is a
     * denial, and an empty result array, as when the request is cancelled, shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 123) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "GET_ACCOUNTS Denied", Toast.LENGTH_SHORT).show();
        }
    }

    public static void onAdsInitialized(InitializationStatus status) {

    }

    /**
     * An inner class, so it reaches the activity's views, fields and saveFramedImage directly.
     */
    public class SaveImageTask extends AsyncTask<Object, Object, Object> {


        /**
         * Written by doInBackground and read by onPostExecute; it stays null when saveFramedImage
         * returns null.
         */
        public String savedPath = null;
        public ProgressDialog progressDialog;


        @Override
        public void onPreExecute() {
            // The dialog is shown before the save begins and dismissed in onPostExecute whether or
            // not the save succeeded.
            progressDialog = new ProgressDialog(FrameActivity.this);
            this.progressDialog.setMessage("Saving image...");
            this.progressDialog.show();
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);

            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            // Leaves this screen and opens the share screen only when a path was produced; otherwise
            // it stays and says the image was not saved.
            if (savedPath != null) {

                Intent intent = new Intent(FrameActivity.this, PremiumimageshareActivity.class);
                intent.putExtra("imagePath", savedPath);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();

            } else {
                Toast.makeText(FrameActivity.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            }


        }


        @SuppressLint("WrongThread")
        @Override
        public Object doInBackground(Object... params) {

            // The screen size is passed on, but saveFramedImage sizes its bitmap from frameLayout
            // instead.
            savedPath = saveFramedImage(screenWidth, screenHeight);
            return null;
        }
    }

    /**
     * Declares no methods; it is only the type under which setListener stores the
     * FrameListenerImpl.
     */
    public interface FrameListener {
    }


}
