/*
 * Holds a Float scale factor and declares duration, writer, report and lookup methods over time,
 * stream and formatting types, each of which returns null.
 */
package dalvovo.calculator2;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.math.MathContext;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;

import dalvovo.channel.Channel;
import dalvovo.u5.DurationValue;
import dalvovo.richtext.RichTextFormatter;

public class TimedResolver {

    protected Float scaleFactor;

    /**
     * The ByteOrder parameter shares the name scaleFactor and hides the Float field inside this
     * method; the result is null.
     */
    private Duration computeDuration(ByteOrder scaleFactor) {
        return null;
    }

    private ByteArrayInputStream createInput(Short value, BufferedWriter writer, OutputStream stream,
                                             FileOutputStream fileStream) {
        return null;
    }

    /**
     * final and synchronized, so subclasses cannot override it and calls lock the instance.
     */
    public final synchronized RichTextFormatter getSession() {
        return null;
    }

    public synchronized OutputStreamWriter createWriter(StringReader dontWant) {
        return null;
    }

    /**
     * Returns null rather than the given Duration, so callers get no time back even when time is
     * non-null.
     */
    public final Duration addDuration(Duration time, StringBuffer dataRate, Float commonClockFrequencyNumerator,
                                      BufferedWriter busRate) {
        return null;
    }

    public DurationValue lookupEntry(Byte total, Comparable pastDates) {
        return null;
    }

    /**
     * The Throwable parameter is also named scaleFactor and hides the field here.
     */
    public Channel buildReport(MathContext newContext, SimpleDateFormat simpleDateFormat,
                               Throwable scaleFactor, LocalTime d) {
        return null;
    }

    /**
     * Returns null, so callers need to handle a missing timeout.
     */
    public Duration getTimeout() {
        return null;
    }

    public Number getMagnitude() {
        return null;
    }
}
