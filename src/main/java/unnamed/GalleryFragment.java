/*
 * Queries MediaStore for the device's images, groups them into albums by bucket id, and appends
 * one extra album whose photos are the album covers, which the grid shows as the overview. Tapping
 * a cover swaps the adapter's items to that album. Tapping a photo adds a strip item and records
 * the photo's id, orientation and path. In moon collage mode it also stores a Base64 JPEG of the
 * photo in shared preferences. Next checks the count against the max and min, then starts a
 * collage activity or passes arrays to the SelectionListener. Shared preferences carry the mode
 * flags, and a back press may show an interstitial first, whose callbacks end in handleBackPress.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.activities.BabycollageActivity;
import wyp.photoeditor.collagemaker.activities.MooncollageActivity;

/**
 * Fragment that lists the device's image albums, lets the user pick images into a strip at the
 * bottom, and hands the picks on. The selection is held in parallel lists: selectedImageIds,
 * selectedOrientations and stringList share indices with the children of selectedStrip, so a
 * removal has to hit all of them at the same index.
 */
public class GalleryFragment extends Fragment implements AdapterView.OnItemClickListener {

    public static int defaultMax = 20;
    /**
     * Maximum applied by setCheckLimit, which overwrites maxSelection with this value.
     */
    public static int defaultLimit = 9;
    public RemoteConfig mFirebaseRemoteConfig;
    public ImageView ivBack;
    public TextView tvHeader;
    public Context context;
    /**
     * Read from preferences in onCreateView; ads are requested only while it equals "free",
     * ignoring case.
     */
    public String premiumStatus = "";
    public GridView gridView;
    /**
     * Grid scroll state taken in onResume before the adapter is rebuilt, then posted back once the
     * current album's items are in place.
     */
    public Parcelable state;
    /**
     * Base64 JPEG copies of picks made in moon collage mode, in pick order; its Gson JSON is
     * written to the "moon_images" preference on each add, and on each delete whose index falls
     * inside this list.
     */
    public ArrayList<String> moonImages = new ArrayList<>();
    /**
     * paths of the selected images
     */
    public List<String> stringList = new ArrayList<>();
    public ArrayList<String> stringList_two = new ArrayList<>();
    public AlbumAdapter albumAdapter;
    public TextView maxText, nextButton;
    public Animation animSlideIn;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * the list of albums available
     */
    public List<Album> albums;
    public Activity mActivity;
    /**
     * True while the grid shows the album overview, false inside an album; onItemClick and
     * handleBackPress branch on it and flip it.
     */
    public boolean inAlbumList = true;
    /**
     * number of images a user can select
     */
    public int maxSelection = 20;
    /**
     * an interface used for callback of user action
     */
    public SelectionListener listener;
    /**
     * minimal number of images a user has to select
     */
    public int minSelection;
    /**
     * flag forwarded to the listener on submit
     */
    public boolean checkLimit;
    /**
     * flag forwarded to the listener on submit
     */
    public boolean keepOpen;
    public RelativeLayout adContainer;

    public BannerView bannerAdView;
    public InterstitialAdHandle interstitialAd;
    /**
     * Consent value from preferences; when empty or "non_personalized", showInterstitialAd adds
     * network extras to its request.
     */
    public String adPersonalization = "";

    /**
     * Holds one footer item per pick, in pick order; its child count is the selection count shown
     * in the header and checked against maxSelection.
     */
    public LinearLayout selectedStrip;
    public TextView tvaddedHeader;
    public ImageView ivaddedDelete;

    /**
     * These static wrappers let the posted Runnable and the ad callback classes reach the
     * fragment's members.
     */
    public static void showInterstitialFromBack(GalleryFragment fragment, String type) {
        fragment.showInterstitialAd(type);
    }

    public static void loadBannerFromPost(GalleryFragment fragment, String banneradId) {
        fragment.loadBannerAd(banneradId);
    }

    public static FirebaseAnalytics getAnalytics(GalleryFragment fragment) {
        return fragment.firebaseAnalytics;
    }
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Mode 0 is MODE_PRIVATE; this one preferences file carries the premium, consent, preview
        // and collage-mode values read across the fragment.
        SharedPreferences premiumStatuspref = context.getSharedPreferences("wyp.photoeditor.collagemaker", 0);
        premiumStatus = premiumStatuspref.getString("premiumstatus","free");
        adPersonalization = premiumStatuspref.getString("consentstatus", "");
        mFirebaseRemoteConfig = RemoteConfig.getInstance();
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        // getStringSet returns a Set, so restored paths come back in the set's order and repeated
        // paths appear only once.
        String images = premiumStatuspref.getString("from_preview", "no");

        if (images.equals("yes")){
            stringList.clear();

            stringList.addAll(premiumStatuspref.getStringSet("images_path", new HashSet<String>()));

            Log.i("preview_images",""+stringList.size());

        }

        // Exceptions from analytics are caught, so a logging failure does not stop view creation.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "PhotoSelection");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignored) {
        }

        // The banner needs a network, the free status and the "banner_gallery" remote value "on".
        // Posting to the container runs the load later on the UI thread, after this method has
        // returned the view.
        if (NetworkUtils.isNetworkAvailable(context) && premiumStatus.equalsIgnoreCase("free") && mFirebaseRemoteConfig.getString("banner_gallery").equalsIgnoreCase("on")) {
            try {
                adContainer = view.findViewById(R.id.g_adView);
                adContainer.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                loadBannerFromPost(GalleryFragment.this,mFirebaseRemoteConfig.getString("banneradid"));
                            }
                        });
            } catch (Exception ignored) {
            }
        }


        selectedStrip = view.findViewById(R.id.selected_image_linear);
        tvHeader = view.findViewById(R.id.textView_header);
        ivBack = view.findViewById(R.id.imageBack);
        ivBack.setOnClickListener(clickListener);
        maxText = view.findViewById(R.id.gallery_max);
        nextButton = view.findViewById(R.id.gallery_next);
        nextButton.setOnClickListener(clickListener);
        // Label shows the current maximum; setMaxSelection refreshes it when the maximum changes
        // after the view exists.
        maxText.setText(String.format(getString(R.string.gallery_lib_max), getMaxSelection()));
        tvaddedHeader = view.findViewById(R.id.gallery_delete_all);
        ivaddedDelete = view.findViewById(R.id.delimg);
        removeAllButton = view.findViewById(R.id.gallery_remove_all);
        animSlideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_left);
        tvaddedHeader.setOnClickListener(clickListener);
        ivaddedDelete.setOnClickListener(clickListener);

        removeAllButton.setOnClickListener(clickListener);
        // Header shows the pick count as "(n)"; adds, deletes and clears rewrite it from the
        // strip's child count.
        tvaddedHeader.setText("(" + selectedStrip.getChildCount() + ")");
         return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context and mActivity both hold the host activity; onCreateView and loadAlbums
        // dereference them, so attach has to come first.
        context = getActivity();
        mActivity = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    public int currentAlbumIndex;
    @Override
    public void onResume() {
        super.onResume();

        // Saved first because setupGridAdapter below installs a new adapter, which resets the
        // grid's scroll position.
        if (gridView != null) {
            try {
                state = gridView.onSaveInstanceState();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Albums are rebuilt on every resume, and the new Photo objects start with fresh counters,
        // so updateSelectionCounts reapplies the counts of the picks already in the strip.
        loadAlbums();
        updateSelectionCounts();
        // The new adapter starts on the overview; if the user was inside an album, that album's
        // photos are swapped in below and the saved scroll is restored.
        setupGridAdapter();

        if (!inAlbumList && albums != null) {
            if (currentAlbumIndex >= 0 && currentAlbumIndex < albums.size()) {
                albumAdapter.items = albums.get(currentAlbumIndex).photos;
                if (gridView != null) {
                    // The restore is posted, so it runs on a later UI pass after this resume has
                    // finished.
                    gridView.post(new Runnable() {
                        public void run() {
                            if (state != null) {
                                Log.d("GalleryActivity", "trying to restore listview state..");
                                gridView.onRestoreInstanceState(state);
                            }
                        }
                    });
                }
            }
        }
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // First load; onResume loads the albums and builds the adapter again afterwards.
        loadAlbums();
        setupGridAdapter();
    }

    /**
     * Back handling has two levels. In the overview it resets the "selectedpremiumcollage",
     * "ratio", "moon_collage" and "baby_collage" preferences, tells the listener the gallery
     * closed, and returns true. Inside an album it returns to the overview and returns false.
     */
    public boolean handleBackPress() {
        if (inAlbumList) {
            // Resets the collage-mode flags, so submitSelection's moon and baby routes are off the
            // next time the gallery is used.
            SharedPreferences.Editor editor = context.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).edit();

            editor.putInt("selectedpremiumcollage", 0).apply();
            editor.putString("ratio", "no").apply();
            editor.putString("moon_collage", "no").putString("baby_collage", "no").apply();
            SelectionListener selectionListener = this.listener;

            if (selectionListener != null)
            {
                selectionListener.onGalleryClosed();
            }
            return true;
        } else {
            // Inside an album: the last albums entry is the overview built by loadAlbums, so
            // showing its photos returns to the album list.
            gridView.setNumColumns(3);
            albumAdapter.items = albums.get(albums.size() - 1).photos;
            albumAdapter.notifyDataSetChanged();
            gridView.smoothScrollToPosition(0);
            inAlbumList = true;
            tvHeader.setText(getString(R.string.gallery_select_an_album));
            return false;
        }
    }

    /**
     * loads all album information available on the device and its contents
     */
    public final boolean loadAlbums() {
        // Rebuilt from scratch each call. previousIds holds each album's bucket id at the same
        // index as albums, so indexOf finds the album to extend.
        albums = new ArrayList<>();
        List<Integer> previousIds = new ArrayList<>();
        final String[] projection = new String[]{
                MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.ORIENTATION, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.DATE_ADDED};
        // Newest modification first, so the first row seen for a bucket is its newest image, and
        // that image becomes the album's cover.
        final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");

        // A null cursor, or one with no rows, takes the else branch, which ends with a single
        // overview album whose photo list is empty.
        if (cursor != null && cursor.moveToFirst()) {
            int displayName = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketId = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int orientation = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
            int id = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int path = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            do {
                Album album = new Album();

                album.bucketId = cursor.getInt(bucketId);

                // A repeated bucket id replaces the new object with the existing album. Example:
                // rows in buckets A, B, A give albums [A with ids 1 and 3, B with id 2]. Each row
                // also appends its orientation and path, so imageIds, orientations and paths stay
                // index-aligned within an album.
                if (previousIds.contains(album.bucketId)) {
                    album = albums.get(previousIds.indexOf(album.bucketId));
                    album.imageIds.add(cursor.getLong(id));
                } else {
                    album.name = cursor.getString(displayName);
                    previousIds.add(album.bucketId);
                    album.coverId = cursor.getLong(id);
                    album.imageIds.add(cursor.getLong(id));
                    albums.add(album);
                }
                album.orientations.add(cursor.getInt(orientation));
                album.paths.add(cursor.getString(path));
            } while (cursor.moveToNext());

            // now create the content of type Photo for each album

            List<Photo> pseudoAlbum = new ArrayList<>();
            // One overview entry per album: its name, its image count as text, its cover id and
            // its first row's orientation. Every album was created from a row, so get(0) exists.
            for (int q = 0; q < albums.size(); q++) {
                // get the whole content
                pseudoAlbum.add(new Photo(mActivity, albums.get(q).name, albums.get(q).imageIds.size() + "", true, albums.get(q).coverId, albums.get(q).orientations.get(0)));
            }
            // the last entry holds the album overview
            albums.add(new Album());
            // Added last, so albums.size() - 1 is the overview everywhere else and the real albums
            // keep indexes 0 to size - 2, matching the overview's grid positions.
            albums.get(albums.size() - 1).photos = pseudoAlbum;
            // Stops before the overview entry, whose photos were set just above.
            for (int i = 0; i < albums.size() - 1; i++) {
                albums.get(i).photos = buildAlbumPhotos(i);
            }

        }
        else
        {
            // Here albums is still empty, so both loops do nothing and only the empty overview
            // entry is added.
            List<Photo> pseudoAlbum = new ArrayList<>();
            for (int q = 0; q < albums.size(); q++) {
                // get the whole content
                pseudoAlbum.add(new Photo(mActivity, albums.get(q).name, albums.get(q).imageIds.size() + "", true, albums.get(q).coverId, albums.get(q).orientations.get(0)));
            }
            albums.add(new Album());
            albums.get(albums.size() - 1).photos = pseudoAlbum;
            for (int i = 0; i < albums.size() - 1; i++) {
                albums.get(i).photos = buildAlbumPhotos(i);
            }
        }
        // Closed on both paths, after every row has been read.
        if (cursor != null) {
            cursor.close();
        }

        return true;
    }

    /**
     * One Photo per image id, paired with the orientation at the same index; name and count text
     * are empty and the flag is false, unlike the overview entries.
     */
    public final List<Photo> buildAlbumPhotos(int albumIndex) {
        List<Photo> photos = new ArrayList<>();
        Album album = albums.get(albumIndex);
        List<Long> ids = album.imageIds;
        List<Integer> ori = album.orientations;
        for (int i = 0; i < ids.size(); i++) {
            photos.add(new Photo(mActivity, "", "", false, ids.get(i), ori.get(i)));
        }
        return photos;
    }


    public final void setupGridAdapter() {
        // getView is non-null only after onCreateView, and albums must already hold the overview
        // entry that loadAlbums adds on both of its paths.
        gridView = getView().findViewById(R.id.gridView);
        albumAdapter = new AlbumAdapter(context, albums.get(albums.size() - 1).photos, gridView);
        gridView.setAdapter(albumAdapter);
        gridView.setOnItemClickListener(this);
    }


    public View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            try
            {
                // This listener serves the back arrow, every strip item's delete button, the trash
                // icon, remove-all and next, so the view id picks the action. Any exception inside
                // is caught and dropped.
                int id = v.getId();
                if (id == R.id.imageBack)
                {
                    // Free users with a network and the remote value "on" see an interstitial
                    // first; its load and show callbacks run handleBackPress afterwards.
                    if (NetworkUtils.isNetworkAvailable(context) && premiumStatus.equalsIgnoreCase("free") && mFirebaseRemoteConfig.getString("intadon_backclick_gallery").equalsIgnoreCase("on")) {
                        showInterstitialFromBack(GalleryFragment.this,"back");
                    } else {
                      handleBackPress();
                    }
                }
                if (id == R.id.imageView_delete)
                {
                    // The delete button's parent is the footer item in selectedStrip. Its index there
                    // is the index into the selection lists.
                    View currentClickedView = (View) v.getParent();

                    if (currentClickedView != null) {
                        if (currentClickedView.getParent() != null) {
                            ViewGroup viewgroup = (ViewGroup) currentClickedView.getParent();
                            // The index is read before removeView, because removal shifts later
                            // children down. Example: with picks 0, 1 and 2, deleting the middle
                            // one gives index 1, so entry 1 leaves each parallel list.
                            int currentClickedViewIndex = viewgroup.indexOfChild(currentClickedView);
                            selectedStrip.removeView(currentClickedView);

                            tvaddedHeader.setText("(" + selectedStrip.getChildCount() + ")");

                            // remove(int) returns the removed id, which is used below to find the
                            // photo's grid cell.
                            long currentId = selectedImageIds.remove(currentClickedViewIndex);
                            selectedOrientations.remove(currentClickedViewIndex);
                            stringList.remove(currentClickedViewIndex);
                            // In moon mode the Base64 copy of the pick goes too, so "moon_images"
                            // keeps matching the strip.
                            if (currentClickedViewIndex < moonImages.size()) {
                                moonImages.remove(currentClickedViewIndex);
                                context.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).edit().putString("moon_images", new Gson().toJson(moonImages)).commit();
                            }


                            // The photo's pick counter goes down; its on-screen badge changes only
                            // if the photo's album is the one on display and its cell is visible.
                            Point deselectedPositionInAlbum = findPositionById(currentId);
                            if (deselectedPositionInAlbum != null) {

                                albums.get(deselectedPositionInAlbum.x).photos.get(deselectedPositionInAlbum.y).selectedCount--;
                                int countAfterDeselect = albums.get(deselectedPositionInAlbum.x).photos.get(deselectedPositionInAlbum.y).selectedCount;
                                if (albums.get(deselectedPositionInAlbum.x).photos == albumAdapter.items) {
                                    int firstVisible = gridView.getFirstVisiblePosition();
                                    int lastVisible = gridView.getLastVisiblePosition();
                                    if ((firstVisible <= deselectedPositionInAlbum.y) && (deselectedPositionInAlbum.y <= lastVisible)) {
                                        // GridView children are only the visible cells, so the
                                        // child index is the position minus the first visible
                                        // position. Example: first visible 6 and photo at 9 give
                                        // child 3.
                                        if (gridView.getChildAt(deselectedPositionInAlbum.y - firstVisible) != null) {
                                            TextView countTextView = gridView.getChildAt(deselectedPositionInAlbum.y - firstVisible).findViewById(R.id.textViewSelectedItemCount);
                                            countTextView.setText(countAfterDeselect + "");
                                            // The badge hides only at zero; a photo picked twice
                                            // still shows 1 after one delete.
                                            if (countAfterDeselect <= 0 && countTextView.getVisibility() == View.VISIBLE) {
                                                countTextView.setVisibility(View.INVISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (id == R.id.delimg) {

                    // The trash icon swaps the header row for the remove-all button, but only when
                    // something is picked; clearSelection swaps them back.
                    if (selectedStrip != null && selectedStrip.getChildCount() != 0) {

                        removeAllButton.setVisibility(View.VISIBLE);

                        maxText.setVisibility(View.INVISIBLE);
                        tvaddedHeader.setVisibility(View.INVISIBLE);
                        ivaddedDelete.setVisibility(View.INVISIBLE);
                        removeAllButton.startAnimation(animSlideIn);

                    }
                }
                if (id == R.id.gallery_remove_all) {
                    // moonImages is emptied here because clearSelection clears only the id,
                    // orientation and path lists.
                    stringList.clear();
                    moonImages.clear();

                    clearSelection();
                }
                if (id == R.id.gallery_next) {

                    // Validation and routing for Next are both handled in submitSelection.
                    submitSelection();

                }
            }
            catch (Exception e)
            {
            }
        }
    };

    /**
     * Parallel to the strip's children: the id and orientation of each pick, in pick order;
     * submitSelection copies them into arrays.
     */
    public List<Long> selectedImageIds = new ArrayList<>();
    public List<Integer> selectedOrientations = new ArrayList<>();

    public interface SelectionListener {
        /**
         * Gets ids and orientations at matching indexes, plus the checkLimit, keepOpen and
         * autoConfirm values; onGalleryClosed is called by handleBackPress in the overview.
         */
        void onImagesSelected(long[] ids, int[] orientations, boolean checkLimit, boolean keepOpen, boolean autoSubmit);
        void onGalleryClosed();
    }
    /**
     * Scans the real albums, skipping the overview entry, and returns the first match as (album
     * index, photo index). Returns null when no album holds the id.
     */
    public Point findPositionById(long id) {
        for (int a = 0; a < albums.size() - 1; a++) {
            List<Photo> photos = albums.get(a).photos;
            for (int p = 0; p < photos.size(); p++) {
                Photo photo = photos.get(p);
                if (photo.id == id) {

                    return new Point(a, p);
                }
            }
        }

        return null;
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In the overview, position is the album index, because the overview entries were built in
        // albums order.
        if (inAlbumList) {
            gridView.setNumColumns(3);
            albumAdapter.items = albums.get(position).photos;
            albumAdapter.notifyDataSetChanged();
            gridView.smoothScrollToPosition(0);
            inAlbumList = false;
            currentAlbumIndex = position;

            tvHeader.setText(albums.get(position).name);
        } else {
            // The limit is checked against the strip's child count. The same photo can be picked
            // more than once, and each pick takes a slot.
            if (selectedStrip.getChildCount() < maxSelection) {
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated with no parent; addView below attaches it once the pick has been
                // recorded.
                View stripItem = inflater.inflate(R.layout.footer_item, null);
                ImageView imageView = stripItem.findViewById(R.id.imageView);

                View deleteButton = stripItem.findViewById(R.id.imageView_delete);
                deleteButton.setOnClickListener(clickListener);

                // Bounds checks keep a stale currentAlbumIndex or position from indexing past the
                // reloaded albums.
                if (currentAlbumIndex >= 0 && currentAlbumIndex < albums.size() &&
                        position >= 0 && position < albums.get(currentAlbumIndex).imageIds.size()) {
                    long imageId = albums.get(currentAlbumIndex).imageIds.get(position);
                    Bitmap bmp = BitmapLoader.load(context, imageId, albums.get(currentAlbumIndex).orientations.get(position));
                    // A moon collage keeps each pick as a JPEG, so a photo that cannot be read is
                    // not picked there.
                    if (bmp == null && context.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).getString("moon_collage", "no").equals("yes")) {
                        return;
                    }
                    // These appends and the strip's addView below keep the selection lists
                    // index-aligned with the strip's children.
                    selectedImageIds.add(imageId);
                    selectedOrientations.add(albums.get(currentAlbumIndex).orientations.get(position));

                    if (bmp != null) {
                        imageView.setImageBitmap(bmp);
                    }
                    try {
                    File imageFile = new File(albums.get(currentAlbumIndex).paths.get(position));
                        Log.i("imag_path", imageFile.getPath());
                        stringList.add(imageFile.getPath());
                        stringList_two.add(imageFile.getPath());
                    } catch (Exception ignored) {
                    }

                    SharedPreferences sp = context.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
                    SharedPreferences.Editor spEditor = sp.edit();
                    // In moon collage mode, every pick adds the JPEG as Base64 to moonImages and
                    // rewrites "moon_images" with the whole list. commit writes it synchronously.
                    if(sp.getString("moon_collage","no").equals("yes"))
                    {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // bmp is non-null here, because a null bitmap in moon mode has already
                        // returned above.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                        String encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

                        moonImages.add(encoded);
                        String jsonOne = new Gson().toJson(moonImages);

                        spEditor.putString("moon_images", jsonOne);
                        spEditor.commit();
                    }




                    selectedStrip.addView(stripItem);
                    tvaddedHeader.setText("(" + selectedStrip.getChildCount() + ")");
                    // The counter lives on the adapter item; view is the tapped cell, so its badge
                    // is updated directly without a lookup.
                    albumAdapter.items.get(position).selectedCount++;
                    TextView countTextView = view.findViewById(R.id.textViewSelectedItemCount);
                    countTextView.setText(albumAdapter.items.get(position).selectedCount + "");
                    if (countTextView.getVisibility() == View.INVISIBLE) {
                        countTextView.setVisibility(View.VISIBLE);
                    }
                    // With clear-on-submit set, the first pick made afterwards submits at once and
                    // the flag is reset, so only that one pick triggers a submit.
                    if (pendingClear) {
                        submitSelection();
                        pendingClear = false;
                    }

                }
            } else {
                // Example: with maxSelection 9, the tenth tap shows this message with 9.
                Toast toast = Toast.makeText(context, String.format(getString(R.string.gallery_no_more), maxSelection), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.show();
            }
        }
    }
    /**
     * Forwarded to the listener as autoSubmit.
     */
    public boolean autoConfirm = false;
    /**
     * Set by setClearOnSubmit and consumed by the next pick in onItemClick.
     */
    public boolean pendingClear = false;
    public TextView removeAllButton;

    /**
     * True while the picker is on screen, so the activity's back goes to onBackClick.
     */
    public boolean isOpen() {
        return isVisible();
    }

    public void onBackClick() {
        // Same gate as the back arrow in clickListener, for back presses routed from the host
        // activity.
        if (NetworkUtils.isNetworkAvailable(context) && premiumStatus.equalsIgnoreCase("free") && mFirebaseRemoteConfig.getString("intadon_backclick_gallery").equalsIgnoreCase("on")) {
            showInterstitialAd("back");
        } else {
             handleBackPress();
        }
    }

    @SuppressLint("WrongConstant")
    public void submitSelection() {
        int num = selectedImageIds.size();
        int max = getMaxSelection();
        // The count passes when it equals max, or when max is at most 20 and is neither 7 nor 13.
        // Example: max 9 with 3 picks passes; max 7 with 5 picks fails and shows the select-max
        // message; max 7 with 7 picks passes.
        if (num == max || (max <= 20 && max != 7 && max != 13)) {
            // Must be strictly greater than minSelection: with the default of 0 at least one pick
            // is needed, and the message asks for min + 1.
            if (num > getMinSelection()) {
                SharedPreferences sp = context.getApplicationContext().getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
                SharedPreferences.Editor spEditor = sp.edit();


                // Moon is checked before baby. Each route clears its own flag before starting its
                // activity with the path list, so a later submit takes the default route.
                if(sp.getString("moon_collage","no").equals("yes"))
                {

                    spEditor.putString("moon_collage","no").apply();
                   Intent intent = new Intent(context, MooncollageActivity.class);
                    // Cast to Serializable for putExtra; the field is created as an ArrayList.
                    intent.putExtra("selectedimgArr", (Serializable) stringList);
                    startActivity(intent);

                }
                else if(sp.getString("baby_collage","no").equals("yes"))
                {
                    spEditor.putString("baby_collage","no").apply();

                    Intent intent = new Intent(context, BabycollageActivity.class);
                    intent.putExtra("selectedimgArr", (Serializable) stringList);
                    startActivity(intent);

                }

                else
                {
                    // The default route copies the boxed lists into primitive arrays of length
                    // num, index for index.
                    long[] ids = new long[num];
                    for (int i = 0; i < ids.length; i++) {
                        ids[i] = selectedImageIds.get(i);
                    }
                    int[] ori = new int[num];
                    for (int i = 0; i < ori.length; i++) {
                        ori[i] = selectedOrientations.get(i);
                    }
                    if (listener != null) {
                        listener.onImagesSelected(ids,ori, checkLimit, keepOpen, autoConfirm);
                    } else {
                        try {
                            // With no listener, the fragment removes itself from the host
                            // activity.
                            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }


            }
            else
                {
                Toast toast = Toast.makeText(context, String.format(getString(R.string.gallery_select_one), getMinSelection() + 1), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.show();
            }
        }
        else
            {
            Toast toast = Toast.makeText(context, String.format(getString(R.string.gallery_select_max), max), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
        }

    }



      @SuppressLint("WrongConstant")
    public void clearSelection() {
          // Strip views go first; then each picked id undoes one count, so a photo picked twice
          // drops by two. The lists are cleared only after the loop that reads them.
          if (selectedStrip != null) {
              selectedStrip.removeAllViews();
              if (selectedImageIds != null && selectedImageIds.size() > 0) {
                  for (int i = 0; i < selectedImageIds.size(); i++) {
                      Point deselectedPositionInAlbum = findPositionById((selectedImageIds.get(i)));
                      if (deselectedPositionInAlbum != null) {

                          albums.get(deselectedPositionInAlbum.x).photos.get(deselectedPositionInAlbum.y).selectedCount--;
                          int countAfterDeselect = albums.get(deselectedPositionInAlbum.x).photos.get(deselectedPositionInAlbum.y).selectedCount;
                          if (albums.get(deselectedPositionInAlbum.x).photos == albumAdapter.items) {
                              int firstVisible = gridView.getFirstVisiblePosition();
                              int lastVisible = gridView.getLastVisiblePosition();
                              if ((firstVisible <= deselectedPositionInAlbum.y) && (deselectedPositionInAlbum.y <= lastVisible)) {
                                  if (gridView.getChildAt(deselectedPositionInAlbum.y - firstVisible) != null) {
                                      TextView countTextView = gridView.getChildAt(deselectedPositionInAlbum.y - firstVisible).findViewById(R.id.textViewSelectedItemCount);
                                      countTextView.setText(countAfterDeselect + "");
                                      if (countAfterDeselect <= 0 && countTextView.getVisibility() == View.VISIBLE) {
                                          countTextView.setVisibility(View.INVISIBLE);
                                      }
                                  }
                              }
                          }
                      }
                  }
              }
              if (selectedImageIds != null)
                  selectedImageIds.clear();
              selectedOrientations.clear();
              stringList.clear();
              tvaddedHeader.setText("(" + selectedStrip.getChildCount() + ")");

              // Restores the header row that the trash icon hid.
              getView().findViewById(R.id.gallery_remove_all).setVisibility(View.INVISIBLE);

              getView().findViewById(R.id.gallery_max).setVisibility(View.VISIBLE);
              tvaddedHeader.setVisibility(View.VISIBLE);
              ivaddedDelete.setVisibility(View.VISIBLE);

          }
  }

    public int getMaxSelection() {
        return maxSelection;
    }

    public void setMaxSelection(int max) {
        // The label is refreshed only when the view exists; otherwise onCreateView shows the value
        // when it builds the view.
        maxSelection = max;
        if (maxText != null) {
            maxText.setText(String.format(getString(R.string.gallery_lib_max), maxSelection));
        }
    }

    public int getMinSelection() {
        return minSelection;
    }

    public void setCheckLimit(boolean checkLimit) {
        this.checkLimit = checkLimit;
        // Sets maxSelection to defaultLimit whatever checkLimit is, and clears any larger
        // selection. Example: 12 picks against a limit of 9 clears all of them.
        setMaxSelection(defaultLimit
        );
        if ((selectedImageIds != null && selectedImageIds.size() > maxSelection) || (selectedStrip != null && selectedStrip.getChildCount() > maxSelection)) {
           clearSelection();
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    public void setAutoConfirm(boolean autoConfirm) {
        this.autoConfirm = autoConfirm;
    }

    @SuppressLint("WrongConstant")
    public void setClearOnSubmit(boolean clearOnSubmit) {
        // Stored for onItemClick; when true, the current selection is also discarded right away.
        pendingClear = clearOnSubmit;
        if (clearOnSubmit) {
            if (selectedImageIds != null) {
                // Walks backward so each remove(i) leaves the indexes still to be visited
                // unchanged; each removed id undoes its photo's count.
                for (int i = selectedImageIds.size() - 1; i >= 0; i--) {
                    Point deselectedPositionInAlbum = findPositionById(selectedImageIds.remove(i));
                    if (deselectedPositionInAlbum != null) {
                        albums.get(deselectedPositionInAlbum.x).photos.get(deselectedPositionInAlbum.y).selectedCount--;
                        int countAfterDeselect = albums.get(deselectedPositionInAlbum.x).photos.get(deselectedPositionInAlbum.y).selectedCount;
                        if (albums.get(deselectedPositionInAlbum.x).photos == albumAdapter.items) {
                            int firstVisible = gridView.getFirstVisiblePosition();
                            int lastVisible = gridView.getLastVisiblePosition();
                            if ((firstVisible <= deselectedPositionInAlbum.y) && (deselectedPositionInAlbum.y <= lastVisible)) {
                                if (gridView.getChildAt(deselectedPositionInAlbum.y - firstVisible) != null) {
                                    TextView countTextView = gridView.getChildAt(deselectedPositionInAlbum.y - firstVisible).findViewById(R.id.textViewSelectedItemCount);
                                    countTextView.setText(countAfterDeselect + "");
                                    if (countAfterDeselect <= 0 && countTextView.getVisibility() == View.VISIBLE) {
                                        countTextView.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (selectedOrientations != null) {
                selectedOrientations.clear();
            }
            stringList.clear();
            if (selectedStrip != null) {
                selectedStrip.removeAllViews();
            }
            if (tvaddedHeader != null) {
                tvaddedHeader.setText("(0)");
            }
        }
    }

    public void updateSelectionCounts() {
        // Adds one per selected id, duplicates included, so the badges match the strip after
        // loadAlbums has created photos with fresh counters.
        if (selectedImageIds != null && !selectedImageIds.isEmpty()) {
            for (int i = 0; i < selectedImageIds.size(); i++) {
                long currentId = selectedImageIds.get(i);
                Point currentPosition = findPositionById(currentId);
                if (currentPosition != null) {
                    albums.get(currentPosition.x).photos.get(currentPosition.y).selectedCount++;
                }
            }
        }
    }

    public final void showInterstitialAd(String type) {
        // Non-cancelable dialog that stays until a load or show callback dismisses it, or until
        // the catch below.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            AdRequestParams.Builder builder;
            // When consent is empty or "non_personalized", the request is built with an
            // AdMobAdapter extras bundle.
            if (adPersonalization.equalsIgnoreCase("non_personalized") || TextUtils.isEmpty(adPersonalization)) {
                //non personalised ads
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder = new AdRequestParams.Builder().addNetworkExtras(AdMobAdapter.class, extras);

            } else {
                builder = new AdRequestParams.Builder();
            }
            AdRequestParams adRequest = builder.build();

            String interstitialId = mFirebaseRemoteConfig.getString("interstitialadid");
            InterstitialAdHandle.load(
                    context, interstitialId, adRequest, new InterstitialLoadCallback(GalleryFragment.this, progressDialog));
        } catch (Exception e) {
            // If building or starting the load throws, the dialog closes and the back handling
            // still runs.
            progressDialog.dismiss();
            handleBackPress();
        }

    }

    public final void loadBannerAd(String banneradId) {
        // Each call builds a new banner and replaces whatever the container held.
        bannerAdView = new BannerView(context);
        bannerAdView.setAdUnitId(banneradId);
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        bannerAdView.setAdSize(getBannerAdSize());
        bannerAdView.loadAd(new AdRequestParams.Builder().build());

        bannerAdView.setAdListener(new BannerAdListener() {

            @Override
            public void onLoadFailed(AdLoadFailure failure) {
                super.onLoadFailed(failure);
                Log.d("bannerds", failure.getMessage());
            }

            @Override
            public void onLoaded() {
                super.onLoaded();
                try {
                    Bundle params = new Bundle();
                    params.putString("BannerAd", "Show");
                } catch (Exception e) {
                }
            }
        });

    }

    public final BannerSize getBannerAdSize() {


        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Adaptive width in dp is pixels divided by density. Example: 1080 px at density 2.625
        // gives 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return BannerSize.forWidth(
                context,adWidth);
    }

}
