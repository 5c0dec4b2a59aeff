/*
 * Pairs an AdHolder with its AdMediaContent and exposes a single AdVideoController whose delegate
 * is pulled from the holder on request.
 */
package unnamed;

import android.os.RemoteException;

public final class MediaContentProvider implements MediaContentSource {
    public final AdVideoController videoController = new AdVideoController();
    public final AdHolder adHolder;
    public final AdMediaContent mediaContent;

    public MediaContentProvider(AdHolder holder, AdMediaContent content) {
        adHolder = holder;
        mediaContent = content;
    }

    public final AdHolder getAdHolder() {
        return adHolder;
    }

    @Override
    public final AdVideoController getVideoController() {
        try {
            // The same controller is returned on every call. Its delegate is replaced only when
            // the holder returns a non-null one, and on RemoteException the error is logged and
            // the controller keeps whatever delegate it already had.
            if (adHolder.getVideoControllerDelegate() != null) {
                videoController.setDelegate(adHolder.getVideoControllerDelegate());
            }
        } catch (RemoteException e) {
            AdLog.error("Exception occurred while getting video controller", e);
        }

        return videoController;
    }

    @Override
    public final AdMediaContent getMediaContent() {
        return mediaContent;
    }
}
