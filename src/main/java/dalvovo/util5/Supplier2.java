/*
 * Single-method interface that supplies a value of type T on each get call.
 */
package dalvovo.util5;

public interface Supplier2<T> {

    T get();
}
