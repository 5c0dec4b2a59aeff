/*
 * Runs a 36-slot collage screen where the user selects, replaces and swaps slot images, then saves
 * the layout as a JPEG for the frame screen. onCreate binds the slots into allSlots and, one
 * second later, fills them from file paths in the launching intent. myClickHandler records a
 * tapped index in selected and the "previous" preference, or calls swapImages after the Swap
 * button. Picked images arrive in onActivityResult and are stored as Base64 JPEGs in the
 * "moon_images" JSON list in shared preferences, which swapImages also rewrites. Saving runs
 * mooncollage at once for premium status "success", or after a rewarded ad for free users online.
 */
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
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AdLoadFailure;
import unnamed.AdRequestParams;
import unnamed.EarnedReward;
import unnamed.NetworkUtils;
import unnamed.RemoteConfig;
import unnamed.RewardAd;
import unnamed.RewardAdLoadCallback;

import wyp.photoeditor.collagemaker.R;

/**
 * Slot state lives in two places: the ImageViews show 720×720 scaled bitmaps, while the
 * "moon_images" preference holds the source JPEGs as Base64 text in allSlots order. The "previous"
 * preference keeps the last highlighted index on disk, so it outlives this activity.
 */
public class MooncollageActivity extends AppCompatActivity {

    /**
     * Index of the slot tapped in swap mode, written by each slot case in myClickHandler next to
     * its swapImages call.
     */
    public int swapTarget;
    /**
     * slotN sits at allSlots index N-1. onCreate binds each one to a layout id whose number does
     * not follow N directly; slot9, for example, is R.id.imageView12.
     */
    public ImageView slot1;
    /**
     * Absolute file paths from the "selectedimgArr" extra; path i fills slot i+1 in
     * loadSelectedImages. It starts as an empty list, so if the cast of the extra throws, the
     * loading loop runs zero times.
     */
    public ArrayList<String> selecteimgArr = new ArrayList<>();
    public ImageView slot17;

    public ImageView slot14;

    public ImageView slot16;
    public ImageView slot30;
    public ImageView slot11;
    public ImageView slot15;
    public ImageView slot2;

    public ImageView slot33;
    public ImageView slot20;
    /**
     * Shown in onCreate before the delayed load and hidden at the end of loadSelectedImages.
     */
    public ProgressBar progressBar;

    public ImageView slot29;
    public ImageView slot19;
    public ImageView slot7;
    public ImageView slot32;
    public ImageView slot26;
    public ImageView slot13;
    public ImageView slot18;
    public ImageView slot12;
    public ImageView slot27;

    public ImageView slot25;
    public ImageView slot6;
    public ImageView slot31;
    public ImageView slot21;
    public ImageView slot5;
    public ImageView slot10;
    public ImageView slot4;
    public ImageView slot23;
    public ImageView slot3;
    public ImageView slot34;
    public ImageView slot36;
    /**
     * Valid indexes are 0 to 35; onActivityResult, swapImages and the "previous" lookup index it
     * directly, so every index they pass must stay in that range.
     */
    public ImageView[] allSlots;
    public ImageView slot8;
    public ImageView slot28;
    public ImageView slot9;
    public ImageView slot24;
    public ImageView slot22;
    public ImageView slot35;
    /**
     * True from the Swap button until the next slot tap, which then swaps with selected instead of
     * changing the selection. swapImages and the Replace button set it back to false.
     */
    public boolean swapbool = false;
    /**
     * Index of the slot last tapped outside swap mode. It is the source of a swap and the slot
     * that a picked image replaces; it stays 0, slot1, until a slot is tapped.
     */
    public int selected;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Set when an ad loads and cleared when a load fails.
     */
    public RewardAd rewardedAd;
    /**
     * Supplies the ad unit id under the key "rewardedadid".
     */
    public RemoteConfig remoteConfig;
    public String consent = "";
    /**
     * Copy of the "premiumstatus" preference read in onCreate, "free" when unset. "free" with a
     * network leads to the reward prompt before saving, "success" saves at once, and any other
     * value only shows the no-internet toast.
     */
    public String status = "";
    /**
     * The reward prompt built in the select_frame case; both of its button listeners dismiss it
     * through this field.
     */
    public AlertDialog adialog = null;



    /**
     * Static entry point used by the reward callback in showRewardedAd; it only forwards to
     * mooncollage on the given activity.
     */
    public static void saveCollage(MooncollageActivity mooncollageActivity) {

        mooncollageActivity.mooncollage();
    }



    /**
     * Fills the slots in order from the paths passed in. This runs one second after onCreate,
     * which has already built allSlots.
     */
    private void loadSelectedImages() {

        // Get selected image paths
        try {
            // A wrong extra type makes the cast throw ClassCastException, which is ignored, so the
            // list keeps its earlier value.
            selecteimgArr = (ArrayList<String>) getIntent().getSerializableExtra("selectedimgArr");
        } catch (Exception ignored) {
        }


        // Process each selected image
        for (int i = 0; i < selecteimgArr.size(); i++) {
            // Each path is read as a file; a missing or unreadable file raises an IOException
            // handled below, and only that slot stays empty.
            File file = new File(selecteimgArr.get(i));
            try (FileInputStream in = new FileInputStream(file)) {
                // The Handler in onCreate posts this work to the main thread, so every image is
                // decoded there, at full resolution because no decode options are given.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                ImageView targetSlot = null;

                // Path index i goes to slot i+1, the same view as allSlots[i]. With 40 paths, i =
                // 36 to 39 match no branch, so targetSlot stays null and those four images are not
                // shown.
                if(i==0){
                    targetSlot=slot1;
                }else if(i==1){
                    targetSlot=slot2;
                }
                else if(i==2){
                    targetSlot=slot3;
                }
                else if(i==3){
                    targetSlot=slot4;
                }
                else if(i==4){
                    targetSlot=slot5;
                }
                else if(i==5){
                    targetSlot=slot6;
                }
                else if(i==6){
                    targetSlot=slot7;
                }
                else if(i==7){
                    targetSlot=slot8;
                }
                else if(i==8){
                    targetSlot=slot9;
                }
                else if(i==9){
                    targetSlot=slot10;
                }
                else if(i==10){
                    targetSlot=slot11;
                }
                else if(i==11){
                    targetSlot=slot12;
                }
                else if(i==12){
                    targetSlot=slot13;
                }
                else if(i==13){
                    targetSlot=slot14;
                }
                else if(i==14){
                    targetSlot=slot15;
                }
                else if(i==15){
                    targetSlot=slot16;
                }
                else if(i==16){
                    targetSlot=slot17;
                }
                else if(i==17){
                    targetSlot=slot18;
                }
                else if(i==18){
                    targetSlot=slot19;
                }
                else if(i==19){
                    targetSlot=slot20;
                }
                else if(i==20){
                    targetSlot=slot21;
                }
                else if(i==21){
                    targetSlot=slot22;
                }
                else if(i==22){
                    targetSlot=slot23;
                }
                else if(i==23){
                    targetSlot=slot24;
                }
                else if(i==24){
                    targetSlot=slot25;
                }
                else if(i==25){
                    targetSlot=slot26;
                }
                else if(i==26){
                    targetSlot=slot27;
                }
                else if(i==27){
                    targetSlot=slot28;
                }
                else if(i==28){
                    targetSlot=slot29;
                }
                else if(i==29){
                    targetSlot=slot30;
                }
                else if(i==30){
                    targetSlot=slot31;
                }
                else if(i==31){
                    targetSlot=slot32;
                }
                else if(i==32){
                    targetSlot=slot33;
                }
                else if(i==33){
                    targetSlot=slot34;
                }
                else if(i==34){
                    targetSlot=slot35;
                }
                else if(i==35){
                    targetSlot=slot36;
                }




                // Null only for indexes past 35.
                if (targetSlot != null) {
                    targetSlot.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                // Logged under the tag "selectedimg"; the loop then goes on with the next path.
                e.printStackTrace();
                Log.i("selectedimg", e.getLocalizedMessage());
            }
        }

        // Hide progress bar at end
        progressBar.setVisibility(View.GONE);
    }



    /**
     * Shows a blocking progress dialog, loads a rewarded ad and shows it as soon as it loads; the
     * reward callback then saves the collage. A load failure closes the dialog and shows the
     * no-internet toast, leaving the screen as it was.
     */
    public void showRewardedAd() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        // Not cancelable, so only the load callbacks below can dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        AdRequestParams adRequest = new AdRequestParams.Builder().build();
        getString(R.string.RewardedAdid);
        String adUnitId;
        try {
            // The remote value is used exactly as returned; the string resource is the fallback
            // only when this call throws.
            adUnitId = remoteConfig.getString("rewardedadid");
        } catch (Exception e) {
            adUnitId = getString(R.string.RewardedAdid);
        }
        // Both callbacks dismiss the progress dialog before doing anything else.
        RewardAd.load(this,adUnitId, adRequest, new RewardAdLoadCallback() {
            // Called through the lambda passed to show in onLoaded; the reward value itself is not
            // read.
            private void onSaveRequested(EarnedReward reward) {
                saveCollage(MooncollageActivity.this);
            }

            @Override
            public void onLoadFailed(AdLoadFailure loadAdError) {
                progressDialog.dismiss();
                // Clears the field, so it holds an ad only after a successful load.
                rewardedAd = null;
                Toast.makeText(MooncollageActivity.this, getString(R.string.strnointernet), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoaded(RewardAd rewardedAd) {
                // The outer field is named explicitly because the parameter has the same name and
                // shadows it.
                MooncollageActivity.this.rewardedAd = rewardedAd;
                progressDialog.dismiss();
                // The lambda receives the EarnedReward and runs saveCollage, which renders the
                // collage and leaves this screen.
                MooncollageActivity.this.rewardedAd.show(MooncollageActivity.this, reward -> onSaveRequested(reward));
            }
        });
    }

    /**
     * Renders the whole collage layout at its current on-screen size and hands the file to
     * FrameActivity. The layout must already be measured, because a zero width or height makes
     * createBitmap throw. A 1080×1920 layout needs 1080×1920×4 = 8,294,400 bytes for this bitmap.
     * FrameActivity gets the square borders ("13*13" in MyPref). If the file cannot be written,
     * the screen says so and stays.
     */
    public final void mooncollage() {
        // Written before rendering, so the frame size is set even when the JPEG write below fails.
        getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("frame_size", "13*13").apply();

        // Captures the root layout exactly as it is currently drawn.
        ConstraintLayout collageLayout = findViewById(R.id.constraint);
        File imageFile;
        float den = getResources().getDisplayMetrics().density;


        Bitmap bitmap = Bitmap.createBitmap(collageLayout.getWidth(),
                collageLayout.getHeight(), Bitmap.Config.ARGB_8888);

        // draw renders the layout and all of its children into the bitmap at view pixel size.
        Canvas canvas = new Canvas(bitmap);
        collageLayout.draw(canvas);


        // Builds the path from app-specific external storage, a folder named after the app and a
        // millisecond timestamp as the file name, so saves made in different milliseconds get
        // different files.
        final String path = getExternalFilesDir(null).getAbsolutePath()
                + "/" + getString(R.string.app_name) + "/" + System.currentTimeMillis() + ".jpg";
        imageFile = new File(path);
        // mkdirs returns false when the folder already exists; its result is not needed, because a
        // missing folder surfaces as an IOException when the stream opens.
        imageFile.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(path)) {
            // compress reports a failed write (storage full) by returning false.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                throw new IOException("JPEG not written");
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            // Returns before the intent is built, so FrameActivity never receives the path of a
            // file that failed to write.
            return;
        }
        // Frees the pixel memory once the JPEG is on disk; the bitmap is not used after this.
        bitmap.recycle();

        Intent frameint = new Intent(MooncollageActivity.this, FrameActivity.class);
        // FrameActivity receives the source tag "moon" and the absolute path of the saved file.
        frameint.putExtra("from_collage", "moon");
        frameint.putExtra("imagePath", path);


        startActivity(frameint);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // This screen is finished, so it no longer sits on the back stack behind FrameActivity.
        finish();
    }

    /**
     * Exchanges the images of two slots in both the views and the stored "moon_images" list. Both
     * indexes must be 0 to 35, and the list must already hold entries at both. The shown bitmaps
     * are decoded again from the list, not copied from the views. Example: selected = 2 and a tap
     * on imageView9 (index 7) put image 7 into slot3 and image 2 into slot8, and exchange list
     * entries 2 and 7. With equal indexes the slot is redrawn and the list is unchanged.
     */
    public final void swapImages(final int firstSlot, final int secondSlot) {
        // The caller clears the highlight of the tapped slot; this line clears the highlight of
        // the source slot.
        allSlots[firstSlot].setSelected(false);

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEdit = preferences.edit();


        Gson gson = new Gson();

        // The preference must already hold the list, because Gson returns null for a null string.
        String json = preferences.getString("moon_images", null);
        ArrayList<String> images = gson.fromJson(json,
                new TypeToken<ArrayList<String>>() {
                }.getType());

        // Both strings are copied out before any list entry is overwritten, so the exchange at the
        // end keeps both values.
        String secondImage = images.get(secondSlot);
        String firstImage = images.get(firstSlot);

        // The stored JPEG of the second slot is decoded for display in the first slot.
        byte[] secondBytes = Base64.decode(images.get(secondSlot), Base64.DEFAULT);
        Bitmap secondBitmap = BitmapFactory.decodeByteArray(secondBytes, 0, secondBytes.length);

        int secondWidth = secondBitmap.getWidth();
        int secondHeight = secondBitmap.getHeight();

        // Scale factors that map any source size to 720×720; the float cast keeps the division
        // from truncating to 0 for any side above 720. Example: a 1440×960 image gives 0.5 and
        // 0.75, so the result is 720×720 and the aspect ratio is not kept.
        float secondScaleWidth = 720 / (float) secondWidth;
        float secondScaleHeight = 720 / (float) secondHeight;

        Matrix secondMatrix = new Matrix();

        secondMatrix.postScale(secondScaleWidth, secondScaleHeight);

        // With filter set to false, the scale uses nearest-neighbour sampling.
        Bitmap secondScaledBitmap = Bitmap.createBitmap(secondBitmap, 0, 0, secondWidth, secondHeight, secondMatrix, false);
        allSlots[firstSlot].setImageBitmap(secondScaledBitmap);


        // The same decode and 720×720 scaling, in the other direction: the first slot's image goes
        // to the second view.
        byte[] firstBytes = Base64.decode(images.get(firstSlot), Base64.DEFAULT);
        Bitmap firstBitmap = BitmapFactory.decodeByteArray(firstBytes, 0, firstBytes.length);

        int firstWidth = firstBitmap.getWidth();
        int firstHeight = firstBitmap.getHeight();

        float firstScaleWidth = 720 / (float) firstWidth;
        float firstScaleHeight = 720 / (float) firstHeight;

        Matrix firstMatrix = new Matrix();

        firstMatrix.postScale(firstScaleWidth, firstScaleHeight);

        Bitmap firstScaledBitmap = Bitmap.createBitmap(firstBitmap, 0, 0, firstWidth, firstHeight, firstMatrix, false);
        allSlots[secondSlot].setImageBitmap(firstScaledBitmap);

        // The list is updated after both views, so the view order and the stored order match
        // again.
        images.set(firstSlot, secondImage);
        images.set(secondSlot, firstImage);

        // apply writes to disk in the background, but reads from the in-memory preferences see the
        // new list at once.
        myEdit.putString("moon_images", gson.toJson(images));
        myEdit.apply();

        // Hides the swap hint and the slot panel; the slot case showed the panel just before
        // calling here.
        findViewById(R.id.select_image_swap).setVisibility(View.GONE);
        findViewById(R.id.scrollview).setVisibility(View.GONE);

        // Leaves swap mode; selected still holds the source index, so a later Replace targets that
        // slot.
        swapbool = false;


    }

    public boolean picker = false;

    /**
     * Routes taps by view id. The Swap button arms swap mode, the Replace and warning buttons open
     * the gallery picker with request code 1, and select_frame starts the save flow. Each of the
     * 36 slot ids either selects that slot or, in swap mode, swaps it with the current selection.
     * Every slot case first shows the slot panel.
     */
    public void myClickHandler(View view) {

        // The same preference file that holds "moon_images" and "premiumstatus"; here only the
        // "previous" index is read and written.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // In the "previous" preference, 37 means that no slot was selected before

        switch (view.getId()) {
            // Only arms swap mode; the next slot tap performs the swap with the slot in selected.
            case R.id.button_swap:

                findViewById(R.id.select_image_swap).setVisibility(View.VISIBLE);
                swapbool = true;

                break;

            // Leaves swap mode and opens the system image picker; the result arrives in
            // onActivityResult with request code 1 and replaces the image in slot selected.
            case R.id.button_collage_context_replace: {

                swapbool = false;
                findViewById(R.id.select_image_swap).setVisibility(View.GONE);
                picker = true;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 1);


                break;
            }
            // Opens the picker without touching swap mode, so an armed swap is still pending when
            // the user comes back.
            case R.id.hide_select_image_warning: {
                picker = true;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 1);

            }
            break;
            // Save flow. Free users with a network get the reward prompt and a user with status
            // "success" saves at once; every other case, including a free user offline, gets the
            // no-internet toast.
            case R.id.select_frame: {
                if (NetworkUtils.isNetworkAvailable(this) && status.equalsIgnoreCase("free")) {
                    try {
                        // Any exception while building or showing the prompt falls through to the
                        // no-internet toast below.
                        View dialogView = View.inflate(this, R.layout.dialog_exit_layout, null);
                        AlertDialog.Builder alert = new AlertDialog.Builder(this);
                        alert.setView(dialogView);
                        TextView headingText = dialogView.findViewById(R.id.dialog_heading);
                        headingText.setText(getString(R.string.wannreward));
                        headingText.setTextSize(18);
                        TextView cancelText = dialogView.findViewById(R.id.exit_app);
                        cancelText.setText(getString(R.string.cancel));
                        // The view with id cancel_app carries the continue label and starts the
                        // ad; exit_app carries the cancel label.
                        TextView continueText = dialogView.findViewById(R.id.cancel_app);
                        continueText.setText(getString(R.string.strcontinue));

                        dialogView.findViewById(R.id.cancel_app).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The ad load starts before the prompt closes; showRewardedAd puts
                                // up its own progress dialog.
                                showRewardedAd();
                                adialog.dismiss();
                            }
                        });

                        dialogView.findViewById(R.id.exit_app).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                adialog.dismiss();
                            }
                        });
                        adialog = alert.create();
                        // A transparent window background lets the inflated layout's own
                        // background show.
                        adialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // Not cancelable, so only the two buttons close the prompt.
                        adialog.setCancelable(false);
                        adialog.show();
                    } catch (Exception e) {
                        Toast.makeText(this, getString(R.string.strnointernet), Toast.LENGTH_SHORT).show();
                    }
                } else if (status.equalsIgnoreCase("success")) {
                    // Premium path: no ad is shown, and the collage is rendered and saved
                    // immediately.
                    mooncollage();
                } else {
                    Toast.makeText(this, getString(R.string.strnointernet), Toast.LENGTH_SHORT).show();
                }

            }

            break;

            // Slot1, index 0. In swap mode its highlight is cleared and it becomes the swap target
            // for selected. Otherwise it becomes selected, the highlight at the index stored in
            // "previous" is cleared, and the new index is stored. Example: previous = 5, tap here:
            // slot6 loses its highlight, previous becomes 0, and slot1 is highlighted. The panel
            // is shown first; in swap mode, swapImages hides it again.
            case R.id.imageView2:

                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);

                if (swapbool) {
                    slot1.setSelected(false);
                    swapTarget = 0;
                    swapImages(selected, 0);
                } else {
                    selected = 0;

                    // When a value is stored, it must be 0 to 35 so that it can index allSlots.
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    // Stored on disk, so the next tap, even after a relaunch, clears this
                    // highlight.
                    editor.putInt("previous", selected).apply();
                    slot1.setSelected(true);
                }

                break;

            // Slot2, index 1; same select-or-swap steps as the slot1 case.
            case R.id.imageView3:

                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);

                if (swapbool) {
                    slot2.setSelected(false);
                    swapTarget = 1;
                    swapImages(selected, 1);


                } else {
                    selected = 1;

                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot2.setSelected(true);
                }

                break;
            // Slot3, index 2. Example in swap mode: selected = 0, and a tap here swaps the images
            // of slot1 and slot3.
            case R.id.imageView4:

                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot3.setSelected(false);
                    swapTarget = 2;
                    swapImages(selected, 2);

                } else {
                    selected = 2;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot3.setSelected(true);
                }

                break;

            // Slot4, index 3.
            case R.id.imageView5:

                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot4.setSelected(false);
                    swapTarget = 3;
                    swapImages(selected, 3);

                } else {
                    selected = 3;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot4.setSelected(true);
                }

                break;
            // Slot5, index 4.
            case R.id.imageView6:

                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot5.setSelected(false);
                    swapTarget = 4;
                    swapImages(selected, 4);

                } else {
                    selected = 4;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot5.setSelected(true);
                }
                break;

            // Slot6, index 5.
            case R.id.imageView7:

                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot6.setSelected(false);
                    swapTarget = 5;
                    swapImages(selected, 5);

                } else {
                    selected = 5;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot6.setSelected(true);
                }
                break;

            // Slot7, index 6.
            case R.id.imageView8:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot7.setSelected(false);
                    swapTarget = 6;
                    swapImages(selected, 6);

                } else {
                    selected = 6;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot7.setSelected(true);
                }
                break;
            // Slot8, index 7.
            case R.id.imageView9:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot8.setSelected(false);
                    swapTarget = 7;
                    swapImages(selected, 7);

                } else {
                    selected = 7;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot8.setSelected(true);
                }
                break;
            // Slot9, index 8; imageView10 and imageView11 are not slot ids, so the id numbers jump
            // here.
            case R.id.imageView12:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot9.setSelected(false);
                    swapTarget = 8;
                    swapImages(selected, 8);

                } else {
                    selected = 8;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot9.setSelected(true);
                }
                break;
            // Slot10, index 9.
            case R.id.imageView13:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot10.setSelected(false);
                    swapTarget = 9;
                    swapImages(selected, 9);

                } else {
                    selected = 9;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot10.setSelected(true);
                }
                break;
            // Slot11, index 10.
            case R.id.imageView14:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot11.setSelected(false);
                    swapTarget = 10;
                    swapImages(selected, 10);

                } else {
                    selected = 10;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot11.setSelected(true);
                }
                break;
            // Slot12, index 11; imageView15 is skipped.
            case R.id.imageView16:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot12.setSelected(false);
                    swapTarget = 11;
                    swapImages(selected, 11);

                } else {
                    selected = 11;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot12.setSelected(true);
                }
                break;
            // Slot13, index 12.
            case R.id.imageView17:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot13.setSelected(false);
                    swapTarget = 12;
                    swapImages(selected, 12);

                } else {
                    selected = 12;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot13.setSelected(true);
                }
                break;
            // Slot14, index 13; imageView18 is skipped.
            case R.id.imageView19:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot14.setSelected(false);
                    swapTarget = 13;
                    swapImages(selected, 13);

                } else {
                    selected = 13;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot14.setSelected(true);
                }
                break;
            // Slot15, index 14.
            case R.id.imageView20:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot15.setSelected(false);
                    swapTarget = 14;
                    swapImages(selected, 14);

                } else {
                    selected = 14;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot15.setSelected(true);
                }
                break;
            // Slot16, index 15.
            case R.id.imageView21:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot16.setSelected(false);
                    swapTarget = 15;
                    swapImages(selected, 15);

                } else {
                    selected = 15;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot16.setSelected(true);
                }
                break;
            // Slot17, index 16.
            case R.id.imageView22:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot17.setSelected(false);
                    swapTarget = 16;
                    swapImages(selected, 16);

                } else {
                    selected = 16;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot17.setSelected(true);
                }
                break;
            // Slot18, index 17.
            case R.id.imageView23:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot18.setSelected(false);
                    swapTarget = 17;
                    swapImages(selected, 17);

                } else {
                    selected = 17;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot18.setSelected(true);
                }
                break;
            // Slot19, index 18; imageView24 is skipped, and from here on the id number is slot
            // number plus 6.
            case R.id.imageView25:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot19.setSelected(false);
                    swapTarget = 18;
                    swapImages(selected, 18);

                } else {
                    selected = 18;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot19.setSelected(true);
                }
                break;
            // Slot20, index 19.
            case R.id.imageView26:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot20.setSelected(false);
                    swapTarget = 19;
                    swapImages(selected, 19);

                } else {
                    selected = 19;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot20.setSelected(true);
                }
                break;
            // Slot21, index 20.
            case R.id.imageView27:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot21.setSelected(false);
                    swapTarget = 20;
                    swapImages(selected, 20);

                } else {
                    selected = 20;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot21.setSelected(true);
                }
                break;
            // Slot22, index 21.
            case R.id.imageView28:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot22.setSelected(false);
                    swapTarget = 21;
                    swapImages(selected, 21);

                } else {
                    selected = 21;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot22.setSelected(true);
                }
                break;
            // Slot23, index 22.
            case R.id.imageView29:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot23.setSelected(false);
                    swapTarget = 22;
                    swapImages(selected, 22);

                } else {
                    selected = 22;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot23.setSelected(true);
                }
                break;
            // Slot24, index 23.
            case R.id.imageView30:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot24.setSelected(false);
                    swapTarget = 23;
                    swapImages(selected, 23);

                } else {
                    selected = 23;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot24.setSelected(true);
                }
                break;
            // Slot25, index 24.
            case R.id.imageView31:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot25.setSelected(false);
                    swapTarget = 24;
                    swapImages(selected, 24);

                } else {
                    selected = 24;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot25.setSelected(true);
                }
                break;
            // Slot26, index 25.
            case R.id.imageView32:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot26.setSelected(false);
                    swapTarget = 25;
                    swapImages(selected, 25);

                } else {
                    selected = 25;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot26.setSelected(true);
                }
                break;
            // Slot27, index 26.
            case R.id.imageView33:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot27.setSelected(false);
                    swapTarget = 26;
                    swapImages(selected, 26);

                } else {
                    selected = 26;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot27.setSelected(true);
                }
                break;
            // Slot28, index 27.
            case R.id.imageView34:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot28.setSelected(false);
                    swapTarget = 27;
                    swapImages(selected, 27);

                } else {
                    selected = 27;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot28.setSelected(true);
                }
                break;
            // Slot29, index 28.
            case R.id.imageView35:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot29.setSelected(false);
                    swapTarget = 28;
                    swapImages(selected, 28);

                } else {
                    selected = 28;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot29.setSelected(true);
                }
                break;
            // Slot30, index 29.
            case R.id.imageView36:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot30.setSelected(false);
                    swapTarget = 29;
                    swapImages(selected, 29);

                } else {
                    selected = 29;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot30.setSelected(true);
                }
                break;
            // Slot31, index 30.
            case R.id.imageView37:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot31.setSelected(false);
                    swapTarget = 30;
                    swapImages(selected, 30);

                } else {
                    selected = 30;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot31.setSelected(true);
                }
                break;
            // Slot32, index 31.
            case R.id.imageView38:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot32.setSelected(false);
                    swapTarget = 31;
                    swapImages(selected, 31);

                } else {
                    selected = 31;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot32.setSelected(true);
                }
                break;
            // Slot33, index 32.
            case R.id.imageView39:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot33.setSelected(false);
                    swapTarget = 32;
                    swapImages(selected, 32);

                } else {
                    selected = 32;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot33.setSelected(true);
                }
                break;
            // Slot34, index 33.
            case R.id.imageView40:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot34.setSelected(false);
                    swapTarget = 33;
                    swapImages(selected, 33);

                } else {
                    selected = 33;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot34.setSelected(true);
                }
                break;
            // Slot35, index 34.
            case R.id.imageView41:
                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot35.setSelected(false);
                    swapTarget = 34;
                    swapImages(selected, 34);

                } else {
                    selected = 34;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot35.setSelected(true);
                }
                break;
            // Slot36, index 35, the last valid allSlots index.
            case R.id.imageView42:

                findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
                if (swapbool) {
                    slot36.setSelected(false);
                    swapTarget = 35;
                    swapImages(selected, 35);

                } else {
                    selected = 35;
                    if (preferences.getInt("previous", 37) != 37) {
                        allSlots[preferences.getInt("previous", 37)].setSelected(false);
                    }


                    editor.putInt("previous", selected).apply();
                    slot36.setSelected(true);
                }

                break;
        }

    }

    /**
     * Handles the picker result: the picked image is stored at full size as a Base64 JPEG at index
     * selected in "moon_images" and shown in that slot, scaled to 720×720. A cancelled pick or
     * another request code changes nothing. The list must already hold an entry at selected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Request code 1 comes from both picker launches in myClickHandler.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The slot panel is hidden first, before any step that can return early.
                    findViewById(R.id.scrollview).setVisibility(View.GONE);
                    Uri selectedImageUri = imageReturnedIntent.getData();
                    // Asks the media provider for the file path of the picked URI; that path is
                    // used only for the checks below.
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    String selectedImagePath = cursor.getString(columnIndex);
                    cursor.close();
                    try {
                        // Opens and closes a stream on the URI; a failure is only logged, and
                        // processing goes on.
                        getContentResolver().openInputStream(selectedImageUri).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Recent platforms often leave the DATA column empty; the image is still
                        // read through the URI.
                        if (selectedImagePath != null) {
                            new FileInputStream(selectedImagePath).close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // A null path makes the File constructor throw, and the catch then skips
                        // the warning. Integer division rounds down: 61,439 bytes gives 59 KB and
                        // warns, while 61,440 bytes gives 60 KB and does not.
                        File file = new File(selectedImagePath);
                        long fileSizeInBytes = file.length();
                        long fileSizeInKB = fileSizeInBytes / 1024;
                        if (fileSizeInKB < 60) {
                            Toast.makeText(this, "Image quality is low so printing will not be fine.", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ignored) {
                    }


                    Bitmap bitmap = null;
                    Bitmap fullSizeBitmap = null;
                    try {
                        // Each call decodes the picked image at full size; an IOException ends
                        // handling with nothing shown or stored.
                        bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), selectedImageUri);
                        fullSizeBitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), selectedImageUri);

                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    bitmap = Bitmap.createScaledBitmap(bitmap, 1024, 1024, false);

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);


                    ByteArrayOutputStream fullSizeStream = new ByteArrayOutputStream();
                    // Re-encodes the decoded bitmap at quality 90, so the stored bytes are a new
                    // JPEG, not the original file.
                    fullSizeBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fullSizeStream);
                    byte[] fullSizeJpeg = fullSizeStream.toByteArray();

                    // The full-size bitmap is what gets stored. The DEFAULT flag wraps
                    // lines, which the DEFAULT decode in swapImages accepts. The text is about 4/3
                    // the JPEG size, so a 3 MB JPEG adds roughly 4 MB to the preference string.
                    String encoded = Base64.encodeToString(fullSizeJpeg, Base64.DEFAULT);


                    int width = fullSizeBitmap.getWidth();
                    int height = fullSizeBitmap.getHeight();

                    // The same 720×720 scaling as in swapImages, so the aspect ratio is not kept.
                    float SCALE_WIDTH = 720 / (float) width;
                    float SCALE_HEIGHT = 720 / (float) height;

                    Matrix matrix = new Matrix();

                    matrix.postScale(SCALE_WIDTH, SCALE_HEIGHT);

                    Bitmap scaledBitmap = Bitmap.createBitmap(fullSizeBitmap, 0, 0, width, height, matrix, false);


                    // Shown in the slot that was chosen before the picker opened.
                    allSlots[selected].setImageBitmap(scaledBitmap);

                    // Clears the highlight; "previous" still holds this index, so the next
                    // selection clears it again with no visible change.
                    allSlots[selected].setSelected(false);



                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
                    SharedPreferences.Editor myEdit = preferences.edit();


                    Gson gson = new Gson();

                    // The list must already exist with an entry at selected, or set throws
                    // IndexOutOfBoundsException.
                    String json = preferences.getString("moon_images", null);
                    ArrayList<String> images = gson.fromJson(json,
                            new TypeToken<ArrayList<String>>() {
                            }.getType());


                    images.set(selected, encoded);

                    // The whole list is serialized and written back on every replacement.
                    myEdit.putString("moon_images", gson.toJson(images)).apply();


                }
                break;
        }
    }

    /**
     * If the slot panel is visible it is only hidden; otherwise super.onBackPressed() runs,
     * MainActivity is started and this screen is finished.
     */
    @Override
    public void onBackPressed() {
        if (findViewById(R.id.scrollview).getVisibility() == View.VISIBLE) {
            findViewById(R.id.scrollview).setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            startActivity(new Intent(MooncollageActivity.this, MainActivity.class));
            finish();

        }
    }

    /**
     * Binds the 36 slot views into allSlots and the text fonts, then schedules image loading.
     */
    @SuppressLint("WrongThread")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.activity_mooncollage);

        progressBar = findViewById(R.id.loadingprogressBar);

        // Layout ids skip imageView10, 11, 15, 18 and 24, so slot numbers and id numbers drift
        // apart; the slot cases in myClickHandler use the same mapping.
        slot1 = findViewById(R.id.imageView2);
        slot2 = findViewById(R.id.imageView3);
        slot3 = findViewById(R.id.imageView4);
        slot4 = findViewById(R.id.imageView5);
        slot5 = findViewById(R.id.imageView6);
        slot6 = findViewById(R.id.imageView7);
        slot7 = findViewById(R.id.imageView8);
        slot8 = findViewById(R.id.imageView9);
        slot9 = findViewById(R.id.imageView12);
        slot10 = findViewById(R.id.imageView13);
        slot11 = findViewById(R.id.imageView14);
        slot12 = findViewById(R.id.imageView16);
        slot13 = findViewById(R.id.imageView17);
        slot14 = findViewById(R.id.imageView19);
        slot15 = findViewById(R.id.imageView20);
        slot16 = findViewById(R.id.imageView21);
        slot17 = findViewById(R.id.imageView22);
        slot18 = findViewById(R.id.imageView23);
        slot19 = findViewById(R.id.imageView25);
        slot20 = findViewById(R.id.imageView26);
        slot21 = findViewById(R.id.imageView27);
        slot22 = findViewById(R.id.imageView28);
        slot23 = findViewById(R.id.imageView29);
        slot24 = findViewById(R.id.imageView30);
        slot25 = findViewById(R.id.imageView31);
        slot26 = findViewById(R.id.imageView32);
        slot27 = findViewById(R.id.imageView33);
        slot28 = findViewById(R.id.imageView34);
        slot29 = findViewById(R.id.imageView35);
        slot30 = findViewById(R.id.imageView36);
        slot31 = findViewById(R.id.imageView37);
        slot32 = findViewById(R.id.imageView38);
        slot33 = findViewById(R.id.imageView39);
        slot34 = findViewById(R.id.imageView40);
        slot35 = findViewById(R.id.imageView41);
        slot36 = findViewById(R.id.imageView42);
        // Built here, with the views, so a slot tap before the delayed loading finds it. The array
        // order defines the slot index used by selected, "previous" and the "moon_images" list.
        allSlots = new ImageView[]{slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, slot10, slot11, slot12, slot13, slot14, slot15, slot16, slot17, slot18, slot19, slot20, slot21, slot22, slot23, slot24, slot25, slot26, slot27, slot28, slot29, slot30, slot31, slot32, slot33, slot34, slot35, slot36};

        TextView editText1 = findViewById(R.id.editText);
        TextView editText2 = findViewById(R.id.editText2);
        TextView editText3 = findViewById(R.id.editText3);


        // Loads the font from the app's assets; createFromAsset throws if the file is missing.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/gautreaux_bold.otf");

        editText1.setTypeface(type);
        editText2.setTypeface(type);
        editText3.setTypeface(type);


        // Stays visible until loadSelectedImages hides it after the delayed load.
        progressBar.setVisibility(View.VISIBLE);

        // A Handler made without a looper argument posts to the looper of the current thread, here
        // the main thread, so loading runs on the UI thread one second from now.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadSelectedImages();
            }
        }, 1000);
        // Logs a "screen_view" event with screen_name "MoonCollage"; any exception from logging is
        // ignored, so it cannot stop the screen from opening.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        remoteConfig = RemoteConfig.getInstance();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "MoonCollage");
            firebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception e) {

        }
        // Mode 0 is MODE_PRIVATE, and this is the same file used by myClickHandler and
        // onActivityResult.
        SharedPreferences preferences1 = getSharedPreferences("wyp.photoeditor.collagemaker", 0);
        // Read only here, so a status change made while this screen is open is not seen until the
        // screen is created again.
        status = preferences1.getString("premiumstatus", "free");
        consent = preferences1.getString("consentstatus", "");
    }


}
