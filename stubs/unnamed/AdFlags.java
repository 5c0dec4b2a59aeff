// Stand-in for the Google Mobile Ads SDK's banner flags (not served). Off by default.
package unnamed;

public final class AdFlags {
    public static final ConfigFlag BANNER_OBSERVERS = ConfigFlag.forBoolean("gads:banner_observers:enabled", false);
}
