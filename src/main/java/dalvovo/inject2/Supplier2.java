/*
 * A no-argument supplier; AsyncSource subscribers get their values through it.
 */
package dalvovo.inject2;

public interface Supplier2<T> {
    T get();
}
