/*
 * Declares one no-argument method that returns an Object.
 */
package unnamed;

/** Something that produces a value on each call (ValueSupplier asks it; RequestConfig keeps two). */
public interface ValueSource {
    Object produce();
}
