package unnamed;

/** Stands in for protobuf-lite's internal decoding registers (package-private there). */
public class DecodeContext {
}
