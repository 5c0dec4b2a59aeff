package wyp.photoeditor.collagemaker.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.AdLoadFailure;
import unnamed.AdRequestParams;
import unnamed.NetworkUtils;
import unnamed.RemoteConfig;
import unnamed.RewardAd;
import unnamed.RewardAdLoadCallback;

import wyp.photoeditor.collagemaker.R;

/**
 * Screen with 13 image slots, from birth through one year, plus a baby name. It stores the picks
 * in shared preferences and renders the layout into a JPEG for FrameActivity.
 */
public class BabycollageActivity extends AppCompatActivity  {

    public ImageView bornMonthImage, firstMonthImage, secondMonthImage, thirdMonthImage, fourthMonthImage;
    public ImageView fifthMonthImage, sixthMonthImage, seventhMonthImage, eighthMonthImage, ninthMonthImage;
    public ImageView tenthMonthImage, eleventhMonthImage, oneYearImage;

    public ProgressBar loadProgress;
    public ProgressDialog loadingDialog;
    public String selectedSlot = "1";
    public EditText nameInput;
    public TextView countText;
    /**
     * The list starts with 13 placeholder entries so that set(0) through set(12) in
     * onActivityResult never go past the end. It must keep exactly one entry per slot.
     */
    public ArrayList<String> imageData = new ArrayList<>(Arrays.asList("1", "2", "3", "1", "2", "3", "1", "2",
            "3", "1", "2", "3", "1"));
    public ArrayList<String> imageFlags = new ArrayList<>();
    public ArrayList<String> imagePaths = new ArrayList<>();
    public FirebaseAnalytics analytics;
    public RemoteConfig remoteConfig;
    public String consentStatus = "";

    public AlertDialog rewardDialog = null;

    public String premiumStatus = "";
    public RewardAd rewardedAd;


    public final TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows the current length against 20, so "Emma" shows "4/20".
            countText.setText(s.length() + "/20");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @SuppressLint("WrongThread")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby);

        bornMonthImage = findViewById(R.id.bornmonthimgview);
        firstMonthImage = findViewById(R.id.firstmonthimgview);
        secondMonthImage = findViewById(R.id.secondmonthimgview);
        thirdMonthImage = findViewById(R.id.thirdmonthimgview);
        fourthMonthImage = findViewById(R.id.fourthmonthimgview);

        fifthMonthImage = findViewById(R.id.fifthmonthimgview);
        sixthMonthImage = findViewById(R.id.sixthmonthimgview);
        seventhMonthImage = findViewById(R.id.seventhmonthimgview);
        eighthMonthImage = findViewById(R.id.eightthmonthimgview);
        ninthMonthImage = findViewById(R.id.ninethmonthimgview);

        tenthMonthImage = findViewById(R.id.tenthmonthimgview);
        eleventhMonthImage = findViewById(R.id.eleventhmonthimgview);
        oneYearImage = findViewById(R.id.oneyearimgview);

        TextView yearTxt = findViewById(R.id.year_txt);
        TextView yearTxt1 = findViewById(R.id.year_txt1);
        TextView bornTxt = findViewById(R.id.born_txt);
        TextView firstTxt = findViewById(R.id.first_txt);
        TextView secondTxt = findViewById(R.id.second_txt);
        TextView thirdTxt = findViewById(R.id.third_txt);
        TextView forthTxt = findViewById(R.id.forth_txt);
        TextView fifthTxt = findViewById(R.id.fifth_txt);
        TextView sixthTxt = findViewById(R.id.sixth_txt);
        TextView seventhTxt = findViewById(R.id.seventh_txt);
        TextView eighthTxt = findViewById(R.id.eighth_txt);
        TextView ninthTxt = findViewById(R.id.ninth_txt);
        TextView tenthTxt = findViewById(R.id.tenth_txt);
        TextView eleventhTxt = findViewById(R.id.eleventh_txt);

        loadProgress = findViewById(R.id.loadpb);

        analytics = FirebaseAnalytics.getInstance(this);
        remoteConfig = RemoteConfig.getInstance();

        try {
            // An analytics failure is swallowed so the screen still opens.
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "BabyCollage");
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
        }

        SharedPreferences preferences = getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        // A missing "premiumstatus" counts as "free", and a missing consent status is an empty
        // string.
        premiumStatus = preferences.getString("premiumstatus", "free");
        consentStatus = preferences.getString("consentstatus", "");

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/gautreaux_bold.otf");
        yearTxt.setTypeface(font);
        yearTxt1.setTypeface(font);
        bornTxt.setTypeface(font);
        firstTxt.setTypeface(font);
        secondTxt.setTypeface(font);
        thirdTxt.setTypeface(font);
        forthTxt.setTypeface(font);
        fifthTxt.setTypeface(font);
        sixthTxt.setTypeface(font);
        seventhTxt.setTypeface(font);
        eighthTxt.setTypeface(font);
        ninthTxt.setTypeface(font);
        tenthTxt.setTypeface(font);
        eleventhTxt.setTypeface(font);

        nameInput = findViewById(R.id.name);
        countText = findViewById(R.id.count);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/anydore.otf");
        nameInput.setTypeface(myCustomFont);
        nameInput.addTextChangedListener(nameWatcher);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 1000 ms after onCreate. The "" argument is required because
                // doInBackground reads strings[0].
                new ImageLoaderTask().execute("");
            }
        }, 1000);

        // Setting click listeners on the image buttons
        findViewById(R.id.bornmonthimgview).setOnClickListener(v -> pickSlot1Image(v));
        findViewById(R.id.firstmonthimgview).setOnClickListener(v -> pickSlot2Image(v));
        findViewById(R.id.secondmonthimgview).setOnClickListener(v -> pickSlot3Image(v));
        findViewById(R.id.thirdmonthimgview).setOnClickListener(v -> pickSlot4Image(v));
        findViewById(R.id.fourthmonthimgview).setOnClickListener(v -> pickSlot5Image(v));

        findViewById(R.id.fifthmonthimgview).setOnClickListener(v -> pickSlot6Image(v));
        findViewById(R.id.sixthmonthimgview).setOnClickListener(v -> pickSlot7Image(v));
        findViewById(R.id.seventhmonthimgview).setOnClickListener(v -> pickSlot8Image(v));
        findViewById(R.id.eightthmonthimgview).setOnClickListener(v -> pickSlot9Image(v));
        findViewById(R.id.ninethmonthimgview).setOnClickListener(v -> pickSlot10Image(v));

        findViewById(R.id.tenthmonthimgview).setOnClickListener(v -> pickSlot11Image(v));
        findViewById(R.id.eleventhmonthimgview).setOnClickListener(v -> pickSlot12Image(v));
        findViewById(R.id.oneyearimgview).setOnClickListener(v -> pickSlot13Image(v));

        nameInput.setOnEditorActionListener(this::hideKeyboardOnDone);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getResources().getText(R.string.processing));
        loadingDialog.setIndeterminate(false);
        // The processing dialog can be dismissed with Back while a pick is being handled.
        loadingDialog.setCancelable(true);

        findViewById(R.id.select).setOnClickListener(v -> onSelectClick(v));

        // The keyboard stays hidden when the screen opens, even though the name field is present.
        BabycollageActivity.this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    // This method will launch the gallery and have the user pick image for slot 1
    private void pickSlot1Image(View v) {
        // Slot 1 uses ACTION_GET_CONTENT with CATEGORY_OPENABLE, while the other slots use
        // ACTION_PICK. All of them return through request code 1.
        selectedSlot = "1";
        // Setting an intent for ACTION_GET_CONTENT to choose an openable image from the device storage
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);
    }

    // This method will launch the gallery and have the user pick image for slot 2
    private void pickSlot2Image(View v) {
        selectedSlot = "2";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    // This method will launch the gallery and have the user pick image for slot 3
    private void pickSlot3Image(View v) {
        selectedSlot = "3";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    // This method will launch the gallery and have the user pick image for slot 4
    private void pickSlot4Image(View v) {
        selectedSlot = "4";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    // This method will launch the gallery and have the user pick image for slot 5
    private void pickSlot5Image(View v) {
        selectedSlot = "5";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    // This method will launch the gallery and have the user pick image for slot 6
    private void pickSlot6Image(View v) {
        selectedSlot = "6";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    // This method will launch the gallery and have the user pick image for slot 7
    private void pickSlot7Image(View v) {
        selectedSlot = "7";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }


    // This method will launch the gallery and have the user pick image for slot 8
    private void pickSlot8Image(View v) {
        selectedSlot = "8";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }


    // This method will launch the gallery and have the user pick image for slot 9
    private void pickSlot9Image(View v) {
        selectedSlot = "9";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }


    // This method will launch the gallery and have the user pick image for slot 10
    private void pickSlot10Image(View v) {
        selectedSlot = "10";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }


    // This method will launch the gallery and have the user pick image for slot 11
    private void pickSlot11Image(View v) {
        selectedSlot = "11";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }


    // This method will launch the gallery and have the user pick image for slot 12
    private void pickSlot12Image(View v) {
        selectedSlot = "12";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }


    // This method will launch the gallery and have the user pick image for slot 13
    private void pickSlot13Image(View v) {
        selectedSlot = "13";
        // Setting an intent for ACTION_PICK to choose an image from the device storage
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Returning true consumes only the Done action. Other actions return false so the default
     * handling still runs.
     */
    private boolean hideKeyboardOnDone(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            nameInput.clearFocus();
            return true;
        }
        return false;
    }

    /**
     * A non-empty name is required before the collage can be saved.
     */
    private void onSelectClick(View v) {
        nameInput.clearFocus();
        Log.i("size", "" + nameInput.getText().toString());

        if (nameInput.getText().toString().length() > 0) {

            // A free user gets the reward dialog only when the network is up, and a "success"
            // user saves directly. Any other state, or an exception while building the dialog,
            // falls through to the no-internet toast below.
            if (NetworkUtils.isNetworkAvailable(BabycollageActivity.this) && premiumStatus.equalsIgnoreCase("free")) {

                try {

                    View dialogView = View.inflate(BabycollageActivity.this, R.layout.dialog_exit_layout, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(BabycollageActivity.this);
                    builder.setView(dialogView);

                    TextView headingText = dialogView.findViewById(R.id.dialog_heading);
                    headingText.setText(getString(R.string.wannreward));
                    headingText.setTextSize(18);
                    ((TextView) dialogView.findViewById(R.id.exit_app)).setText(getString(R.string.cancel));
                    ((TextView) dialogView.findViewById(R.id.cancel_app)).setText(getString(R.string.strcontinue));

                    dialogView.findViewById(R.id.cancel_app).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Continue starts loading the rewarded ad before dismissing this
                            // dialog; the save then happens from the ad callback.
                            loadRewardedAd();
                            rewardDialog.dismiss();
                        }
                    });

                    dialogView.findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rewardDialog.dismiss();

                        }
                    });

                    rewardDialog = builder.create();
                    rewardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The dialog is not cancelable, so only the Continue and Cancel buttons close
                    // it.
                    rewardDialog.setCancelable(false);
                    rewardDialog.show();
                    // Returning here keeps the no-internet toast from showing once the dialog is
                    // up.
                    return;
                } catch (Exception e) {

                }

            } else if (premiumStatus.equalsIgnoreCase("success")) {

                saveCollage();
                return;
            }
            Toast.makeText(this, getString(R.string.strnointernet), Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(BabycollageActivity.this, getString(R.string.babynameplz), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Every picker uses request code 1, so the slot is known only from selectedSlot, which
        // each pickSlotNImage sets just before launching.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {

                // The loading dialog covers only the path lookup and is dismissed before the
                // bitmaps are decoded.
                loadingDialog.show();
                Uri uri = imageReturnedIntent.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // The DATA column of the returned URI gives the file path stored in imagePaths for
                // this slot.
                String picturePath;
                try (Cursor cursor = BabycollageActivity.this.getContentResolver().query(uri, filePathColumn, null, null, null)) {
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                }

                try {
                    getContentResolver().openInputStream(uri).close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                loadingDialog.dismiss();

                FileInputStream fis = null;
                try {
                    // Recent platforms often leave the DATA column empty; the image is still read
                    // through the URI.
                    if (picturePath != null) {
                        fis = new FileInputStream(picturePath);
                        fis.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                long fileSizeInKB = 0;
                try {

                    // Integer division rounds down, so 2,560,000 bytes gives 2500 KB and anything
                    // under 1024 bytes gives 0.
                    fileSizeInKB = new File(picturePath).length() / 1024;

                } catch (Exception e) {
                }

                Bitmap srcBmp = null, fullSizeBitmap = null;
                try {
                    // The same URI is decoded twice. srcBmp is scaled for the on-screen slot, and
                    // fullSizeBitmap stays full size for the Base64 copy.
                    srcBmp = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
                    fullSizeBitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The image is forced to 1024 x 1024 regardless of aspect ratio, so a 4000 x 3000
                // photo is squeezed horizontally. Passing false skips filtering.
                Bitmap resized = Bitmap.createScaledBitmap(srcBmp, 1024, 1024, false);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                resized.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                ByteArrayOutputStream fullSizeStream = new ByteArrayOutputStream();
                fullSizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fullSizeStream);
                byte[] fullSizeJpeg = fullSizeStream.toByteArray();
                // The full-size JPEG at quality 100 is encoded, not the 1024 x 1024 one.
                // Base64.DEFAULT also inserts a line break every 76 characters.
                String encodedImage = Base64.encodeToString(fullSizeJpeg, Base64.DEFAULT);


                // Slot n writes index n - 1 of imageData and imagePaths: slot 1 is the born image
                // at index 0 and slot 13 is the one-year image at index 12.
                if (selectedSlot.equals("1")) {
                    imageData.set(0, encodedImage);
                    imageFlags.add("yes");
                    imagePaths.set(0, picturePath);
                    bornMonthImage.setImageBitmap(resized);
                } else if (selectedSlot.equals("2")) {
                    imageData.set(1, encodedImage);
                    imageFlags.add("yes");
                    imagePaths.set(1, picturePath);
                    firstMonthImage.setImageBitmap(resized);
                } else if (selectedSlot.equals("3")) {
                    imageData.set(2, encodedImage);
                    imageFlags.add("yes");
                    imagePaths.set(2, picturePath);
                    secondMonthImage.setImageBitmap(resized);
                } else if (selectedSlot.equals("4")) {
                    imageData.set(3, encodedImage);
                    imageFlags.add("yes");
                    imagePaths.set(3, picturePath);
                    thirdMonthImage.setImageBitmap(resized);
                } else if (selectedSlot.equals("5")) {
                    imageData.set(4, encodedImage);
                    imageFlags.add("yes");
                    imagePaths.set(4, picturePath);
                    fourthMonthImage.setImageBitmap(resized);
                } else if (selectedSlot.equals("6")) {
                    imageData.set(5, encodedImage);
                    imageFlags.add("yes");
                    imagePaths.set(5, picturePath);
                    fifthMonthImage.setImageBitmap(resized);
                } else if (selectedSlot.equals("7")) {
                    imageData.set(6, encodedImage);
                    imageFlags.add("yes");
                    imagePaths.set(6, picturePath);
                    sixthMonthImage.setImageBitmap(resized);
                } else if (selectedSlot.equals("8")) {
                    imageData.set(7, encodedImage);
                    imageFlags.add("yes");
                    seventhMonthImage.setImageBitmap(resized);
                    imagePaths.set(7, picturePath);
                } else if (selectedSlot.equals("9")) {
                    imageData.set(8, encodedImage);
                    imageFlags.add("yes");
                    eighthMonthImage.setImageBitmap(resized);
                    imagePaths.set(8, picturePath);
                } else if (selectedSlot.equals("10")) {
                    imageData.set(9, encodedImage);
                    imageFlags.add("yes");
                    ninthMonthImage.setImageBitmap(resized);
                    imagePaths.set(9, picturePath);
                } else if (selectedSlot.equals("11")) {
                    imageData.set(10, encodedImage);
                    imageFlags.add("yes");
                    tenthMonthImage.setImageBitmap(resized);
                    imagePaths.set(10, picturePath);
                } else if (selectedSlot.equals("12")) {
                    imageData.set(11, encodedImage);
                    imageFlags.add("yes");
                    eleventhMonthImage.setImageBitmap(resized);
                    imagePaths.set(11, picturePath);
                } else if (selectedSlot.equals("13")) {
                    imageData.set(12, encodedImage);
                    imageFlags.add("yes");
                    oneYearImage.setImageBitmap(resized);
                    imagePaths.set(12, picturePath);
                }

                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).edit();

                Set<String> imageDataSet = new HashSet<>();
                imageDataSet.addAll(imageData);

                editor.putString("from_collage", "no");

                editor.putString("baby_name", nameInput.getText().toString());
                editor.apply();

                // The whole 13-entry list, placeholders included, goes through Gson and is stored
                // under "baby_collage".
                String json = new Gson().toJson(imageData);
                // The same editor is reused after each apply(). A later put is persisted only by
                // the next apply() call.
                editor.putString("baby_collage", json).apply();

                Set<String> pathSet = new HashSet<>();
                pathSet.addAll(imagePaths);
                // A HashSet drops order and duplicates, so the stored paths lose their slot
                // positions, and two slots with the same path collapse into one entry.
                editor.putStringSet("images_path", pathSet);
                editor.apply();

            } catch (Exception ex) {

                // Any exception in the steps above ends here with an image-not-found toast, and
                // the slot keeps its previous image.
                loadingDialog.dismiss();
                Toast.makeText(BabycollageActivity.this, getString(R.string.error_img_not_found), Toast.LENGTH_SHORT).show();
            }
        }

    }


    public void loadRewardedAd() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading ...");
        dialog.setCancelable(false);
        dialog.show();


        AdRequestParams adRequest = new AdRequestParams.Builder().build();

        String adID = getString(R.string.RewardedAdid);
        try {
            // The remote config value takes precedence. The resource id is used only if reading it
            // throws.
            adID = remoteConfig.getString("rewardedadid");

        } catch (Exception e) {
            adID = getString(R.string.RewardedAdid);
        }


        // The "Loading ..." dialog is not cancelable, so it stays up until one of the two
        // callbacks below dismisses it.
        RewardAd.load(BabycollageActivity.this, adID,
                adRequest, new RewardAdLoadCallback() {
                    @Override
                    public void onLoadFailed(AdLoadFailure loadAdError) {
                        dialog.dismiss();
                        rewardedAd = null;
                        Toast.makeText(BabycollageActivity.this, getString(R.string.strnointernet), Toast.LENGTH_SHORT).show();


                    }

                    @Override
                    public void onLoaded(RewardAd ad) {
                        // Once the ad is loaded it is shown, and saveCollage runs only from the
                        // reward callback, not when the ad closes.
                        rewardedAd = ad;
                        dialog.dismiss();
                        // Save the collage once the user has earned the reward
                        rewardedAd.show(BabycollageActivity.this, rewardItem -> saveCollage());
                    }
                });
    }

    /**
     * Renders layout rel1 into a white-backed JPEG, saves the name and frame size, then hands the
     * file path to FrameActivity and closes this screen. If the JPEG cannot be written, the screen
     * says so and stays.
     */
    public final void saveCollage() {

        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).edit();


        View view = findViewById(R.id.rel1);

        // The counter is hidden before the layout is drawn into the bitmap. It is shown again only
        // if the file cannot be written, since otherwise the activity finishes below.
        countText.setVisibility(View.GONE);

        // FrameActivity reads "frame_size" from MyPref; "19*13" gives it the horizontal borders.
        getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("frame_size", "19*13").apply();
        editor.putString("baby_name", nameInput.getText().toString()).apply();

        // The layout must already be measured, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // JPEG has no alpha channel, so the bitmap is filled with white first and transparent
        // parts of the layout come out white.
        bitmap.eraseColor(Color.WHITE);
        Canvas c = new Canvas(bitmap);

        view.draw(c);

        // The file goes under the app-specific external directory, in a folder named after
        // app_name, as <currentTimeMillis>.jpg, so each save gets a new name.
        String fullPath = getExternalFilesDir(null).getAbsolutePath() + "/" + getString(R.string.app_name) + "/" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(fullPath);
        File parentFile = imageFile.getParentFile();
        // The folder has to exist before FileOutputStream opens a file inside it.
        parentFile.mkdirs();

        try (OutputStream fout = new FileOutputStream(fullPath)) {

            // compress reports a failed write (storage full) by returning false.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout)) {
                throw new IOException("JPEG not written");
            }
            fout.flush();

        } catch (IOException e) {
            e.printStackTrace();
            countText.setVisibility(View.VISIBLE);
            Toast.makeText(BabycollageActivity.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(BabycollageActivity.this, FrameActivity.class);
        intent.putExtra("from_collage", "no");
        // FrameActivity receives the absolute path of the JPEG written above and from_collage
        // "no", matching the preference written in onActivityResult.
        intent.putExtra("imagePath", fullPath);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing removes this screen from the back stack, so Back from FrameActivity skips it.
        BabycollageActivity.this.finish();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no child view consumes hides the keyboard. Returning true marks the event
        // as handled.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return true;
    }

    // Async task that shows the images passed in with the intent; the work itself runs on the UI thread
    public class ImageLoaderTask extends AsyncTask<String, Void, String> {

        // Loads the image files from the intent's path list into the month slots
        private void loadSavedImages() {

            try {
                // This replaces the whole list with the one passed in the intent, so
                // imagePaths.set() in onActivityResult only works for indices below the size of
                // that list.
                imagePaths = (ArrayList<String>) getIntent().getSerializableExtra("selectedimgArr");
            } catch (Exception e) {
            }

            for (int i = 0; i < imagePaths.size(); i++) {

                File imgFile = new File(imagePaths.get(i));
                try (FileInputStream streamIn = new FileInputStream(imgFile)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(streamIn); //This gets the image

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                    // Here intent index 0 fills the one-year slot and indices 1 to 12 fill born
                    // through eleventh month. Indices above 12 are decoded but shown nowhere.
                    if (i == 0) {
                        oneYearImage.setImageBitmap(bitmap);
                    } else if (i == 1) {
                        bornMonthImage.setImageBitmap(bitmap);
                    } else if (i == 2) {
                        firstMonthImage.setImageBitmap(bitmap);
                    } else if (i == 3) {
                        secondMonthImage.setImageBitmap(bitmap);
                    } else if (i == 4) {
                        thirdMonthImage.setImageBitmap(bitmap);
                    } else if (i == 5) {
                        fourthMonthImage.setImageBitmap(bitmap);
                    } else if (i == 6) {
                        fifthMonthImage.setImageBitmap(bitmap);
                    } else if (i == 7) {
                        sixthMonthImage.setImageBitmap(bitmap);
                    } else if (i == 8) {
                        seventhMonthImage.setImageBitmap(bitmap);
                    } else if (i == 9) {
                        eighthMonthImage.setImageBitmap(bitmap);
                    } else if (i == 10) {
                        ninthMonthImage.setImageBitmap(bitmap);
                    } else if (i == 11) {
                        tenthMonthImage.setImageBitmap(bitmap);
                    } else if (i == 12) {
                        eleventhMonthImage.setImageBitmap(bitmap);
                        // The progress bar is hidden only when index 12 is reached or a file is
                        // missing, so a shorter list with readable files leaves it visible.
                        loadProgress.setVisibility(View.GONE);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    loadProgress.setVisibility(View.GONE);
                }
            }
            // Index 0 is shown in the one-year slot, which a pick writes at index 12 (slot n
            // writes n - 1), so its path moves to the end to keep imagePaths in slot order.
            if (!imagePaths.isEmpty()) {
                imagePaths.add(imagePaths.remove(0));
            }
        }

        @Override
        public String doInBackground(String... strings) {
            // Reading strings[0] needs at least one argument, which is why the task is started
            // with execute("").
            String firstArgument = strings[0];
            // The work is posted back to the UI thread, so doInBackground returns at once and the
            // images are decoded on the main thread.
            runOnUiThread(() -> loadSavedImages());
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }


}
