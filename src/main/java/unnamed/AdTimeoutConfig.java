/*
 * Holds three long-valued ConfigFlag settings, built once at class load, whose keys name timeouts
 * in milliseconds.
 */
package unnamed;

public final class AdTimeoutConfig {
    public static final ConfigFlag adLoaderTimeoutMs;
    public static final ConfigFlag renderingTimeoutMs;
    public static final ConfigFlag resolveFutureTimeoutMs;

    static {
        adLoaderTimeoutMs = ConfigFlag.ofLong("gads:ad_loader:timeout_ms", 60000L);
        renderingTimeoutMs = ConfigFlag.ofLong("gads:rendering:timeout_ms", 60000L);
        // Defaults to 30000, half of the other two.
        resolveFutureTimeoutMs = ConfigFlag.ofLong("gads:resolve_future:default_timeout_ms", 30000L);
    }
}
