/*
 * An image view that always measures itself square, using the width from normal measurement as the
 * height too.
 */
package wyp.photoeditor.collagemaker.gallerylib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GallerySquareImageView extends AppCompatImageView {
    public GallerySquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Height follows the measured width so the view is always square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measures first, so the width already reflects the layout constraints and
        // padding before the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
