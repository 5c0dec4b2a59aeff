// Stand-in for the Google Mobile Ads SDK's error reporter (not served): it writes the error to the
// log.
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    public static void report(int code, Throwable throwable, String where) {
        Log.w("Ads", where + " failed with code " + code, throwable);
    }
}
