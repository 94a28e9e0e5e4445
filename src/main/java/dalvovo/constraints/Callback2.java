package dalvovo.constraints;

/**
 * A basic one-parameter callback.
 */
public interface Callback2<T> {
    /**
     * Invoked once per value; no return value is expected.
     */
    void accept(T t);
}
