/*
 * Abstract contract for running work on disk I/O threads, posting work to the main thread and
 * checking for it.
 */
package dalvovo.executor2;

public abstract class TaskExecutor {
    public abstract void executeOnDiskIO(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(Runnable runnable);
}
