/*
 * Index-addressed read access to primitive ints, with a first-element shortcut and size.
 */
package dalvovo.collection;

public interface IntList {
    int get(int index);
    int getFirst();
    int size();
}
