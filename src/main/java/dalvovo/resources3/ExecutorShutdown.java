/*
 * Shuts down an executor and blocks the calling thread until it has terminated. The common
 * ForkJoinPool is left alone. An interrupt while waiting escalates once to shutdownNow and is
 * re-asserted on the thread after termination.
 */
package dalvovo.resources3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdown {
    public static void shutdownAndAwait(ExecutorService executorService) {
        // The common pool cannot be shut down by callers, so waiting on it could block
        // indefinitely.
        if (executorService != ForkJoinPool.commonPool()) {
            boolean terminated = executorService.isTerminated();
            if (!terminated) {
                executorService.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Waits in one-day slices and loops until the executor reports
                        // termination.
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        // Only the first interrupt triggers shutdownNow; later ones just keep
                        // waiting.
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the interrupt status swallowed by the catch above.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
