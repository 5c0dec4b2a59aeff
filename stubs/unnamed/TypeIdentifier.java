package unnamed;

/** Stands in for Tink's the identifier of a key serialization's type (Tink is not on this build). */
public interface TypeIdentifier {
}
