package unnamed;

/** Stands in for Tink's a key's serialization (Tink is not on this build). */
public interface KeyRecord {
}
