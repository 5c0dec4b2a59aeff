package unnamed;

/** What a ResultSupplier fetches. */
public interface Result {
}
