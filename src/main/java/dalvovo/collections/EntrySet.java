package dalvovo.collections;

import java.util.Set;

/**
 * A set view of the entries of a primitive-keyed map (IntMap.entryView()).
 *
 * @param <E> Entry type
 */
public interface EntrySet<E> extends Set<E> {
}
