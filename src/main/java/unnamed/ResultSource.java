package unnamed;

/** Where a result that a ResultListener receives came from. */
public interface ResultSource {
}
