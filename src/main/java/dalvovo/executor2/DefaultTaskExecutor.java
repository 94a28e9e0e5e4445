/*
 * Runs disk I/O work on a fixed pool of four worker threads and posts work to the Android main
 * thread through a Handler built on first use. On API 28 and later the handler comes from
 * Handler.createAsync. Earlier versions try the three-argument constructor through reflection and
 * fall back to an ordinary Handler if that fails.
 */
package dalvovo.executor2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends TaskExecutor {
    public final Object mLock = new Object();
    /**
     * Threads are named arch_disk_io_0, arch_disk_io_1 and so on, and the counter only rises, so a
     * thread the pool creates to replace one that died gets the next number.
     */
    public final ExecutorService mDiskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {
        public final AtomicInteger mThreadId = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            t.setName("arch_disk_io_" + this.mThreadId.getAndIncrement());
            return t;
        }
    });
    /**
     * volatile so the unlocked null check in postToMainThread sees the handler only after it is
     * fully built.
     */
    public volatile Handler mMainHandler;

    public DefaultTaskExecutor() {
    }

    /**
     * Messages to an asynchronous handler are not held back by synchronization barriers in the
     * looper's queue.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerFactory.createAsync(looper);
        }
        // Older platforms only expose the async Handler constructor through reflection.
        try {
            Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            // The trailing true asks for an asynchronous handler.
            return constructor.newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // Any reflection failure, including an exception thrown by the constructor itself in
            // the next clause, falls back to a synchronous Handler, so the post still proceeds.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.mDiskIO.execute(runnable);
    }

    @Override
    public boolean isMainThread() {
        // True only when the calling thread is the one the main Looper runs on.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // Double-checked creation under mLock, so concurrent first posts build a single handler.
        if (this.mMainHandler == null) {
            synchronized(this.mLock) {
                if (this.mMainHandler == null) {
                    this.mMainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }

        this.mMainHandler.post(runnable);
    }

    public static class AsyncHandlerFactory {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
