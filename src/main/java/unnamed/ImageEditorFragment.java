/*
 * Shows a photo inside a chosen picture frame. The layout depends on a mode string given at
 * construction and a "ratio" value kept in shared preferences. onCreateView fills the frame
 * tables. In "motivational" mode it shows a drawable directly; in every other mode it starts
 * LoadImageTask to decode the file at imagePath off the main thread. onPostExecute then chooses
 * the views to show, stores the decoded photo in photoBitmap and places a frame over it.
 * applyFrame later swaps in the frame the user picked, logs the choice and saves its name, and
 * needs onCreateView, and in most modes the finished load, to have run first.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.Currency;
import java.util.Locale;

import wyp.photoeditor.collagemaker.R;

public class ImageEditorFragment extends Fragment {
    public ImageView mainImage;
    /**
     * The frame goes on mainImage, or on firstImage for ratio 3:4. The photo goes on halfImage,
     * secondImage, sideImage or mixedImage, depending on mode and ratio. Both baby views are
     * hidden once a photo loads.
     */
    public ImageView firstImage, secondImage,mixedImage, sideImage, halfImage, babyFirstImage, babySecondImage;



    public Context context ;
    /**
     * frameResIds, verticalFrameResIds and halfFrameResIds each have five entries. The same frame
     * index as frameNames picks from each of them.
     */
    public int frameResIds[],horizontalFrameResIds[],halfFrameResIds[], blackFrameResIds[] , verticalFrameResIds[];
    /**
     * photoBitmap is the decoded photo, set by LoadImageTask and read by applyFrame. In "moon"
     * mode and the fallback mode it is a rescaled copy. frameBitmap is the frame decoded most
     * recently.
     */
    public Bitmap photoBitmap, frameBitmap;
    public RectF frameRect;
    public String imagePath;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Selects the layout. "motivational" and "moon" have their own branches, "yes" shares a branch
     * with one other fixed string, and any other value takes the half-frame branch. It must be
     * non-null, because onCreateView, onPostExecute and applyFrame all call mode.equals on it.
     */
    public String mode;
    /**
     * In "motivational" mode this is a drawable id shown as is. In other modes it is passed to
     * LoadImageTask, and the "yes" branch uses it as the frame index.
     */
    public Integer imageResId;
    public String frameNames[];
    /**
     * Set in onCreate to the newest fragment, and cleared in onDestroy only if it still points to
     * that fragment.
     */
    public static ImageEditorFragment instance;
    public FirebaseAnalytics analytics;
    /**
     * The last index passed to applyFrame. It is not saved with the instance state.
     */
    public int frameIndex;
    public ConstraintLayout constraintLayout;
    public String frameBaseName;


    /**
     * Leaves frameBaseName null. applyFrame reads frameBaseName only in "motivational" mode.
     */
    public ImageEditorFragment(String imagePath, String mode, Integer imageResId) {
        this.imagePath = imagePath;
        this.mode = mode;
        this.imageResId=imageResId;
    }
    /**
     * frameBaseName is the drawable-name prefix that applyFrame extends with a colour suffix in
     * "motivational" mode.
     */
    public ImageEditorFragment(String imagePath, String mode, Integer imageResId,String frameBaseName) {
        this.imagePath = imagePath;
        this.mode = mode;
        this.imageResId=imageResId;
        this.frameBaseName=frameBaseName;
    }



    public FrameLayout frameLayout;
    /**
     * Returns null before any fragment's onCreate runs, and after the current fragment is
     * destroyed.
     */
    public static ImageEditorFragment getInstance() { // Getter method for the instance
        return instance;
    }

    /**
     * The system recreates the fragment through this constructor, and onCreate then takes the
     * photo, mode and frame back from the saved state.
     */
    public ImageEditorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                   Bundle savedInstanceState) {

        // The tables are filled before LoadImageTask starts, because its onPostExecute indexes
        // into them.
        frameResIds = new int[]{R.drawable.new_black3,
                R.drawable.new_brown2,
                R.drawable.new_dbrown2,
                R.drawable.new_lbrown2,
                R.drawable.new_white2};

        horizontalFrameResIds = new int[]{R.drawable.black_hori1
                ,R.drawable.brown_hori1,
                R.drawable.dbrown_hori1
                };
        blackFrameResIds= new int[]{R.drawable.black_hori
                ,R.drawable.brown_hori
        };
        verticalFrameResIds= new int[]{R.drawable.verblack,
                R.drawable.verbrown,
                R.drawable.verdbrown,
                R.drawable.verlbrown,
                R.drawable.verwhite
        };
        halfFrameResIds= new int[]{R.drawable.horiblack,
                R.drawable.horibrown,
                R.drawable.horidbrown,
                R.drawable.horilbrown,
                R.drawable.horiwhite};
        frameNames = new String[]{ "Black", "Textured Brown", "Dark Brown", "Wooden Light brown", "White" };

        // Inflated without attaching to viewGroup; the fragment manager adds the returned view
        // itself.
        View view =
                layoutInflater.inflate(R.layout.mainimgfragment_layout, viewGroup, false);
        mainImage = view.findViewById(R.id.img_first);
        firstImage=view.findViewById(R.id.img_first1);
        secondImage=view.findViewById(R.id.img_second);
        halfImage=view.findViewById(R.id.himg_second);
        sideImage=view.findViewById(R.id.simg_second);
        mixedImage=view.findViewById(R.id.mimg_second);
        babyFirstImage=view.findViewById(R.id.baby_first);
        babySecondImage=view.findViewById(R.id.baby_second);
        frameLayout=view.findViewById(R.id.frameLayout);
        context=getContext();
        constraintLayout=view.findViewById(R.id.constraint);
        // context and analytics are set only here, so applyFrame must not run before onCreateView.
        analytics=FirebaseAnalytics.getInstance(context);
        // Load and display the image using the imagePath.
        if (mode.equals("motivational")) {
            // No decode is needed in this mode, so photoBitmap stays null. applyFrame's
            // motivational branch never reads photoBitmap.
            Log.i("moti",""+imageResId);
             mainImage.setImageResource(imageResId);
        } else {
            // doInBackground reads only params[1], the frame index. The leading 0 is not used.
            new LoadImageTask().execute(0,imageResId);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        // On recreation through the no-argument constructor, the fields come back from the bundle.
        // A missing imageResId reads as 0.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath");
            mode = savedInstanceState.getString("mode");
            imageResId = savedInstanceState.getInt("imageResId");
            frameBaseName = savedInstanceState.getString("frameBaseName");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
        outState.putString("mode", mode);
        // imageResId is unboxed here, so it must be non-null whenever state is saved.
        outState.putInt("imageResId", imageResId);
        outState.putString("frameBaseName", frameBaseName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the destroyed fragment, its views and bitmaps go; a newer fragment keeps its place.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * which selects the colour and must be 0 to 4, matching frameNames and the five-entry tables.
     * In every mode except "motivational", photoBitmap must already be set by LoadImageTask,
     * because those branches read its size.
     */
    public void applyFrame(int which, Context context) {


        frameNames = new String[]{ "Black", "Textured Brown", "Dark Brown", "Wooden Light brown", "White" };

        frameLayout.setBackgroundColor(getResources().getColor(R.color.white));
        frameResIds = new int[]{R.drawable.new_black3,
                R.drawable.new_brown2,
                R.drawable.new_dbrown2,
                R.drawable.new_lbrown2,
                R.drawable.new_white2};
        horizontalFrameResIds = new int[]{R.drawable.black_hori1
                ,R.drawable.brown_hori1,
                R.drawable.dbrown_hori1
        };
        // Uses the same preferences file as LoadImageTask, so the "ratio" read below is the same
        // one that chose the views at load time.
        prefs = context.getApplicationContext().getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        frameIndex=which;

        Currency currency = Currency.getInstance(new Locale("en", prefs.getString("country_code", "IN")));
        Bundle bundle = new Bundle();
        // Logs the chosen colour name under frame_screen before any view changes.
        bundle.putString("frame_selected",frameNames[which]);
        analytics.logEvent("frame_screen", bundle);




        // Both strings share this path. The ratio decides which frame table is used and which view
        // shows the photo.
        if (mode.equals("yes")||mode.equals("spotify")) {

            frameBitmap = BitmapFactory.decodeResource(context.getResources(), frameResIds[which]);
            // Stores the frame's name, not its index. apply writes to disk asynchronously.
            prefsEditor.putString("frame", frameNames[which]);
            prefsEditor.apply();
            Bitmap resultBitmap = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), photoBitmap.getConfig());
            Canvas canvas = new Canvas(resultBitmap);
            Matrix matrix = new Matrix();
            float scaleWidth = ((float) photoBitmap.getWidth()) / frameBitmap.getWidth();
            float scaleHeight = ((float) photoBitmap.getHeight()) / frameBitmap.getHeight();
            matrix.reset();
            matrix.postScale(scaleWidth, scaleHeight);
            // When no ratio is saved, the default "no" matches neither case, so each check below
            // takes its last branch.
            String ratio = prefs.getString("ratio", "no");
            Toast.makeText(context, ratio, Toast.LENGTH_SHORT).show();
            if (ratio.equals("3:4")) {
                frameRect = new RectF(0, 0, photoBitmap.getWidth(), photoBitmap.getHeight());
            } else if (ratio.equals("4:3")) {
                // For a 1200x900 photo, the rect runs from (65,45) to (1135,855): 65 px in from
                // the left and right edges, 45 px from the top and bottom.
                frameRect = new RectF(65, 45, photoBitmap.getWidth() - 65, photoBitmap.getHeight() - 45);

            } else {
                // Any other ratio insets 60 px on every side, for example (60,60) to (1140,840)
                // for a 1200x900 photo.
                frameRect = new RectF(60, 60, photoBitmap.getWidth() - 60, photoBitmap.getHeight() - 60);

            }
            canvas.drawBitmap(photoBitmap, null, frameRect, null);
            canvas.drawBitmap(frameBitmap, matrix, null);

            // In each case one photo view is shown and the other two are hidden. 4:3 shows a
            // halfFrameResIds frame on mainImage, and the last case shows the frameResIds bitmap
            // on mainImage.
            if(ratio.equals("4:3")) {
                halfImage.setVisibility(View.VISIBLE);
                secondImage.setVisibility(View.GONE);
                sideImage.setVisibility(View.GONE);

                frameBitmap = BitmapFactory.decodeResource(getResources(), halfFrameResIds[which]);
                int frameWidth = frameBitmap.getWidth();
                int photoWidth = photoBitmap.getWidth();
                int resultWidth = photoBitmap.getWidth();
                int resultHeight = photoBitmap.getHeight();
                halfImage.setImageBitmap(photoBitmap);
                mainImage.setImageBitmap(frameBitmap);

            }
            else if(ratio.equals("3:4")) {
                secondImage.setVisibility(View.VISIBLE);
                halfImage.setVisibility(View.GONE);
                sideImage.setVisibility(View.GONE);
                frameBitmap = BitmapFactory.decodeResource(context.getResources(), verticalFrameResIds[which]);
                int frameWidth = frameBitmap.getWidth();
                int photoWidth = photoBitmap.getWidth();
                int resultWidth = photoBitmap.getWidth();
                int resultHeight = photoBitmap.getHeight();
                // For 3:4 the frame goes on firstImage from verticalFrameResIds. mainImage is left
                // showing whatever it showed before.
                firstImage.setImageBitmap(frameBitmap);
                float density = context.getResources().getDisplayMetrics().density;
                secondImage.setImageBitmap(photoBitmap);
            }
            else {
                sideImage.setVisibility(View.VISIBLE);
                halfImage.setVisibility(View.GONE);
                secondImage.setVisibility(View.GONE);

                mainImage.setImageBitmap(frameBitmap);
                sideImage.setImageBitmap(photoBitmap);
            }

        } else if (mode.equals("moon")) {

            // The frameResIds frame goes on mainImage, and photoBitmap, the 1200x1200 copy made at
            // load, goes on mixedImage. The ratio does not change what is shown.
            frameBitmap = BitmapFactory.decodeResource(getResources(), frameResIds[which]);
            prefsEditor.putString("frame", frameNames[which]);
            prefsEditor.apply();
            Bitmap resultBitmap = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), photoBitmap.getConfig());
            Canvas canvas = new Canvas(resultBitmap);
            Matrix matrix = new Matrix();
            float scaleWidth = ((float) photoBitmap.getWidth()) / frameBitmap.getWidth();
            float scaleHeight = ((float) photoBitmap.getHeight()) / frameBitmap.getHeight();
            matrix.reset();
            matrix.postScale(scaleWidth, scaleHeight);
            String ratio = prefs.getString("ratio", "no");
            frameRect = new RectF(0, 0, photoBitmap.getWidth(), photoBitmap.getHeight());
            mainImage.setImageBitmap(frameBitmap);
            new androidx.constraintlayout.widget.ConstraintSet();
            mixedImage.setImageBitmap(photoBitmap);

        }


        else if (mode.equals("motivational")) {
            prefsEditor.putString("frame",frameNames[which]);
            prefsEditor.apply();
            String frameName;
            switch (frameNames[which]){
                case "Black":
                    frameName = frameBaseName + "_black";
                    break;
                case "Textured Brown":
                    frameName = frameBaseName + "_brown";
                    break;
                case "Dark Brown":
                    frameName = frameBaseName + "_dbrown";
                    break;
                case "Wooden Light brown":
                    frameName = frameBaseName + "_lbrown";
                    break;
                case "White":
                    frameName = frameBaseName + "_white";
                    break;
                // Reached only if a name in frameNames has no case above. The empty name matches
                // no drawable.
                default:
                    frameName = "";
            }

            Log.i("drawa",""+Drawable.createFromPath(frameName));
            // getIdentifier returns 0 when no drawable in the app's package has that name.
            mainImage.setImageResource(context.getResources().getIdentifier(frameName, "drawable", context.getPackageName()));
        } else {

            // The fallback mode uses the half-frame table and shows the photo on halfImage.
            frameBitmap = BitmapFactory.decodeResource(getResources(), halfFrameResIds[which]);
            prefsEditor.putString("frame", frameNames[which]);
            prefsEditor.apply();

            int photoWidth = photoBitmap.getWidth();
            int photoHeight= photoBitmap.getHeight();
            Log.v("Pictures","Width and height are " + photoWidth+"--"+photoHeight);
            // Works out a size with integer division. A 3000x2000 photo gives dividers 2 and a
            // size of 1200x400. A 1000x600 photo gives dividers 0, raised to 1, and a size of
            // 1200x800. A square photo keeps its own size here.
            if( photoWidth > photoHeight ){
                // Landscape

                int dividers=photoWidth/1200;
                if(dividers==0){
                    dividers=1;
                }
                photoWidth = 1200;
                photoHeight = 800/dividers;
            }else if( photoHeight > photoWidth ){
                // Portrait

                int dividers=photoHeight/800;
                // Portrait photos follow the same rule on the height: 1500x2400 gives dividers 3,
                // so the size is 400x800.
                if(dividers==0) dividers=1;
                photoHeight = 800;
                photoWidth = 1200/dividers;
            }

            Bitmap resultBitmap = Bitmap.createBitmap(photoWidth, photoHeight, photoBitmap.getConfig());
            Canvas canvas = new Canvas(resultBitmap);
            Matrix matrix = new Matrix();
            float scaleWidth = ((float) photoWidth) / frameBitmap.getWidth();
            float scaleHeight = ((float) photoHeight) / frameBitmap.getHeight();
            matrix.reset();
            matrix.postScale(scaleWidth, scaleHeight);
            String ratio = prefs.getString("ratio", "no");
            frameRect = new RectF(0, 0, photoWidth, photoHeight);
            // photoBitmap becomes a 1200x900 copy, whatever shape the photo has, and halfImage
            // shows that copy.
            photoBitmap = Bitmap.createScaledBitmap(photoBitmap, 1200, 900, true);
            mainImage.setImageBitmap(frameBitmap);
            halfImage.setImageBitmap(photoBitmap);
        }


    }


    /**
     * Decodes the photo in the background, then on the main thread sets the views and photoBitmap
     * for the current mode. As an inner class it writes the fragment's fields directly, so its
     * result is applied only while the fragment is added.
     */
    public class LoadImageTask extends AsyncTask<Integer, Integer, Bitmap> {
        public ThumbnailDecoder decoder = new ThumbnailDecoder();
        public DisplayMetrics displayMetrics;
        /**
         * Taken from params[1]. The "yes" branch uses it as the frame index, and the
         * "motivational" branch uses it as a drawable id.
         */
        public Integer imageResIndex;

        /**
         * getContext() is read here, so the task must be created while the fragment has a context,
         * as it is in onCreateView.
         */
        public LoadImageTask() {
            File imageFile = new File(imagePath);
            displayMetrics = getContext().getResources().getDisplayMetrics();
        }

        @Override
        public Bitmap doInBackground(Integer... params) {
            this.imageResIndex = params[1];

            try {
                // Passes the screen's pixel width and height to the decoder together with the
                // path.
                return decoder.decodeBitmap(getActivity().getApplicationContext(),
                        new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels }, imagePath);
            } catch (Exception e) {
                // Any exception becomes a null result, which onPostExecute ignores. That includes
                // a null getActivity() after the fragment has detached.
                return null;
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Bitmap loadedBitmap) {
            // On null, or once the fragment has left its activity, nothing changes, and the baby
            // views keep the visibility the layout gave them.
            if (loadedBitmap != null && isAdded()) {

                // Uses the same preferences file as applyFrame, which later reads the same
                // "ratio".
                prefs = getActivity().getApplicationContext().getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
                prefsEditor = prefs.edit();
                if (mode.equals("yes")||mode.equals("spotify")) {
                    babyFirstImage.setVisibility(View.GONE);
                    babySecondImage.setVisibility(View.GONE);
                    mainImage.setVisibility(View.VISIBLE);
                    // Takes the frameResIds frame at imageResIndex, which must be 0 to 4. The 4:3
                    // and 3:4 cases below replace it with a frame from their own tables.
                    frameBitmap = BitmapFactory.decodeResource(getResources(), frameResIds[imageResIndex]);

                    String ratio = prefs.getString("ratio", "no");
                    // Uses the same view choice as applyFrame for each ratio, and also hides
                    // mixedImage.
                    if(ratio.equals("4:3")) {
                        halfImage.setVisibility(View.VISIBLE);
                        secondImage.setVisibility(View.GONE);
                        sideImage.setVisibility(View.GONE);
                        mixedImage.setVisibility(View.GONE);
                        frameBitmap = BitmapFactory.decodeResource(getResources(), halfFrameResIds[imageResIndex]);
                        int frameWidth = frameBitmap.getWidth();
                        int photoWidth = loadedBitmap.getWidth();
                        int resultWidth = photoWidth + frameWidth;
                        int frameHeight = frameBitmap.getHeight();

                        Log.i("width",""+loadedBitmap.getHeight()+frameBitmap.getHeight());

                        float scaleX = (float) loadedBitmap.getWidth() / frameWidth;
                        float scaleY = (float) loadedBitmap.getHeight() / frameHeight;

                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleX, scaleY);

                        Bitmap scaledFrameBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, frameWidth, frameHeight, matrix, false);

                        mainImage.setImageBitmap(frameBitmap);
                        halfImage.setImageBitmap(loadedBitmap);

                    }
                    else if(ratio.equals("3:4")) {
                        mixedImage.setVisibility(View.GONE);
                        secondImage.setVisibility(View.VISIBLE);
                        halfImage.setVisibility(View.GONE);
                        sideImage.setVisibility(View.GONE);
                        // The 3:4 frame goes on firstImage, and mainImage keeps the drawable it
                        // had from the layout.
                        frameBitmap = BitmapFactory.decodeResource(getResources(), verticalFrameResIds[imageResIndex]);
                        float density = context.getResources().getDisplayMetrics().density;
                        firstImage.setImageBitmap(frameBitmap);
                        secondImage.setImageBitmap(loadedBitmap);
                    }
                    else {
                        sideImage.setVisibility(View.VISIBLE);
                        halfImage.setVisibility(View.GONE);
                        secondImage.setVisibility(View.GONE);
                        mixedImage.setVisibility(View.GONE);
                        mainImage.setImageBitmap(frameBitmap);
                        sideImage.setImageBitmap(loadedBitmap);
                    }
                    // Stored after the views are set, so applyFrame can reframe the photo later.
                    // In this mode it is the decoded bitmap itself, not a copy.
                    photoBitmap=loadedBitmap;

                }
                else if (mode.equals("moon")) {

                    // This mode always starts with frameResIds[0]; imageResIndex is not read here.
                    babyFirstImage.setVisibility(View.GONE);
                    babySecondImage.setVisibility(View.GONE);
                    mainImage.setVisibility(View.VISIBLE);
                    mixedImage.setVisibility(View.VISIBLE);

                    frameBitmap = BitmapFactory.decodeResource(getResources(), frameResIds[0]);

                    mainImage.setImageBitmap(frameBitmap);

                    int photoWidth = loadedBitmap.getWidth();
                    int photoHeight= loadedBitmap.getHeight();

                    // Same size rule as applyFrame's fallback branch, except that a square photo
                    // becomes 1200x1200.
                    if( photoWidth > photoHeight ){
                        // Landscape

                        int dividers=photoWidth/1200;
                        if(dividers==0){
                            dividers=1;
                        }
                        photoWidth = 1200;
                        photoHeight = 800/dividers;
                    }else if( photoHeight > photoWidth ){
                        // Portrait

                        int dividers=photoHeight/800;
                        if(dividers==0) dividers=1;
                        photoHeight = 800;
                        photoWidth = 1200/dividers;
                    }else{
                        // Square
                        photoWidth = 1200;
                        photoHeight = 1200;

                    }

                    Bitmap resultBitmap = Bitmap.createBitmap(photoWidth, photoHeight, loadedBitmap.getConfig());
                    Canvas canvas = new Canvas(resultBitmap);
                    Matrix matrix = new Matrix();
                    float scaleWidth = ((float) photoWidth) / frameBitmap.getWidth();
                    float scaleHeight = ((float) photoHeight) / frameBitmap.getHeight();
                    matrix.reset();
                    matrix.postScale(scaleWidth, scaleHeight);

                    // photoBitmap becomes a 1200x1200 copy, whatever shape the decoded photo has.
                    // mixedImage shows it now, and applyFrame's "moon" branch shows it again
                    // later.
                    photoBitmap = Bitmap.createScaledBitmap(loadedBitmap, 1200, 1200, true);
                    mixedImage.setImageBitmap(photoBitmap);

                } else if (mode.equals("motivational")) {
                    // onCreateView never starts the task in this mode. If the task does run, it
                    // shows imageResIndex as a drawable id on secondImage.
                    photoBitmap = loadedBitmap;
                    babyFirstImage.setVisibility(View.GONE);
                    babySecondImage.setVisibility(View.GONE);
                    secondImage.setVisibility(View.VISIBLE);
                    secondImage.setImageResource(imageResIndex);
                    return;
                }

                else {
                    // The fallback mode shows mainImage and halfImage and hides the other photo
                    // views. Its frame is halfFrameResIds[0].
                    babyFirstImage.setVisibility(View.GONE);
                    babySecondImage.setVisibility(View.GONE);
                    halfImage.setVisibility(View.VISIBLE);
                    mainImage.setVisibility(View.VISIBLE);
                    secondImage.setVisibility(View.GONE);
                    sideImage.setVisibility(View.GONE);
                    secondImage.setVisibility(View.GONE);
                    mixedImage.setVisibility(View.GONE);




                    frameBitmap = BitmapFactory.decodeResource(getResources(), halfFrameResIds[0]);
                    int photoWidth = loadedBitmap.getWidth();
                    int photoHeight= loadedBitmap.getHeight();

                    Log.v("Pictures","Width and height are " + photoWidth+"--"+photoHeight);

                    // Landscape 3000x2000 gives 1200x400, portrait 1500x2400 gives 400x800, and a
                    // square photo gives 1200x1200.
                    if( photoWidth > photoHeight ){
                        // Landscape

                        int dividers=photoWidth/1200;
                        if(dividers==0){
                            dividers=1;
                        }
                        photoWidth = 1200;
                        photoHeight = 800/dividers;
                    }else if( photoHeight > photoWidth ){
                        // Portrait

                        int dividers=photoHeight/800;
                        if(dividers==0) dividers=1;
                        photoHeight = 800;
                        photoWidth = 1200/dividers;
                    }else{
                        // Square
                        photoWidth = 1200;
                        photoHeight = 1200;

                    }

                    Bitmap resultBitmap = Bitmap.createBitmap(1200, 900, loadedBitmap.getConfig());
                    Canvas canvas = new Canvas(resultBitmap);
                    Matrix matrix = new Matrix();
                    float scaleWidth = ((float) photoWidth) / frameBitmap.getWidth();
                    float scaleHeight = ((float) photoHeight) / frameBitmap.getHeight();
                    matrix.reset();
                    matrix.postScale(scaleWidth, scaleHeight);
                    String ratio = prefs.getString("ratio", "no");

                    // The photo shown is scaled to 1200x900, regardless of the size worked out
                    // above.
                    photoBitmap = Bitmap.createScaledBitmap(loadedBitmap, 1200, 900, true);
                    mainImage.setImageBitmap(frameBitmap);
                    halfImage.setImageBitmap(photoBitmap);
                }





            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

    }





}
