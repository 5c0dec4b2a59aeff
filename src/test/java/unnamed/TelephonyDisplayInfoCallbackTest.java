/*
 * Feeds TelephonyDisplayInfoCallback display info built by Robolectric's shadow, then reads the
 * network type the callback stored in NetworkTypeMonitor. The base type is always LTE, so only the
 * override decides the result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;

// A plain Application: these library pieces need none of the app's start-up.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class TelephonyDisplayInfoCallbackTest {
    /**
     * A fresh monitor on each call keeps a value from an earlier case from carrying over.
     */
    int reportedFor(int overrideNetworkType) {
        NetworkTypeMonitor monitor = new NetworkTypeMonitor();
        new TelephonyDisplayInfoCallback(monitor).onDisplayInfoChanged((TelephonyDisplayInfo)
                ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE, overrideNetworkType));
        return monitor.networkType;
    }

    @Test
    public void fiveGOverridesReportNonStandalone5gAndTheRest4g() {
        // All three NR overrides, including NR_ADVANCED, must report 10.
        assertEquals(10, reportedFor(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        assertEquals(10, reportedFor(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE));
        assertEquals(10, reportedFor(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED));
        // With no override, or with LTE_ADVANCED_PRO, the LTE base must report 5.
        assertEquals(5, reportedFor(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NONE));
        assertEquals(5, reportedFor(TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO));
    }
}
