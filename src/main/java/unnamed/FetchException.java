package unnamed;

/** A failed ResultSupplier fetch. */
public class FetchException extends Exception {
}
