// Stand-in for the Google Mobile Ads SDK's response-sink flags (not served). Off by default.
package unnamed;

public final class ResponseSinkFlags {
    public static final ConfigFlag ENABLED = ConfigFlag.forBoolean("gads:response_sink:enabled", false);
}
