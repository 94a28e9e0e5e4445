package dalvovo.work;

import java.util.HashMap;
import java.util.Map;

import dalvovo.workcore.Logger;
import dalvovo.workcore.RunnableScheduler;
import dalvovo.workmodel.WorkSpec;

/**
 * A class to encapsulate delayed scheduling of work scheduled in the future.
 *
 */
public class DelayedWorkTracker {

    public static final String TAG = Logger.makeTag("DelayedWorkTracker");

    public final WorkExecutor executor;

    public final RunnableScheduler runner;

    public final Map<String, Runnable> pendingRunnables;

    public DelayedWorkTracker(WorkExecutor executor, RunnableScheduler runnableScheduler) {
        this.executor = executor;
        this.runner = runnableScheduler;
        pendingRunnables = new HashMap<>();
    }

    /**
     * Starts tracking the given {@link WorkSpec} and schedules it for execution
     * once its delay has passed, replacing any pending run for the same id.
     *
     * @param workSpec The {@link WorkSpec} whose execution may need to be delayed.
     */
    public void schedule(final WorkSpec workSpec) {
        // Drop and cancel any run already pending for this id first, so at most one delayed run
        // per id is ever queued.
        Runnable runnable = pendingRunnables.remove(workSpec.id);
        if (runnable != null) {
            runner.cancel(runnable);
        }

        Runnable command = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(TAG,
                        String.format("Scheduling work %s", workSpec.id));
                executor.schedule(workSpec);
            }
        };
        // The map holds only the runnable scheduled most recently for each id, which is what
        // cancel() looks up.
        pendingRunnables.put(workSpec.id, command);

        long now = System.currentTimeMillis();
        // The delay is the next run time minus now. For example, a next run time of 10,000 ms with
        // now at 9,000 ms gives a delay of 1,000 ms.
        long delay = workSpec.calculateNextRunTime() - now;
        runner.scheduleWithDelay(delay, command);
    }

    /**
     * Cancels pending delayed work for the supplied id.
     * @param workSpecId The {@link WorkSpec} identifier
     */
    public void cancel(String workSpecId) {
        // An id with nothing pending is a no-op.
        Runnable runnable = pendingRunnables.remove(workSpecId);
        if (runnable != null) {
            runner.cancel(runnable);
        }
    }
}
