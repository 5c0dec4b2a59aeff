package unnamed;

/** Stands in for Tink's a parsed key (Tink is not on this build). */
public interface ParsedKey {
}
