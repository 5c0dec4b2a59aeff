/*
 * Listens for display-info changes and, on each change, passes a network-type code to its owning
 * monitor through the static updateNetworkType.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class TelephonyDisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeMonitor owner;

    public TelephonyDisplayInfoCallback(NetworkTypeMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // Only the override type decides the code; getNetworkType is never read, so
        // OVERRIDE_NETWORK_TYPE_NONE yields 5 whatever the base network type is.
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        // The 5G (NR) override types are reported as 10, everything else as 5.
        NetworkTypeMonitor.updateNetworkType(this.owner, (overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED) ? 10 : 5);
    }
}
