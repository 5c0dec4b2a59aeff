package unnamed;

/** Stands in for the Google Mobile Ads SDK's response-sink flags (not served). Off by default. */
public final class ResponseSinkFlags {
    public static final ConfigFlag ENABLED = ConfigFlag.forBoolean("gads:response_sink:enabled", false);
}
