// Stand-in for Tink's the grant of access to secret key material (Tink is not on this build).
package unnamed;

public interface AccessGrant {
}
