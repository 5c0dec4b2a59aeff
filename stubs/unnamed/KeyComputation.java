package unnamed;

import java.security.GeneralSecurityException;

/** Stands in for Tink's key parsing function (Tink is not on this build). */
public interface KeyComputation {
    ParsedKey compute(KeyRecord keyRecord, AccessGrant accessGrant) throws GeneralSecurityException;
}
