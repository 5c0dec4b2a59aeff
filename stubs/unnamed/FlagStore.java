// Stand-in for the Google Mobile Ads SDK's flag store (not served). The real store takes values
// from the ads server; there is none here, so every flag reads its default.
package unnamed;

public final class FlagStore {
    private static final FlagStore INSTANCE = new FlagStore();

    public static FlagStore getInstance() {
        return INSTANCE;
    }

    public Object getValue(ConfigFlag flag) {
        return flag.defaultValue;
    }
}
