/*
 * Index-addressed read access to values, with an index membership check and size.
 */
package dalvovo.collection;

public interface IndexedList<V> {
    boolean containsIndex(int index);
    V get(int index);
    int size();
}
