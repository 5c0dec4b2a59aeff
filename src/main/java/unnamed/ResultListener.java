/*
 * Single-method callback receiving a ResultSource and a ResultRequest together.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultSource source, ResultRequest request);
}
