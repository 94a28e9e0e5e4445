/*
 * Single-method function interface mapping an F input to a T result.
 */
package dalvovo.util5;

public interface Mapper<F, T> {
    T apply(F input);

    @Override
    boolean equals(Object object);
}
