/*
 * Declares three configuration flags with defaults: a reporting ratio of 0.05, a server URL
 * string, and an enable switch that is off.
 */
package unnamed;

public final class CsiFlags {
    public static final ConfigFlag CSI_REPORTING_RATIO;
    public static final ConfigFlag CSI_SERVER_URL;
    public static final ConfigFlag ENABLED_SDK_CSI;

    static {
        CSI_REPORTING_RATIO = ConfigFlag.forDouble("gads:csi_reporting_ratio", 0.05d);
        CSI_SERVER_URL = ConfigFlag.forString("gads:sdk_csi_server", "https://csi.gstatic.com/csi");
        ENABLED_SDK_CSI = ConfigFlag.forBoolean("gads:enabled_sdk_csi", false);
    }
}
