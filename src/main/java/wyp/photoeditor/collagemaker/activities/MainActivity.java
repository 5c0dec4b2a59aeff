/*
 * Runs the home screen, where each of eight cards leads to a feature: the gallery-based editors,
 * camera capture, premium collage or a web game page. Before most features, the missing runtime
 * permissions are requested under a per-feature code, and onRequestPermissionsResult resumes the
 * action once they are granted. When the device is online and the remote flag for that click is
 * on, showInterstitialAd loads an ad and hands a screen key to the ad callbacks, which later pass
 * it back to openScreen. Camera photos return through onActivityResult, and picked images return
 * through ImagePickHelper and handlePickedImage.
 */
package wyp.photoeditor.collagemaker.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdLoadFailure;
import unnamed.AdRequestParams;
import unnamed.BannerAdListener;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.BitmapBounds;
import unnamed.GalleryFragment;
import unnamed.GalleryLauncher;
import unnamed.ImagePickHelper;
import unnamed.ImageSizeUtils;
import unnamed.InterstitialAdHandle;
import unnamed.NetworkUtils;
import unnamed.RemoteConfig;

import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.collagelib.CollageActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Assigned only in onCreate when a banner is due, so it stays null otherwise;
     * loadBannerAdWithId depends on it being set.
     */
    public RelativeLayout adViewContainer;
    public LinearLayout mainLayout;
    /**
     * onActivityResult routes camera results on this code, so it must differ from
     * RESULT_LOAD_IMAGE.
     */
    public int REQUEST_CAMERA = 100;
    public String tag = "PhotoCollageMaker";
    public int imageType = 1;

    /**
     * The gallery fragment last opened by onCreate or openGalleryWithOptions; onBackPressed looks
     * up the open gallery through GalleryLauncher.find instead of this field.
     */
    public GalleryFragment galleryFragment;

    public CardView singleEditorCard,cameraCard,collageCard,premiumCollageCard,playGameCard
        ,quizGameCard,scrapbookCard,gridCard;

    /**
     * One permission request code per feature, so onRequestPermissionsResult knows which action to
     * resume; all six values must stay distinct.
     */
    public int REQUEST_CAMERA_PERMISION = 44;
    public int REQUEST_COLLAGE_PERMISION = 11;
    public int REQUEST_PREMIUM_COLLAGE_PERMISION = 55;
    public int REQUEST_GALLERY_PERMISION = 66;
    public int REQUEST_PINBOARD_PERMISION = 33;
    public int REQUEST_EDITOR_PERMISION = 22;
    /**
     * Request code for the system image chooser started after a gallery permission grant; a
     * RESULT_OK answer goes to imgPickHelper.
     */
    public int RESULT_LOAD_IMAGE = 3;
    /**
     * Set by AdLoadCallback when an ad loads, and set back to null by the callbacks on load
     * failure, dismissal or a failed show.
     */
    public InterstitialAdHandle mInterstitialAd;
    /**
     * Remote values read in this class are banner_main, banneradid, interstitialadid and one
     * intadonclick_ flag per action; each flag is compared with on or off, ignoring case.
     */
    public RemoteConfig rc;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Read from preferences in onCreate; showInterstitialAd asks for personalized ads only when
     * this is non-empty and not non_personalized.
     */
    public String consentstatus="";
    /**
     * This class writes premiumlayout_selected, premiumbck_selected, splashscrstatus and
     * selectedpremiumcollage here, and reads premiumstatus and consentstatus.
     */
    public SharedPreferences appsettings;
    public AlertDialog alertDialog = null;
    public BannerView adView;

    /**
     * Content URI of the file the camera app writes into; it is set before each capture intent and
     * saved across recreation so onActivityResult can rebuild the photo's path.
     */
    public Uri picUri;
    public final int selectedimgscount = 0;
    /**
     * Time in milliseconds of the previous back press made outside the gallery; the starting value
     * 0 makes the first press only warn.
     */
    public long lastBackPressTime = 0;

    /**
     * Gallery results are handed to this helper in onActivityResult, and handlePickedImage and
     * startMirrorActivity read its imagePath.
     */
    public ImagePickHelper imgPickHelper;

    // Accessors used by the interstitial ad callbacks
    public static FirebaseAnalytics getAnalytics(MainActivity activity) {
        return activity.mFirebaseAnalytics;
    }

    public static InterstitialAdHandle getInterstitialAd(MainActivity activity) {
        return activity.mInterstitialAd;
    }

    /**
     * Returns its argument so that a caller can store the handle and use it in one expression.
     */
    public static InterstitialAdHandle setInterstitialAd(MainActivity activity, InterstitialAdHandle interstitialAd) {
        activity.mInterstitialAd = interstitialAd;
        return interstitialAd;
    }

    /**
     * Lets the ad callbacks resume, once the ad flow ends, the action the user chose.
     */
    public static void navigateToScreen(MainActivity activity, String screen) {
        activity.openScreen(screen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The window feature must be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bindViews();

        imgPickHelper = new ImagePickHelper(this);

        // Picked images reach handlePickedImage through this listener, and handlePickedImage reads
        // the path back from imgPickHelper.
        imgPickHelper.setListener(new ImagePickHelper.Listener() {
            @Override
            public void onImagePicked() {
                handlePickedImage();
            }
        });

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Analytics failures are ignored so they cannot stop the screen from opening.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Main");
            mFirebaseAnalytics.logEvent("screen_view", bundle);
        }catch (Exception e){

        }
        rc = RemoteConfig.getInstance();
         appsettings = getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        // premiumstatus defaults to free, and any other stored value hides the banner.
        String premiumstatus = appsettings.getString("premiumstatus", "free");
         consentstatus = appsettings.getString("consentstatus", "");
        // These preference flags are reset every time this screen is created.
        appsettings.edit().putString("premiumlayout_selected", "no").apply();
        appsettings.edit().putString("premiumbck_selected", "no").apply();

        appsettings.edit().putString("splashscrstatus", "notseen").apply();
        // A positive stored count reopens the gallery below with that count as its max selection.
        // openGalleryWithOptions and the premiumcollage branch of openScreen store 0 again.
        Integer selectedpremiumcollage = appsettings.getInt("selectedpremiumcollage", 0);

        // A banner needs all three conditions: a network, a free user, and banner_main equal to on
        // in any letter case.
        if (NetworkUtils.isNetworkAvailable(MainActivity.this) && premiumstatus.equalsIgnoreCase("free")) {

            if(rc.getString("banner_main").equalsIgnoreCase("on")) {

                 try {
                    adViewContainer = findViewById(R.id.g_adView);
                    // Loading is posted to the container's queue, so it runs after onCreate
                    // returns. Any exception while finding the container or posting is ignored,
                    // and the screen then runs without a banner.
                    adViewContainer.post(new Runnable() {
                        @Override
                        public void run() {

                            loadBannerAdWithId(rc.getString("banneradid"));

                        }
                    });
                }catch (Exception e){}
            }
        }

        if(selectedpremiumcollage >0) {

            // Sets up the fragment the same way as openGalleryWithOptions(false, false, false,
            // false), except that the max selection is the stored count instead of
            // GalleryFragment.defaultMax, and the count is not reset here.
            galleryFragment = GalleryLauncher.open(MainActivity.this, R.id.gallery_fragment_container, null, true, null);
            galleryFragment.setClearOnSubmit(false);
            galleryFragment.setAutoConfirm(false);
            galleryFragment.setCheckLimit(false);
            galleryFragment.setKeepOpen(false);
            galleryFragment.setMaxSelection(selectedpremiumcollage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Menu items are matched by title text against string resources, so a title changed in only
     * one of those places stops its action; every click is reported as handled.
     */
    public void showmenu(View view) {

        PopupMenu popupMenu = new PopupMenu(MainActivity.this, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getTitle().equals(getString(R.string.drawer_title_share_friend))) {
                    runMenuAction(1);
                } else if (item.getTitle().equals(getString(R.string.strremoveadsprice))) {
                    runMenuAction(2);
                } else if (item.getTitle().equals(getString(R.string.drawer_title_privacy))) {
                    runMenuAction(3);
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Id 1 shares the app, id 2 opens the premium screen and id 3 opens the privacy screen, each
     * behind an interstitial when its intadonclick_ flag is on. Sharing works offline through the
     * plain share sheet; the other two show a no-internet toast when offline.
     */
    public final void runMenuAction(int id) {
        if (id == 1) {
            if (NetworkUtils.isNetworkAvailable(this) && rc.getString("intadonclick_shareapp").equalsIgnoreCase("on")) {
                showInterstitialAd("share");
            } else {
                // Builds the same share text as the share branch of openScreen, so change both
                // together.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Created By :https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share App"));
            }
        } else if (id == 3) {

            if (NetworkUtils.isNetworkAvailable(this)) {

                if (NetworkUtils.isNetworkAvailable(this) && rc.getString("intadonclick_privacy").equalsIgnoreCase("on")) {
                    showInterstitialAd("privacy");

                } else {
                    Intent privacyIntent =  (new Intent(getApplicationContext(), PrivacyActivity.class));
                    startActivity(privacyIntent);
                }
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.strnointernet), Toast.LENGTH_SHORT).show();
            }
        } else if (id == 2) {
            if (NetworkUtils.isNetworkAvailable(this)) {

                if (NetworkUtils.isNetworkAvailable(this) && rc.getString("intadonclick_removeads").equalsIgnoreCase("on")) {
                    showInterstitialAd("premium");

                } else {
                    Intent in = (new Intent(getApplicationContext(), PremiumActivity.class));
                    startActivity(in);
                }
            } else {
                Toast.makeText(this, getString(R.string.strnointernet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the game page in a Custom Tab with slide animations. If launching throws, for example
     * because no browser can handle the link, a try-later toast is shown instead.
     */
    public void openPlayGame() {

        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

            builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
            builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(this, Uri.parse("https://play733.atmegame.com/"));
        }catch (Exception e){
            Toast.makeText(this, getString(R.string.trylater), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like openPlayGame, but opens the quiz page.
     */
    public void openQuizGame() {

        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

            builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
            builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(this, Uri.parse("https://play733.atmequiz.com/start"));
        }catch (Exception e){

            Toast.makeText(this, getString(R.string.trylater), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Must run after setContentView, because it looks the cards up in the inflated layout. Every
     * one of the eight cards gets this activity as its click listener, so onClick has to handle
     * all eight.
     */
    public final void bindViews() {
        mainLayout = findViewById(R.id.mainLayout);
        singleEditorCard = findViewById(R.id.layout_single_editor);
        cameraCard = findViewById(R.id.layout_camera);
        collageCard = findViewById(R.id.layout_college);
        premiumCollageCard = findViewById(R.id.layout_premium_college);
        playGameCard = findViewById(R.id.layout_game1);
        quizGameCard = findViewById(R.id.layout_game2);
        scrapbookCard = findViewById(R.id.layout_scrapbook);
        gridCard = findViewById(R.id.layout_grid);

        singleEditorCard.setOnClickListener(this);
        cameraCard.setOnClickListener(this);
        collageCard.setOnClickListener(this);
        scrapbookCard.setOnClickListener(this);
        gridCard.setOnClickListener(this);
        premiumCollageCard.setOnClickListener(this);
        quizGameCard.setOnClickListener(this);
        playGameCard.setOnClickListener(this);

    }

    /**
     * Compares v by identity with each card, so at most one branch runs. The collage, editor,
     * pinboard and premium collage cards check permissions first, then show an ad if online with
     * the card's flag on, or else run the action directly.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        if(collageCard == v){

            if (requestCollagePermissions()) {

                if (NetworkUtils.isNetworkAvailable(MainActivity.this) && rc.getString("intadonclick_collage").equalsIgnoreCase("on")) {
                    showInterstitialAd("collage");
                } else {
                    openGallery(false,false,false);
                }

            }
        }
        if(singleEditorCard == v){

            if (requestEditorPermissions()) {
                if (NetworkUtils.isNetworkAvailable(MainActivity.this) && rc.getString("intadonclick_photoedit").equalsIgnoreCase("on")) {
                    showInterstitialAd("photoeditor");
                } else {
                    openGallery(true,false,false);
                }

            }
        }

        if(scrapbookCard == v){

            if (requestPinboardPermissions()) {
                if (NetworkUtils.isNetworkAvailable(MainActivity.this) && rc.getString("intadonclick_pinboard").equalsIgnoreCase("on")) {
                    showInterstitialAd("pinboard");
                } else {
                    openGallery(false,true,false);
                }
            }
        }

        if(cameraCard == v) {

            // The camera card checks its ad flag before permissions; on the ad path, the
            // permission check happens later inside openScreen.
            if (NetworkUtils.isNetworkAvailable(MainActivity.this) && rc.getString("intadonclick_camera").equalsIgnoreCase("on")) {
                showInterstitialAd("camera");
            } else {

                // When a permission is missing, the request goes out and
                // onRequestPermissionsResult starts the capture after a grant. Errors while
                // building or starting the intent are swallowed.
                if(requestCameraPermissions()){

                    try {
                        Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        picUri = createImageUri(imageType);
                        callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                        startActivityForResult(callCameraApplicationIntent, REQUEST_CAMERA);
                    } catch (Exception e) {

                    }
                }
            }
        }
        if(gridCard == v) {
            if (requestGalleryPermissions()) {
                // The grid card skips the ad and passes checklimit true, so openGalleryWithOptions
                // does not set a max selection for it.
                openGalleryWithOptions(true,true,false,true);
            }
        }

        if(premiumCollageCard == v) {
            if(requestPremiumCollagePermissions()) {

                if (NetworkUtils.isNetworkAvailable(MainActivity.this) && rc.getString("intadonclick_premiumcollage").equalsIgnoreCase("on")) {
                    showInterstitialAd("premiumcollage");
                } else {


                    // Starts PremiumcollageActivity and finishes this activity with animations
                    // suppressed. Unlike the premiumcollage branch of openScreen, this path leaves
                    // selectedpremiumcollage as it is stored.
                    Intent in = (new Intent(MainActivity.this, PremiumcollageActivity.class));
                    overridePendingTransition(0, 0);
                    in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(in);

                }
            }
        }

        if(playGameCard == v) {

            // When online, only the values on and off, in any case, lead somewhere: on shows the
            // ad and off opens the page directly. Any other flag value, and being offline, both
            // end at the no-internet toast.
            if (NetworkUtils.isNetworkAvailable(MainActivity.this) && rc.getString("intadonclick_playgame").equalsIgnoreCase("on")) {
                showInterstitialAd("playgame");
            } else if(NetworkUtils.isNetworkAvailable(MainActivity.this) && rc.getString("intadonclick_playgame").equalsIgnoreCase("off")) {

                openPlayGame();
            }

            else{
                Toast.makeText(this, getString(R.string.strnointernet), Toast.LENGTH_SHORT).show();
            }

        }
        if(quizGameCard == v) {

            if (NetworkUtils.isNetworkAvailable(MainActivity.this) && rc.getString("intadonclick_quizgame").equalsIgnoreCase("on")) {
                showInterstitialAd("playquiz");
            } else if(NetworkUtils.isNetworkAvailable(MainActivity.this) && rc.getString("intadonclick_quizgame").equalsIgnoreCase("off")) {
                openQuizGame();
            }else{
                Toast.makeText(this, getString(R.string.strnointernet), Toast.LENGTH_SHORT).show();
            }


        }


    }

    /**
     * Returns true only when read storage, write storage and camera are all granted. Otherwise it
     * requests the missing ones, in that order, under REQUEST_CAMERA_PERMISION and returns false.
     * For example, with only camera missing the request array is [CAMERA]. An exception anywhere
     * shows a toast and also returns false.
     */
    public final boolean requestCameraPermissions() {
        try {
            List<String> listPermissionsNeeded = new ArrayList<>();
            int cameraPermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA);
            int readStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }

            if (listPermissionsNeeded.isEmpty()) {
                return true;
            }
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_CAMERA_PERMISION);
        }catch (Exception e){
            Toast.makeText(this, "Please give all the necessary permissions.", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * A content URI of the app's FileProvider, since Android 7 refuses a file URI handed to the
     * camera app. Returns null when the file cannot be created or lies outside the provider's
     * paths; the exception is only logged.
     */
    public Uri createImageUri(int type) {
        File image = null;
        Uri uri = null;
        try {
            image = createImageFile(type);
            uri = FileProvider.getUriForFile(this, "wyp.photoeditor.collagemaker", image);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return uri;
    }

    public final File createImageFile(int type) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // If getExternalFilesDir returns null, File.createTempFile falls back to the system temp
        // directory. createTempFile adds its own characters between the prefix and .jpg, so two
        // captures in the same second still get different names.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }


    /**
     * Does the same check as requestCameraPermissions under REQUEST_COLLAGE_PERMISION, but only
     * the request call is inside the try, so an exception from checkSelfPermission reaches the
     * caller.
     */
    public final boolean requestCollagePermissions() {

        int cameraPermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA);
        int readStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            try {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_COLLAGE_PERMISION);
            }catch (Exception e){
                Toast.makeText(this, "Please give all the necessary permissions.", Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        return true;
    }


    /**
     * Follows the same pattern under REQUEST_GALLERY_PERMISION; after a grant,
     * onRequestPermissionsResult opens the system image chooser, not the gallery fragment.
     */
    public final boolean requestGalleryPermissions() {

        int cameraPermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA);
        int readStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            try {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_GALLERY_PERMISION);
            }catch (Exception e){
                Toast.makeText(this, "Please give all the necessary permissions.", Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        return true;
    }
    /**
     * Works like requestCameraPermissions, with the whole body inside the try, under
     * REQUEST_PREMIUM_COLLAGE_PERMISION.
     */
    public final boolean requestPremiumCollagePermissions() {
        try {
            int cameraPermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA);
            int readStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            List<String> listPermissionsNeeded = new ArrayList<>();
            if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }

            if (listPermissionsNeeded.isEmpty()) {
                return true;
            }
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_PREMIUM_COLLAGE_PERMISION);
        }catch (Exception e){
            Toast.makeText(this, "Please give all the necessary permissions.", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
    /**
     * Works like requestCollagePermissions under REQUEST_PINBOARD_PERMISION; a grant reopens the
     * gallery with checklimit true.
     */
    public final boolean requestPinboardPermissions() {

        int cameraPermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA);
        int readStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            try {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_PINBOARD_PERMISION);
            }catch (Exception e){
                Toast.makeText(this, "Please give all the necessary permissions.", Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        return true;
    }
    /**
     * Works like requestCollagePermissions under REQUEST_EDITOR_PERMISION; a grant reopens the
     * gallery with clearOnSubmit true.
     */
    public final boolean requestEditorPermissions() {

        int cameraPermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA);
        int readStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            try {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_EDITOR_PERMISION);
            }catch (Exception e){
                Toast.makeText(this, "Please give all the necessary permissions.", Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        return true;
    }

    /**
     * Resumes the action behind the request code when the first requested permission is now
     * granted. permissions[0] is the first missing one in the order read, write, camera; for
     * example it is CAMERA when storage was already granted. The camera case also checks CAMERA
     * itself. A known code whose check fails falls through to the denied toast, and unknown codes
     * return silently.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request answers with empty arrays, which means cancelled.
        if (permissions.length == 0) {
            return;
        }
        if (requestCode == REQUEST_COLLAGE_PERMISION) {
            // Checks the current grant through checkSelfPermission instead of reading
            // grantResults.
            if (ContextCompat.checkSelfPermission(MainActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                openGallery(false,false,false);
                Toast.makeText(MainActivity.this, "Permission granted", Toast.LENGTH_SHORT).show();
                return;
            }
        }  else if (requestCode == REQUEST_PREMIUM_COLLAGE_PERMISION) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {

            // Does the same launch as the premium collage card in onClick.
            Intent in = (new Intent(MainActivity.this, PremiumcollageActivity.class));
            overridePendingTransition(0, 0);
            in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(in);
                return;
            }
        }
        else if (requestCode == REQUEST_EDITOR_PERMISION) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                openGallery(true,false,false);
                Toast.makeText(MainActivity.this, "Permission granted", Toast.LENGTH_SHORT).show();

                return;
            }
        }
        else if (requestCode == REQUEST_PINBOARD_PERMISION) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                openGallery(false,true,false);
                Toast.makeText(MainActivity.this, "Permission granted", Toast.LENGTH_SHORT).show();

                return;
            }
        }
        else if (requestCode == REQUEST_CAMERA_PERMISION) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                picUri = createImageUri(imageType);

                callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(callCameraApplicationIntent, REQUEST_CAMERA);

                Toast.makeText(MainActivity.this, "Permission granted", Toast.LENGTH_SHORT).show();

                return;
            }
        }
        else if (requestCode == REQUEST_GALLERY_PERMISION) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {

                // After a gallery grant, the chosen image comes back with RESULT_LOAD_IMAGE and is
                // handled by imgPickHelper in onActivityResult.
                Intent intent = new Intent();

                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"),RESULT_LOAD_IMAGE);

                Toast.makeText(MainActivity.this, "Permission granted", Toast.LENGTH_SHORT).show();

                return;
            }
        }
        else {
            return;
        }
         Toast.makeText(MainActivity.this, "Permission denied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Camera results are routed by request code alone, so a cancelled or failed capture gets its
     * own toast, while gallery results are handled only on RESULT_OK. The outer catch covers only
     * NullPointerException, for example from a null picUri when createImageUri could not make the
     * file.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_CAMERA) {
                if (resultCode == Activity.RESULT_OK) {

                    Intent previewIntent = new Intent(this, CollageActivity.class);
                     System.out.println("CAMERA IMAGE PATH" + picUri.getPath());
                    // Passes the file path, not the Uri, to CollageActivity. The Uri names the file
                    // that createImageFile made in the app's pictures folder.
                    previewIntent.putExtra("selected_image_path", new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), picUri.getLastPathSegment()).getPath());
                    startActivity(previewIntent);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                   Toast.makeText(getApplicationContext(), "No Image Captured", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
                }
            }
            else if (resultCode == Activity.RESULT_OK && requestCode == RESULT_LOAD_IMAGE) {

                // Any exception from the helper becomes an image-not-found toast instead of a
                // crash.
                try {
                    imgPickHelper.handleResult(data);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, "" + getString(R.string.error_img_not_found), Toast.LENGTH_SHORT).show();
                }
            }
            else if(resultCode==198){

                Toast.makeText(MainActivity.this, "BAck from collage Activity", Toast.LENGTH_SHORT).show();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the picked path from imgPickHelper and asks BitmapBounds for the size at the limit
     * from getMaxSize. A null size is tolerated, and the mirror screen starts either way.
     */
    public final void handlePickedImage() {

        Point imageSize;
        String imagePath = imgPickHelper.imagePath;
        int requiredSize = ImageSizeUtils.getMaxSize(this, 1, 1500);
        File imgFile = new File(imagePath);
        imageSize = BitmapBounds.decodeSize(imgFile, requiredSize);
        if (imageSize != null) {
            int pickedWidth = imageSize.x;
        }

        startMirrorActivity();
    }

    /**
     * Uses the same getMaxSize(this, 1, 1500) call as handlePickedImage for MAX_SIZE, and calls
     * ImageSizeUtils.prepare before startActivity. The extra keys selectedImagePath, isSession and
     * MAX_SIZE are what is handed to MirrorNewActivity.
     */
    public final void startMirrorActivity() {

        Log.e("MainActivity.startShade", imgPickHelper.imagePath);
        int selectedImgSize = ImageSizeUtils.getMaxSize(this, 1, 1500);

        Intent intent = new Intent(getApplicationContext(), MirrorNewActivity.class);
        intent.putExtra("selectedImagePath", imgPickHelper.imagePath);
        intent.putExtra("isSession", false);
        intent.putExtra("MAX_SIZE", selectedImgSize);

        ImageSizeUtils.prepare(MainActivity.this);

        startActivity(intent);

    }


    /**
     * An open gallery takes the back press first. Otherwise a second press within 2000 ms exits.
     * For example, a press at 10,000 ms warns and stores 10,000; a press at 11,500 exits because
     * 12,000 > 11,500; a press at 12,500 only warns again and stores the new time.
     */
    @Override
    public void onBackPressed() {

        GalleryFragment gallery = GalleryLauncher.find(MainActivity.this);

        if (gallery != null && gallery.isOpen()) {

            gallery.onBackClick();

        }

        else {
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Snackbar.make(mainLayout, getString(R.string.txt_press_again_to_exit), Snackbar.LENGTH_SHORT).show();
            }
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Converts the display width from pixels to dp by dividing by density and truncating. For
     * example, 1080 px at density 2.75 gives 392.7, which becomes 392.
     */
    public final BannerSize createBannerAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return BannerSize.forWidth(this, adWidth);
    }

    /**
     * Builds a fresh banner for the unit id and clears the container first, so repeated calls
     * leave a single banner. Requires adViewContainer, which onCreate sets before posting this
     * call. A loaded banner logs an analytics event, and load failures go no further than the base
     * listener.
     */
    public final void loadBannerAdWithId(String id) {
        adView = new BannerView(this);
        adView.setAdUnitId(id);
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);

        BannerSize adSize = createBannerAdSize();
        adView.setAdSize(adSize);

        AdRequestParams adRequest=null;

        adRequest = new AdRequestParams.Builder().build();

        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener() {
            @Override
            public void onLoadFailed(AdLoadFailure loadAdError) {
                super.onLoadFailed(loadAdError);

            }

            @Override
            public void onLoaded() {
                super.onLoaded();
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("BannerAd", "Show");
                    mFirebaseAnalytics.logEvent("Main", bundle);
                }catch (Exception e){

                }
            }
        });
    }




    /**
     * Shows a non-cancelable loading dialog, then loads an interstitial using interstitialadid.
     * From then on AdLoadCallback owns the dialog and the screen key. If building or starting the
     * load throws, the dialog is dismissed and the screen opens at once.
     */
    public final void showInterstitialAd(String screen) {

        final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {

            AdRequestParams.Builder builder=null;
            // An empty or non_personalized consent value adds the npa=1 extra through the AdMob
            // adapter, which requests non-personalized ads.
            if(!consentstatus.equalsIgnoreCase("non_personalized") && !TextUtils.isEmpty(consentstatus)){
                builder = new AdRequestParams.Builder();
            }
            else{
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder = new AdRequestParams.Builder().addNetworkExtras(AdMobAdapter.class, extras);
            }

            AdRequestParams adRequest=builder.build();

            InterstitialAdHandle.load(this,rc.getString("interstitialadid"), adRequest,
                new AdLoadCallback( MainActivity.this, progressDialog, screen));
        }catch (Exception e){
            progressDialog.dismiss();
            openScreen(screen);
        }
    }

    /**
     * Maps a screen key, in any letter case, to its action, and an unknown key does nothing. Every
     * key this class passes to showInterstitialAd has a branch here. privacy, premium and
     * premiumcollage finish this activity and start theirs without animation; share, playgame and
     * playquiz start without finishing.
     */
    public final void openScreen(String screen) {

        if(screen.equalsIgnoreCase("collage")){
            openGallery(false,false,false);
        } else if(screen.equalsIgnoreCase("photoeditor")){
            openGallery(true,false,false);
        } else  if(screen.equalsIgnoreCase("pinboard")){
            openGallery(false,true,false);
        }  else  if(screen.equalsIgnoreCase("camera")){

            // Runs after an ad, so permissions are checked here; if one is missing, the capture
            // starts from onRequestPermissionsResult after a grant.
            if(requestCameraPermissions()) {
                Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                picUri = createImageUri(imageType);
                callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(callCameraApplicationIntent, REQUEST_CAMERA);
            }

        }
        else if(screen.equalsIgnoreCase("privacy")) {
            Intent privacyIntent =  (new Intent(this, PrivacyActivity.class));
            overridePendingTransition(0, 0);
            privacyIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(privacyIntent);
        } else if(screen.equalsIgnoreCase("premium")) {
            Intent in = (new Intent(this, PremiumActivity.class));
            overridePendingTransition(0, 0);
            in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(in);
        } else if(screen.equalsIgnoreCase("premiumcollage")) {

            // Clears the stored count so that the next creation of this screen does not reopen the
            // count-limited gallery.
            appsettings.edit().putInt("selectedpremiumcollage", 0).apply();
            Intent in = (new Intent(this, PremiumcollageActivity.class));
            overridePendingTransition(0, 0);
            in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(0, 0);
            startActivity(in);
        } else if(screen.equalsIgnoreCase("share")) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Created By :https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, "Share App"));
        } else if(screen.equalsIgnoreCase("playgame")) {
            openPlayGame();

        }
        else if(screen.equalsIgnoreCase("playquiz")) {

            openQuizGame();
        }
    }

    /**
     * Shorthand with autoconfirm false, used with all flags false for collage, clearOnSubmit for
     * the photo editor and checklimit for the pinboard.
     */
    public void openGallery(boolean clearOnSubmit,boolean checklimit,boolean keepopen) {
        openGalleryWithOptions(clearOnSubmit,checklimit,keepopen,false);
    }
    /**
     * Stores 0 as the premium count, then opens the gallery fragment in gallery_fragment_container
     * with the four options. With checklimit false the max selection becomes
     * GalleryFragment.defaultMax; with true it is left as GalleryLauncher.open returned it.
     */
    public void openGalleryWithOptions(boolean clearOnSubmit,boolean checklimit,boolean keepopen,boolean autoconfirm) {

        appsettings.edit().putInt("selectedpremiumcollage",0).apply();

        galleryFragment = GalleryLauncher.open(MainActivity.this, R.id.gallery_fragment_container, null, true, null);
        galleryFragment.setClearOnSubmit(clearOnSubmit);
        galleryFragment.setAutoConfirm(autoconfirm);
        galleryFragment.setCheckLimit(checklimit);
        galleryFragment.setKeepOpen(keepopen);
        if(!checklimit) {
            galleryFragment.setMaxSelection(GalleryFragment.defaultMax);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves picUri because the activity can be recreated while the camera app is in front;
        // without it, onActivityResult would find picUri null.
        outState.putParcelable("file_uri", picUri);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the capture target saved in onSaveInstanceState; it is null if no capture had
        // started.
        picUri = savedInstanceState.getParcelable("file_uri");

    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

}
