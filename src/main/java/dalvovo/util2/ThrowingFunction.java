package dalvovo.util2;

/**
 * @param <T> the type of the input to the operation
 * @param <R> the type of the result of the function
 * @param <E> the type of {@link Throwable} that can be thrown from this function
 */
@FunctionalInterface
public interface ThrowingFunction<T, R, E extends Throwable> {
    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    R apply(T t) throws E;
}
