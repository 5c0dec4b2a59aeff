// Stand-in for ExoPlayer's track-selection parameters builder (ExoPlayer is not on this build): the
// values AdRequestConfig takes from it, with the builder's defaults. AdRequestConfig reads them
// through the static accessors.
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdRequestConfigBuilder {
    public int connectTimeout = Integer.MAX_VALUE;
    public int readTimeout = Integer.MAX_VALUE;
    public boolean enabled = true;
    public ImmutableList<String> primaryRules = ImmutableList.of();
    public ImmutableList<String> secondaryRules = ImmutableList.of();
    public ImmutableList<String> headerRules = ImmutableList.of();
    public ImmutableList<String> cookieRules = ImmutableList.of();
    public int priority = 0;
    public Map<Object, Object> filters = new HashMap<>();
    public Set<Integer> mappers = new HashSet<>();

    public static int getConnectTimeout(AdRequestConfigBuilder builder) {
        return builder.connectTimeout;
    }

    public static int getReadTimeout(AdRequestConfigBuilder builder) {
        return builder.readTimeout;
    }

    public static boolean isEnabled(AdRequestConfigBuilder builder) {
        return builder.enabled;
    }

    public static ImmutableList<String> getPrimaryRules(AdRequestConfigBuilder builder) {
        return builder.primaryRules;
    }

    public static ImmutableList<String> getSecondaryRules(AdRequestConfigBuilder builder) {
        return builder.secondaryRules;
    }

    public static ImmutableList<String> getHeaderRules(AdRequestConfigBuilder builder) {
        return builder.headerRules;
    }

    public static ImmutableList<String> getCookieRules(AdRequestConfigBuilder builder) {
        return builder.cookieRules;
    }

    public static int getPriority(AdRequestConfigBuilder builder) {
        return builder.priority;
    }

    public static Map<Object, Object> getFilters(AdRequestConfigBuilder builder) {
        return builder.filters;
    }

    public static Set<Integer> getMappers(AdRequestConfigBuilder builder) {
        return builder.mappers;
    }
}
