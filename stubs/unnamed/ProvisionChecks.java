// Stand-in for the Google Mobile Ads SDK's checks on injected values (not served).
package unnamed;

public final class ProvisionChecks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
