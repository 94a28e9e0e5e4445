/*
 * Lazily creates one shared ArchTaskExecutor and forwards disk I/O work, main-thread posts and
 * main-thread checks to a replaceable delegate, which starts as a DefaultTaskExecutor. The two
 * static Executor wrappers look up the singleton on every execute call, so they reach whichever
 * delegate is installed at that moment.
 */
package dalvovo.executor2;

import java.util.concurrent.Executor;

public class ArchTaskExecutor extends TaskExecutor {
    /**
     * volatile so the unsynchronized read in getInstance sees a fully constructed object.
     */
    public static volatile ArchTaskExecutor instance;
    public static final Executor mainThreadExecutor =
            new Executor() {
                public void execute(Runnable command) {
                    ArchTaskExecutor.getInstance().postToMainThread(command);
                }
            };
    public static final Executor diskIOExecutor =
            new Executor() {
                public void execute(Runnable command) {
                    ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                }
            };
    public final TaskExecutor defaultTaskExecutor = new DefaultTaskExecutor();
    /**
     * Public and non-final: assigning another TaskExecutor redirects all three operations for
     * every caller, including the static executors.
     */
    public TaskExecutor delegate;

    public ArchTaskExecutor() {
        this.delegate = this.defaultTaskExecutor;
    }

    public static Executor getDiskIOExecutor() {
        return diskIOExecutor;
    }

    /**
     * Double-checked locking: once the instance exists, the fast path skips the lock, and the
     * second null check inside the lock stops two racing threads from each creating one.
     */
    public static ArchTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized(ArchTaskExecutor.class) {
                if (instance == null) {
                    instance = new ArchTaskExecutor();
                }

                return instance;
            }
        }
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return this.delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }
}
