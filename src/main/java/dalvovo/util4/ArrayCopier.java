package dalvovo.util4;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * List that copies its array on every change, so readers and iterators on other threads always
 * see a stable snapshot. Keeps insertion order and duplicates.
 */
public class ArrayCopier<E> extends CopyOnWriteArrayList<E> {

    public ArrayCopier() {
        super();
    }

    public ArrayCopier(Collection<? extends E> items) {
        super(items);
    }
}
