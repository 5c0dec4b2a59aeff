package unnamed;

import android.os.ParcelFileDescriptor;

/** Stands in for the Google Mobile Ads SDK's callback of its HTTP assets cache (not served). */
public interface AssetsCacheCallback {
    void onAssetDescriptor(ParcelFileDescriptor descriptor);
}
