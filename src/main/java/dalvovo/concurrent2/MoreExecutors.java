package dalvovo.concurrent2;

import java.util.concurrent.Executor;

/**
 * Factory methods for {@link Executor} instances.
 */
public final class MoreExecutors {
    /**
     * Returns the same shared instance on every call.
     */
    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
