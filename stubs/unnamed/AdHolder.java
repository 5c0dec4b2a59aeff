package unnamed;

import android.os.RemoteException;

/** Stands in for the Google Mobile Ads SDK's holder of a loaded native ad (not served). */
public interface AdHolder {
    /** Null when the ad has no video. */
    AdVideoController.Delegate getVideoControllerDelegate() throws RemoteException;
}
