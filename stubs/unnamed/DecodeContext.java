// Stand-in for protobuf-lite's internal decoding registers (package-private there).
package unnamed;

public class DecodeContext {
}
