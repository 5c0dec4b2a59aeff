// Stand-in for the Firebase Remote Config settings (FirebaseRemoteConfigSettings). No fetch ever
// succeeds here, so the fetch interval has nothing to limit and is not kept. No network.
package unnamed;

public class RemoteConfigSettings {

    private RemoteConfigSettings() {
    }

    public static class Builder {

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings();
        }
    }
}
