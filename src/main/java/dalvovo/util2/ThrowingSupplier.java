package dalvovo.util2;

/**
 * @param <T> the type of results supplied by this supplier
 * @param <E> the type of {@link Throwable} that can be thrown from this supplier
 */
@FunctionalInterface
public interface ThrowingSupplier<T, E extends Throwable> {
    /**
     * Gets a result.
     *
     * @return a result
     */
    T get() throws E;
}
