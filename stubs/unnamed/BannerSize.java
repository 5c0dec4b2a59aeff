// Stand-in for the Google Mobile Ads banner size (AdSize), adaptive to the given width. No
// network.
package unnamed;

import android.content.Context;

public class BannerSize {
    // The standard banner height, in dp; a plain banner has no content to adapt to.
    static final int HEIGHT_DP = 50;

    final int widthDp;

    private BannerSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerSize forWidth(Context context, int widthDp) {
        // The height is fixed here; the real adaptive height depends on the device.
        return new BannerSize(widthDp);
    }
}
