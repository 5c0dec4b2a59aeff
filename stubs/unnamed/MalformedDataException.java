// Stand-in for protobuf-lite's invalid protocol buffer exception.
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {
}
