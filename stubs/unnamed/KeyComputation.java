// Stand-in for Tink's key parsing function (Tink is not on this build).
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyComputation {
    ParsedKey compute(KeyRecord keyRecord, AccessGrant accessGrant) throws GeneralSecurityException;
}
