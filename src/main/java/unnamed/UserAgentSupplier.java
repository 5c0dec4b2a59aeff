/*
 * Provider whose get fetches the user agent from UserAgentUtil on each call and returns it after
 * ProvisionChecks.checkNotNull; contextProvider is never read.
 */
package unnamed;

public final class UserAgentSupplier implements ValueProvider {
    public final ContextProvider contextProvider;

    public UserAgentSupplier(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        String userAgent = UserAgentUtil.getUserAgent();
        ProvisionChecks.checkNotNull(userAgent);
        return userAgent;
    }
}
