package dalvovo.Ha;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;

import dalvovo.Da.j;
import dalvovo.Da.o;

/**
 * A {@link Closeable} that collects {@code Closeable} resources and closes them all when it is
 * {@linkplain #close closed}. Example:
 * <pre>{@code
 * Closer closer = Closer.create();
 * try {
 *   InputStream in = closer.register(openInputStream());
 *   OutputStream out = closer.register(openOutputStream());
 *   // do stuff
 * } catch (Throwable e) {
 *   throw closer.rethrow(e);
 * } finally {
 *   closer.close();
 * }
 * }</pre>
 *
 * <p>If an exception was thrown in the try block, exceptions thrown while closing are handed to the
 * suppressor instead of being thrown.
 */
public final class Closer implements Closeable {

    /** The suppressor used by closers created with {@link #create()}. */
    public static final Suppressor SUPPRESSOR =
            NoOpSuppressor.isTryWithResourcesAvailable() ? NoOpSuppressor.INSTANCE : LoggingSuppressor.INSTANCE;

    /** Creates a new {@link Closer}. */
    public static Closer create() {
        return new Closer(SUPPRESSOR);
    }

    public final Suppressor suppressor;

    /**
     * Used as a stack: register pushes to the front and close pops from the front, so the last
     * resource registered closes first.
     */
    public final Deque<Closeable> stack = new ArrayDeque<Closeable>(4);
    /**
     * Set by rethrow. When non-null, close never throws its own failures and passes them all to
     * the suppressor.
     */
    public Throwable thrown;

    public Closer(Suppressor suppressor) {
        this.suppressor = j.l(suppressor);
    }

    /**
     * Registers the given {@code closeable} to be closed when this {@code Closer} is
     * {@linkplain #close closed}.
     *
     * @return the given {@code closeable}
     */
    public <C extends Closeable> C register(C closeable) {
        // Null is ignored, so the result of an open call can be registered directly. The argument
        // is returned either way.
        if (closeable != null) {
            stack.addFirst(closeable);
        }

        return closeable;
    }

    /**
     * Closes all {@code Closeable} instances that have been added to this {@code Closer}. If an
     * exception was passed to {@link #rethrow}, any exceptions thrown when attempting to close a
     * closeable will be suppressed. Otherwise, the <i>first</i> exception to be thrown from an
     * attempt to close a closeable will be thrown and any additional exceptions that are thrown
     * after that will be suppressed.
     */
    @Override
    public void close() throws IOException {
        // Seeded with the try-block failure, so once one exists, every close failure is only
        // suppressed.
        Throwable throwable = thrown;

        // close closeables in the reverse order of registration
        while (!stack.isEmpty()) {
            // Each closeable is removed before it is closed, so a second call to close does not
            // close it again.
            Closeable closeable = stack.removeFirst();
            try {
                closeable.close();
            } catch (Throwable e) {
                // With no earlier failure, the first close failure is kept, and the remaining
                // closeables are still closed.
                if (throwable == null) {
                    throwable = e;
                } else {
                    suppressor.suppress(closeable, throwable, e);
                }
            }
        }

        // Throws only when a close failed and rethrow was never called. A failure from the try
        // block is already propagating.
        if (thrown == null && throwable != null) {
            o.c(throwable, IOException.class);
            // Any failure not thrown by the call above is wrapped, so close always throws on this
            // path.
            throw new AssertionError(throwable);
        }
    }

    /**
     * Stores the given throwable and rethrows it, wrapping it in a {@link RuntimeException} when
     * it cannot be rethrown as is.
     *
     * <p>This method always throws, and as such should be called as {@code throw closer.rethrow(e);}
     * to ensure the compiler knows that it will throw.
     *
     * @return this method does not actually return anything; the return type is {@code
     * RuntimeException} to allow the usage above
     * @throws IOException when the given throwable is an IOException
     */
    public RuntimeException rethrow(Throwable e) throws IOException {
        j.l(e);
        // Recorded before throwing, so the close in the finally block sees it.
        thrown = e;
        o.c(e, IOException.class);
        // The declared return type lets callers write "throw closer.rethrow(e)".
        throw new RuntimeException(e);
    }

    /** Strategy for suppressing exceptions. */
    public interface Suppressor {
        /**
         * Suppresses the given exception {@code suppressed} which was thrown when attempting to close
         * the given closeable. {@code thrown} is the exception that is actually being thrown.
         */
        void suppress(Closeable closeable, Throwable thrown, Throwable suppressed);
    }

    /**
     * Suppressor implementation that logs the suppressed exceptions.
     */
    public static final class LoggingSuppressor implements Suppressor {
        public static final LoggingSuppressor INSTANCE = new LoggingSuppressor();

        @Override
        public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
            // Only the suppressed exception is logged. The thrown one is passed in but not
            // recorded.
            LoggerHolder.logger.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable,
                    suppressed);
        }
    }

    /**
     * Suppressor implementation that does nothing.
     */
    public static final class NoOpSuppressor implements Suppressor {
        public static final NoOpSuppressor INSTANCE = new NoOpSuppressor();

        /**
         * Always false, so the logging suppressor is used instead.
         */
        public static boolean isTryWithResourcesAvailable() {
            // Fixed at false, so create always uses LoggingSuppressor.
            return false;
        }

        @Override
        public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
        }
    }
}
