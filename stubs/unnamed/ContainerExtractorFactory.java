package unnamed;

import android.net.Uri;

import java.util.Map;

/** Stands in for ExoPlayer's extractors factory (ExoPlayer is not on this build). */
public interface ContainerExtractorFactory {
    ContainerExtractor[] createExtractors();

    ContainerExtractor[] createExtractorsForUri(Uri uri, Map responseHeaders);
}
