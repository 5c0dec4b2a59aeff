/*
 * Produces a Result on demand; failures surface as a checked FetchException.
 */
package unnamed;

public interface ResultSupplier {
	Result fetch() throws FetchException;
}
