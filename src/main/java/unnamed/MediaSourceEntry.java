/*
 * Holds one wrapped content source with a window index, a prepared flag and a list of pending
 * messages. The uid is a fresh object per entry, so two entries never share it even when they wrap
 * the same source. reset reassigns the window index, clears the prepared flag and drops pending
 * messages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MediaSourceEntry implements SourceInfoHolder {
    public final MaskedContentSource mediaSource;
    public final List pendingMessages;
    public final Object uid;

    public int windowIndex;
    public boolean isPrepared;

    public MediaSourceEntry(ContentSource mediaSource, boolean useLazyPreparation) {
        this.mediaSource = new MaskedContentSource(mediaSource, useLazyPreparation);
        this.pendingMessages = new ArrayList();
        this.uid = new Object();
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }

    @Override
    public final PlaybackTimeline getTimeline() {
        return this.mediaSource.getTimeline();
    }

    public final void reset(int windowIndex) {
        this.windowIndex = windowIndex;
        this.isPrepared = false;
        this.pendingMessages.clear();
    }
}
