// Stand-in for Tink's a key's serialization (Tink is not on this build).
package unnamed;

public interface KeyRecord {
}
