// Stand-in for the Google Mobile Ads request (AdRequest and its Builder). No request is ever sent,
// so the extras the callers add (npa=1 for non-personalized ads) are accepted and not kept. No
// network.
package unnamed;

import android.os.Bundle;

public class AdRequestParams {

    private AdRequestParams() {
    }

    public static class Builder {

        public Builder addNetworkExtras(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequestParams build() {
            return new AdRequestParams();
        }
    }
}
