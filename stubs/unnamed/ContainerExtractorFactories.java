// Stand-in for ExoPlayer's default of createExtractorsForUri (ExoPlayer is not on this build): the
// URI and headers do not narrow the choice, so every extractor is offered.
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ContainerExtractorFactories {
    public static ContainerExtractor[] createExtractorsForUri(ContainerExtractorFactory factory, Uri uri, Map responseHeaders) {
        return factory.createExtractors();
    }
}
