// Stand-in for the Google Mobile Ads SDK's holder of a loaded native ad (not served).
package unnamed;

import android.os.RemoteException;

public interface AdHolder {
    /** Null when the ad has no video. */
    AdVideoController.Delegate getVideoControllerDelegate() throws RemoteException;
}
