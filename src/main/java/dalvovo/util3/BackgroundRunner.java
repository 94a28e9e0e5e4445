/*
 * Sends work either to a shared cached thread pool or to the main looper's Handler, both created
 * once when the class loads and shared by every caller. The BackgroundTask and MainTask methods
 * wrap the task in a lambda, while the Runnable methods hand it over directly. ThreadNameFactory
 * names the pool threads.
 */
package dalvovo.util3;

import android.os.Handler;
import android.os.Looper;

import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.time.Instant;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class BackgroundRunner {
    /**
     * Bound to the main looper, so posted tasks run on the UI thread in posting order, whichever
     * thread posts them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool(new ThreadNameFactory());
    private StringReader stringReader;
    public ByteOrder byteOrder;

    private Instant instant() {
        return null;
    }

    public static void runInBackground(BackgroundTask task) {
        // submit returns a Future that is dropped here, so an exception thrown by the task stays
        // inside that Future and never reaches the caller.
        backgroundExecutor.submit(() -> task.run());
    }

    public static void runOnMain(MainTask task) {
        mainHandler.post(() -> task.run());
    }

    /** Same as runInBackground, for callers that hand over a Runnable. */
    public static void execute(Runnable task) {
        backgroundExecutor.submit(task);
    }

    /** Same as runOnMain, for callers that hand over a Runnable. */
    public static void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }

    public Throwable pendingError() {
        return null;
    }

    public ThreadLocal threadLocal() {
        return null;
    }

    public BigDecimal decimalValue() {
        return null;
    }

    public interface BackgroundTask {
        void run();
    }

    public interface MainTask {
        void run();
    }

    public static class ThreadNameFactory implements ThreadFactory {
        public String encodedLabelA = "Q29uZGl0aW9uZXI=";
        protected String encodedLabelB = "QmxvY2tlcg==";
        protected String encodedLabelC = "QWRhcHRlcg==";
        private AtomicLong threadCounter = new AtomicLong(0);

        private ThreadNameFactory() {
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // getAndIncrement keeps numbers unique across threads: the first thread is
            // ThreadUtils#0, the next ThreadUtils#1.
            long num = threadCounter.getAndIncrement();
            return new Thread(runnable, "ThreadUtils#" + num);
        }

        public Short shortValue() {
            return null;
        }

        public DoubleBuffer doubleBuffer() {
            return null;
        }

        public OutputStreamWriter writer() {
            return null;
        }
    }
}
