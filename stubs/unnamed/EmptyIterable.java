// Stand-in for protobuf-lite's internal empty iterable: it gives the shared empty iterator.
package unnamed;

import java.util.Iterator;

public class EmptyIterable implements Iterable {
    @Override
    public Iterator iterator() {
        return EmptyIterables.EMPTY_ITERATOR;
    }
}
