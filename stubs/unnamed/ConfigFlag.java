// Stand-in for the Google Mobile Ads SDK's named config flag with a default (not served). Its value
// is read through FlagStore; read() is the same lookup.
package unnamed;

public final class ConfigFlag {
    public final String key;
    public final Object defaultValue;

    private ConfigFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static ConfigFlag ofLong(String key, long defaultValue) {
        return new ConfigFlag(key, defaultValue);
    }

    public static ConfigFlag forDouble(String key, double defaultValue) {
        return new ConfigFlag(key, defaultValue);
    }

    public static ConfigFlag forString(String key, String defaultValue) {
        return new ConfigFlag(key, defaultValue);
    }

    public static ConfigFlag forBoolean(String key, boolean defaultValue) {
        return new ConfigFlag(key, defaultValue);
    }

    public Object read() {
        return FlagStore.getInstance().getValue(this);
    }
}
