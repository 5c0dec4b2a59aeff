// Stand-in for the Google Mobile Ads SDK's callback of its HTTP assets cache (not served).
package unnamed;

import android.os.ParcelFileDescriptor;

public interface AssetsCacheCallback {
    void onAssetDescriptor(ParcelFileDescriptor descriptor);
}
