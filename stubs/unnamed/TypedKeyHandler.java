// Stand-in for Tink's key parser (Tink is not on this build): it turns one kind of key
// serialization, named by its type identifier and class, into a key.
package unnamed;

import java.security.GeneralSecurityException;

import javax.annotation.Nullable;

public abstract class TypedKeyHandler {
    public final TypeIdentifier typeIdentifier;
    public final Class serializationClass;

    public TypedKeyHandler(TypeIdentifier typeIdentifier, Class serializationClass) {
        this.typeIdentifier = typeIdentifier;
        this.serializationClass = serializationClass;
    }

    /** The access grant may be null for keys that hold no secret. */
    public abstract ParsedKey compute(KeyRecord keyRecord, @Nullable AccessGrant accessGrant) throws GeneralSecurityException;
}
