// Stand-in for Tink's a parsed key (Tink is not on this build).
package unnamed;

public interface ParsedKey {
}
