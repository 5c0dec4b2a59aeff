package unnamed;

import java.io.IOException;

/** Stands in for protobuf-lite's invalid protocol buffer exception. */
public class MalformedDataException extends IOException {
}
