/*
 * Shows only the chosen border drawable as the page image, scaled with center crop. FrameActivity
 * reaches the page through the static instance and calls applyFrame. The index is kept even when
 * no view exists yet and is drawn in onCreateView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.activities.FrameActivity;

/**
 * Third page of the frame preview: a close-up of the chosen border alone. The border index is the
 * position in the frame screen's border list, so the drawable comes from that list.
 */
public class ThirdPreviewFragment extends Fragment {
    public static ThirdPreviewFragment instance;
    public ImageView previewImage;
    public int frameIndex = 0;
    public String fromCollage;

    /**
     * The live page; FrameActivity reaches it here to pass on border taps.
     */
    public static ThirdPreviewFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The newest page replaces any earlier one as the static instance.
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.preview_fragment_layout, container, false);
        previewImage = view.findViewById(R.id.preview_image);
        previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        showFrame((FrameActivity) getActivity());
        return view;
    }

    public void applyFrame(int index, String fromCollage, Context context) {
        this.frameIndex = index;
        this.fromCollage = fromCollage;
        showFrame((FrameActivity) context);
    }

    public void showFrame(FrameActivity activity) {
        if (previewImage != null && activity.borderAdapter != null) {
            // Unlike on the second page, the border is the image itself, not a background;
            // frameIndex must be a valid position in drawableIds.
            previewImage.setImageResource(activity.borderAdapter.drawableIds[frameIndex]);
        }
    }
}
