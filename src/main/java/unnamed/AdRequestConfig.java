/*
 * Holds one immutable set of ad-request settings taken from an AdRequestConfigBuilder: two
 * timeouts, an enabled flag, a priority, four rule lists, a filter map and a mapper set. The
 * remaining fields are constants set by the constructor. equals and hashCode look only at the
 * values taken from the builder. DEFAULT is built once from a fresh builder, and LEGACY_DEFAULT
 * points to that same object.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

public class AdRequestConfig {
    /**
     * Built once, when the class loads, from a builder in its initial state.
     */
    public static final AdRequestConfig DEFAULT =
            new AdRequestConfig(new AdRequestConfigBuilder());

    /**
     * Refers to the same object as DEFAULT, so both names are equal by identity.
     */
    @Deprecated
    public static final AdRequestConfig LEGACY_DEFAULT = DEFAULT;

    @Deprecated
    public static final Logger EMPTY_LOGGER = LoggerHolder.LOGGER;

    public final int maxWidthHint;
    public final int maxHeightHint;
    public final int minWidthHint;
    public final int minHeightHint;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public final int connectTimeout;
    public final int readTimeout;
    public final boolean enabledFlag;
    public final ImmutableList primaryRules;
    public final int retryCount;
    public final ImmutableList secondaryRules;
    public final int cacheSize;
    public final int maxRetries;
    public final int maxBackoff;
    public final ImmutableList headerRules;
    public final ImmutableList cookieRules;
    public final int priority;
    public final int flags;
    public final boolean debugFlag;
    public final boolean strictFlag;
    public final boolean legacyFlag;
    public final ImmutableMap filterSpec;
    public final ImmutableSet mapperSpec;

    /**
     * Reads each builder value once through the builder's static getters. Size hints, padding,
     * retry and cache values, flags and the debug, strict and legacy booleans get constants,
     * whatever the builder holds.
     */
    public AdRequestConfig(AdRequestConfigBuilder builder) {
        maxWidthHint = Integer.MAX_VALUE;
        maxHeightHint = Integer.MAX_VALUE;
        minWidthHint = Integer.MAX_VALUE;
        minHeightHint = Integer.MAX_VALUE;
        paddingLeft = 0;
        paddingTop = 0;
        paddingRight = 0;
        paddingBottom = 0;
        connectTimeout = AdRequestConfigBuilder.getConnectTimeout(builder);
        readTimeout = AdRequestConfigBuilder.getReadTimeout(builder);
        enabledFlag = AdRequestConfigBuilder.isEnabled(builder);
        // The rule lists are kept as the builder returns them, without a copy.
        primaryRules = AdRequestConfigBuilder.getPrimaryRules(builder);
        retryCount = 0;
        secondaryRules = AdRequestConfigBuilder.getSecondaryRules(builder);
        cacheSize = 0;
        maxRetries = Integer.MAX_VALUE;
        maxBackoff = Integer.MAX_VALUE;
        headerRules = AdRequestConfigBuilder.getHeaderRules(builder);
        cookieRules = AdRequestConfigBuilder.getCookieRules(builder);
        priority = AdRequestConfigBuilder.getPriority(builder);
        flags = 0;
        debugFlag = false;
        strictFlag = false;
        legacyFlag = false;
        // copyOf makes immutable copies of the builder's map and set, so later changes to those
        // collections do not reach this config. A null key, value or element makes copyOf throw.
        filterSpec = ImmutableMap.copyOf(AdRequestConfigBuilder.getFilters(builder));
        mapperSpec = ImmutableSet.copyOf(AdRequestConfigBuilder.getMappers(builder));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // AdRequestConfig.
        if (obj == null || getClass() != obj.getClass()) return false;
        AdRequestConfig other = (AdRequestConfig) obj;
        return enabledFlag == other.enabledFlag
                && connectTimeout == other.connectTimeout
                && readTimeout == other.readTimeout
                && primaryRules.equals(other.primaryRules)
                && secondaryRules.equals(other.secondaryRules)
                && headerRules.equals(other.headerRules)
                && cookieRules.equals(other.cookieRules)
                && priority == other.priority
                && filterSpec.equals(other.filterSpec)
                && mapperSpec.equals(other.mapperSpec);
    }

    @Override
    public int hashCode() {
        // Mixes in only fields that equals also compares, plus constants, so equal configs get
        // equal hashes. Int overflow wraps. For example, with enabledFlag true the start value is
        // 1 - 1048002209 = -1048002208.
        int result = (enabledFlag ? 1 : 0) - 1048002209;
        result = result * 31 + connectTimeout;
        result = result * 31 + readTimeout;
        result = result * 31 + primaryRules.hashCode();
        result = result * 961 + secondaryRules.hashCode();
        result = result * 961 + Integer.MAX_VALUE;
        result = result * 31 + Integer.MAX_VALUE;
        result = result * 31 + headerRules.hashCode();
        result = result * 31 + cookieRules.hashCode();
        result = result * 31 + priority;
        result = result * 28629151 + filterSpec.hashCode();
        result = result * 31 + mapperSpec.hashCode();
        return result;
    }
}
