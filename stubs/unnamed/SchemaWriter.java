package unnamed;

/** Stands in for protobuf-lite's internal field writer (package-private there). */
public interface SchemaWriter {
}
