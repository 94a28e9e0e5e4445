/*
 * Measures elapsed time from a Ticker as the nanoseconds accumulated so far plus, while running,
 * the span since startTick. A caller creates one with createUnstarted, calls start, then reads
 * elapsed or toString; reset zeroes the total and marks the stopwatch stopped. toString picks the
 * largest unit that holds at least one whole unit and prints the fractional count in that unit.
 */
package dalvovo.util5;

import java.util.concurrent.TimeUnit;

import dalvovo.expression4.NumberFormatter;

public final class Stopwatch {
    public final Ticker ticker = Ticker.systemTicker();
    public boolean running;
    public long accumulatedNanos;
    public long startTick;

    public static String abbreviate(TimeUnit unit) {
        switch (unit) {
            case NANOSECONDS:
                return "ns";
            case MICROSECONDS:
                return "\u03bcs";
            case MILLISECONDS:
                return "ms";
            case SECONDS:
                return "s";
            case MINUTES:
                return "min";
            case HOURS:
                return "h";
            case DAYS:
                return "d";
            // All seven TimeUnit constants have a case above, so this line runs only for an
            // unexpected value.
            default:
                throw new AssertionError();
        }
    }

    /**
     * Tests from DAYS downward, and since convert truncates, the first unit with a nonzero count
     * wins. Example: 1_500_000 ns is 0 s but 1 ms, so the result is MILLISECONDS. Zero or negative
     * input falls through to NANOSECONDS.
     */
    public static TimeUnit chooseUnit(long nanos) {
        if (TimeUnit.DAYS.convert(nanos, TimeUnit.NANOSECONDS) > 0) {
            return TimeUnit.DAYS;
        }
        if (TimeUnit.HOURS.convert(nanos, TimeUnit.NANOSECONDS) > 0) {
            return TimeUnit.HOURS;
        }
        if (TimeUnit.MINUTES.convert(nanos, TimeUnit.NANOSECONDS) > 0) {
            return TimeUnit.MINUTES;
        }
        if (TimeUnit.SECONDS.convert(nanos, TimeUnit.NANOSECONDS) > 0) {
            return TimeUnit.SECONDS;
        }
        if (TimeUnit.MILLISECONDS.convert(nanos, TimeUnit.NANOSECONDS) > 0) {
            return TimeUnit.MILLISECONDS;
        }
        if (TimeUnit.MICROSECONDS.convert(nanos, TimeUnit.NANOSECONDS) > 0) {
            return TimeUnit.MICROSECONDS;
        }
        return TimeUnit.NANOSECONDS;
    }

    public static Stopwatch createUnstarted() {
        return new Stopwatch();
    }

    public long elapsed(TimeUnit desiredUnit) {
        // The conversion truncates, so 1_999_999 ns asked for in MILLISECONDS yields 1.
        return desiredUnit.convert(elapsedNanos(), TimeUnit.NANOSECONDS);
    }

    public Stopwatch reset() {
        // startTick keeps its old value, but it is read only while running and start overwrites
        // it.
        accumulatedNanos = 0;
        running = false;
        return this;
    }

    public final long elapsedNanos() {
        return running ? ticker.read() - startTick + accumulatedNanos : accumulatedNanos;
    }

    public Stopwatch start() {
        Preconditions.checkState(!running, "This stopwatch is already running.");
        running = true;
        startTick = ticker.read();
        return this;
    }

    @Override
    public String toString() {
        long nanos = elapsedNanos();
        TimeUnit unit = chooseUnit(nanos);
        // Divides by the nanoseconds in one chosen unit. For example, 1_500_000 / 1_000_000 = 1.5,
        // printed through NumberFormatter followed by " ms".
        double value = (double) nanos / TimeUnit.NANOSECONDS.convert(1, unit);
        return NumberFormatter.format(value) + " " + abbreviate(unit);
    }
}
