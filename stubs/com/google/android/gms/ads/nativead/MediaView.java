// Stand-in for the Google Mobile Ads native media view (MediaView): an empty frame, since the plain
// native ad has no image or video to show. No network.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.MediaContentSource;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Not kept: the content has nothing to draw.
    public void setMediaContent(MediaContentSource mediaContent) {
    }
}
