/*
 * Holds one EmptyIterator and one EmptyIterable, built once at class load; the accessors return
 * those same objects on every call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterables {
    public static final Iterator EMPTY_ITERATOR = new EmptyIterator();
    public static final Iterable EMPTY_ITERABLE = new EmptyIterable();

    public static Iterable emptyIterable() {
        return EMPTY_ITERABLE;
    }

    public static Iterator emptyIterator() {
        return EMPTY_ITERATOR;
    }
}
