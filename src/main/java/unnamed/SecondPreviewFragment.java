/*
 * Shows the picked image framed by the selected border. The page reads imagePath and borderAdapter
 * from its FrameActivity, and onCreateView draws the photo and the frame. FrameActivity later
 * calls applyFrame with new border indices; these repaint the background only once the view
 * exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.activities.FrameActivity;

/**
 * Second page of the frame preview: the picture inside the chosen border. The border index is the
 * position in the frame screen's border list, so the drawable comes from that list.
 */
public class SecondPreviewFragment extends Fragment {
    public static SecondPreviewFragment instance;
    public ImageView previewImage;
    public int frameIndex = 0;
    public String fromCollage;

    /**
     * The live page; FrameActivity reaches it here to pass on border taps.
     */
    public static SecondPreviewFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new page overwrites the static reference, so getInstance returns the one created
        // last.
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.preview_fragment_layout, container, false);
        previewImage = view.findViewById(R.id.preview_image);
        FrameActivity activity = (FrameActivity) getActivity();
        // The border shows as the background around the padded picture.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        previewImage.setPadding(padding, padding, padding, padding);
        previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
        if (activity.imagePath != null) {
            // Sampled for a 600x600 target to keep the preview bitmap small; a failed decode gives
            // null and leaves the picture empty.
            Bitmap photo = new ThumbnailDecoder().decodeBitmap(activity, new int[]{600, 600}, activity.imagePath);
            previewImage.setImageBitmap(photo);
        }
        // The stored frameIndex is drawn here too, so a border chosen before the view existed
        // appears once it does.
        showFrame(activity);
        return view;
    }

    public void applyFrame(int index, String fromCollage, Context context) {
        this.frameIndex = index;
        this.fromCollage = fromCollage;
        showFrame((FrameActivity) context);
    }

    public void showFrame(FrameActivity activity) {
        // Before onCreateView, or before the frame screen has its adapter, applyFrame only records
        // the index.
        if (previewImage != null && activity.borderAdapter != null) {
            previewImage.setBackgroundResource(activity.borderAdapter.drawableIds[frameIndex]);
        }
    }
}
