/*
 * Ties a listener object to one FrameActivity. It holds the screen and implements
 * FrameActivity.FrameListener without adding methods of its own.
 */
package unnamed;

import wyp.photoeditor.collagemaker.activities.FrameActivity;

/**
 * The frame screen's listener. FrameActivity.FrameListener declares no events yet, so this only
 * keeps the screen it was made for.
 */
public class FrameListenerImpl implements FrameActivity.FrameListener {
    public FrameActivity activity;

    public FrameListenerImpl(FrameActivity activity) {
        this.activity = activity;
    }
}
