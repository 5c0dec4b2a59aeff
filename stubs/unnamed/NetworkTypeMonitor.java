// Stand-in for ExoPlayer's network type observer (ExoPlayer is not on this build): it keeps the
// latest network type its callbacks report (5 for 4G, 10 for 5G non-standalone).
package unnamed;

public class NetworkTypeMonitor {
    public int networkType;

    public static void updateNetworkType(NetworkTypeMonitor monitor, int networkType) {
        monitor.networkType = networkType;
    }
}
