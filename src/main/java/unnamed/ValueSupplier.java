/*
 * Adapts a ValueSource to ObjectProvider; each get() calls produce() anew, with no caching.
 */
package unnamed;

public final class ValueSupplier implements ObjectProvider {
    public final ValueSource source;

    public ValueSupplier(ValueSource src) { source = src;}

    @Override
    public final Object get() {
        return source.produce();
    }
}
