// Stand-in for ExoPlayer's extractors factory (ExoPlayer is not on this build).
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ContainerExtractorFactory {
    ContainerExtractor[] createExtractors();

    ContainerExtractor[] createExtractorsForUri(Uri uri, Map responseHeaders);
}
