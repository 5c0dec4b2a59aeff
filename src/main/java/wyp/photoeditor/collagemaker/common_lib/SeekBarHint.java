/*
 * A seek bar that keeps its own reference to whichever thumb drawable was last set, so callers can
 * read it back through getSeekBarThumb.
 */
package wyp.photoeditor.collagemaker.common_lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarHint extends AppCompatSeekBar {
    public Drawable thumb;

    public SeekBarHint(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Drawable getSeekBarThumb() {
        return this.thumb;
    }

    @Override
    public void setThumb(Drawable drawable) {
        super.setThumb(drawable);
        // Stored after the parent has applied it, so the field always matches the drawable passed
        // in the latest setThumb call.
        this.thumb = drawable;
    }
}
