package dalvovo.concurrent2;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that accepts listeners to run once its computation is complete.
 */
public interface ListenableFuture<V> extends Future<V> {
    /**
     * Registers a listener to be {@linkplain Executor#execute(Runnable) run} on the given executor.
     * The listener will run when the {@code Future}'s computation is {@linkplain Future#isDone()
     * complete} or, if the computation is already complete, immediately.
     *
     * @param listener the listener to run when the computation is complete.
     * @param executor the executor to run the listener on.
     */
    void addListener(Runnable listener, Executor executor);
}
