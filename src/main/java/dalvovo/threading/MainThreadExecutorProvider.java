/*
 * Contract for background submission, a main-thread Executor and a SerialExecutor.
 */
package dalvovo.threading;

import java.util.concurrent.Executor;

import dalvovo.lazyresources.SerialExecutor;

public interface MainThreadExecutorProvider {
    void executeOnBackground(Runnable runnable);

    Executor getMainThreadExecutor();

    SerialExecutor getSerialExecutor();
}
