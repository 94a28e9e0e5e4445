/*
 * Package-private abstract base that holds a formatter, a timestamp, a scale, an offset, a code
 * character and a launcher. Each of its four methods returns null for any arguments, so callers
 * must accept a null result.
 */
package dalvovo.key;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.Serializable;
import java.nio.DoubleBuffer;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.regex.Matcher;

import dalvovo.calculator.ActivityLauncher;
import dalvovo.format.OutputFormatter;

abstract class TimedState {
    public OutputFormatter service;
    protected LocalDateTime timestamp;
    private Number scale;
    /**
     * A boxed Long that is null until assigned, so unboxing it earlier throws
     * NullPointerException.
     */
    public Long offset;
    public char code;
    private ActivityLauncher source;

    public TimedState() {}

    /**
     * Synchronizes on the instance for each call.
     */
    public synchronized File resolveFile(Matcher matcher) {
        return null;
    }

    public final DoubleBuffer writeBuffer(BufferedWriter writer, Serializable serializable,
            BufferedInputStream input) {
        return null;
    }

    public Integer computeCode(Short offset, Number other) {
        return null;
    }

    public final ZoneId currentZone() {
        return null;
    }
}
