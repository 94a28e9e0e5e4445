package dalvovo.concurrent2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Uninterruptibles {
    /**
     * Invokes {@code future.get()} uninterruptibly, restoring the thread's interrupt status
     * afterwards if it was interrupted while waiting.
     */
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            // Calls get again after each interrupt until the future completes or throws.
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // The interrupt flag is restored only once the wait has ended, so a caller still sees
            // that it was interrupted.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
