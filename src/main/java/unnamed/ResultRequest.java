package unnamed;

/** The request a ResultListener's result answers. */
public interface ResultRequest {
}
