/*
 * Adapts a KeyComputation to the TypedKeyHandler base. The type identifier and serialization class
 * go to the base, while compute passes its record, a possibly null grant and any
 * GeneralSecurityException through unchanged.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.annotation.Nullable;

public final class DelegatingKeyManager extends TypedKeyHandler {
    public final KeyComputation delegate;

    /**
     * Every compute call goes straight to the delegate.
     */
    public DelegatingKeyManager(TypeIdentifier typeIdentifier, Class serializationClass, KeyComputation delegate) {
        super(typeIdentifier, serializationClass);
        this.delegate = delegate;
    }

    @Override
    public final ParsedKey compute(KeyRecord keyRecord, @Nullable AccessGrant accessGrant) throws GeneralSecurityException {
        return this.delegate.compute(keyRecord, accessGrant);
    }
}
