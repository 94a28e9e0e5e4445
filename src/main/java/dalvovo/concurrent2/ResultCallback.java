package dalvovo.concurrent2;

/**
 * A callback for accepting the results of a {@link java.util.concurrent.Future} computation
 * asynchronously.
 */
public interface ResultCallback<V> {
    /**
     * Invoked with the result of the {@code Future} computation when it is
     * successful.
     */
    void onSuccess(V result);

    /**
     * Invoked when a {@code Future} computation fails.
     */
    void onFailure(Throwable t);
}
