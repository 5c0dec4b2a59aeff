// Stand-in for Tink's the identifier of a key serialization's type (Tink is not on this build).
package unnamed;

public interface TypeIdentifier {
}
