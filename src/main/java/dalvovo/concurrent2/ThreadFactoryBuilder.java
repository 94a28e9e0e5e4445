package dalvovo.concurrent2;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builds a {@link ThreadFactory} that sets the name, daemon status, priority and uncaught
 * exception handler of the threads it creates.
 *
 * <p>Example usage:
 *
 * <pre>{@code
 * ThreadFactory factory = new ThreadFactoryBuilder().setNameFormat("pool-%d").setDaemon(true).build();
 * }</pre>
 *
 */
public final class ThreadFactoryBuilder {
    /**
     * A null field means the backing factory's own setting is left unchanged.
     */
    public String nameFormat = null;
    public Boolean daemon = null;
    public Integer priority = null;
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    public ThreadFactory backingThreadFactory = null;

    /**
     *
     * @param format a {@link String#format(String, Object...)}-compatible format
     * @param args its arguments
     * @return the formatted string
     */
    public static String format(String format, Object[] args) {
        // The array becomes the varargs array itself, so each element is one format argument.
        return formatArgs(format, args);
    }

    /**
     * The fields are read once here, so later changes to the builder do not affect a factory that
     * was already built.
     */
    public static ThreadFactory buildThreadFactory(ThreadFactoryBuilder builder) {
        final String nameFormat = builder.nameFormat;
        final Boolean daemon = builder.daemon;
        final Integer priority = builder.priority;
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
        ThreadFactory configuredFactory = builder.backingThreadFactory;
        // Falls back to Executors.defaultThreadFactory when no backing factory was set.
        final ThreadFactory backingThreadFactory =
                (configuredFactory != null) ? configuredFactory : Executors.defaultThreadFactory();
        // The counter exists only when threads are named, and each built factory has its own,
        // starting at 0. For example, "pool-%d" gives pool-0, then pool-1.
        final AtomicLong count = (nameFormat != null) ? new AtomicLong(0) : null;
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = backingThreadFactory.newThread(runnable);
                // Fails at once if the backing factory returns no thread.
                Objects.requireNonNull(thread);
                if (nameFormat != null) {
                    Objects.requireNonNull(count);
                    // getAndIncrement is atomic, so concurrent calls to newThread never get the
                    // same number.
                    thread.setName(format(nameFormat, new Object[] {count.getAndIncrement()}));
                }
                if (daemon != null) {
                    thread.setDaemon(daemon);
                }
                if (priority != null) {
                    thread.setPriority(priority);
                }
                if (uncaughtExceptionHandler != null) {
                    thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
                }
                return thread;
            }
        };
    }

    /**
     * Creates a new {@link ThreadFactory} builder.
     */
    public ThreadFactoryBuilder() {}

    /**
     * Formats with {@link Locale#ROOT}. For instance <code>formatArgs("Metric computed with %d", 5)</code>
     * will produce "Metric computed with 5".
     * @param nameFormat the format string
     * @param args its arguments
     * @return the formatted string
     */
    public static String formatArgs(String nameFormat, Object... args) {
        // Locale.ROOT keeps digits and separators the same whatever the default locale is.
        return String.format(Locale.ROOT, nameFormat, args);
    }

    /**
     * Sets the naming format to use when naming threads ({@link Thread#setName}) which are created
     * with this ThreadFactory.
     *
     * @param nameFormat a {@link String#format(String, Object...)}-compatible format String, to which
     *                   a unique integer (0, 1, etc.) will be supplied as the single parameter.
     * @return this for the builder pattern
     */
    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        String unused = formatArgs(nameFormat, 0); // fail fast if the format is bad or null
        this.nameFormat = nameFormat;
        return this;
    }

    /**
     * Sets daemon or not for new threads created with this ThreadFactory.
     *
     * @param daemon whether or not new Threads created with this ThreadFactory will be daemon threads
     * @return this for the builder pattern
     */
    public ThreadFactoryBuilder setDaemon(boolean daemon) {
        this.daemon = daemon;
        return this;
    }

    /**
     * Creates a new ThreadFactory using the current configuration.
     *
     * @return the fully configured ThreadFactory
     */
    public ThreadFactory build() {
        return buildThreadFactory(this);
    }
}
