// Stand-in for protobuf-lite's internal field writer (package-private there).
package unnamed;

public interface SchemaWriter {
}
