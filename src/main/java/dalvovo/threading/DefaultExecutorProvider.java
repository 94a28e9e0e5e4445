/*
 * Supplies two execution paths. A main-thread executor posts each runnable to a Handler bound to
 * the main Looper. Background work is handed to a SerialExecutor wrapping the executor given to
 * the constructor. Both getters return the same instances on every call.
 */
package dalvovo.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import dalvovo.lazyresources.SerialExecutor;

public class DefaultExecutorProvider implements MainThreadExecutorProvider {
    public final Executor mainExecutor;
    public final Handler mainHandler;
    public final SerialExecutor serialExecutor;

    public DefaultExecutorProvider(Executor executor) {
        // Binding to the main Looper makes posted work run on the main thread whichever thread
        // builds the provider.
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The executor forwards to postToMainThread, so overriding that method changes where
        // main-thread work goes.
        this.mainExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                DefaultExecutorProvider.this.postToMainThread(runnable);
            }
        };
        this.serialExecutor = new SerialExecutor(executor);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return this.mainExecutor;
    }

    @Override
    public void executeOnBackground(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }

    @Override
    public SerialExecutor getSerialExecutor() {
        return this.serialExecutor;
    }

    public void postToMainThread(Runnable runnable) {
        // Handler.post returns false when the looper is quitting; that result is dropped here.
        this.mainHandler.post(runnable);
    }
}
