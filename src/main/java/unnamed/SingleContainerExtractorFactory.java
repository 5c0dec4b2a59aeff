/*
 * Shared factory whose createExtractors returns a new one-element array with a
 * PrimaryContainerExtractor built with argument 0. The URI variant passes this factory, the URI
 * and the headers to ContainerExtractorFactories.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class SingleContainerExtractorFactory implements ContainerExtractorFactory {

  public static final SingleContainerExtractorFactory INSTANCE = new SingleContainerExtractorFactory();

  @Override
  public final ContainerExtractor[] createExtractors() {
    return new ContainerExtractor[] {
        new PrimaryContainerExtractor(0)
    };
  }

  @Override
  public final ContainerExtractor[] createExtractorsForUri(
      Uri uri, Map responseHeaders) {
    return ContainerExtractorFactories.createExtractorsForUri(this, uri, responseHeaders);
  }
}
