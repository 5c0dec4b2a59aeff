// Stand-in for the Google Mobile Ads SDK's user-agent lookup (not served). The platform's HTTP user
// agent, or "" where none is set.
package unnamed;

public final class UserAgentUtil {
    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
