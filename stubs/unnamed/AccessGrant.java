package unnamed;

/** Stands in for Tink's the grant of access to secret key material (Tink is not on this build). */
public interface AccessGrant {
}
