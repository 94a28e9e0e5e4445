/*
 * Holds locale, math context and two helper references as fields for package use; openResource
 * takes the class monitor in an empty synchronized block and returns null, so it only waits for
 * other holders of that lock.
 */
package dalvovo.chemistry;

import java.io.CharArrayReader;
import java.io.Closeable;
import java.math.MathContext;
import java.time.Duration;
import java.util.Locale;

import dalvovo.feedback.LinkOpener;
import dalvovo.history.HistoryProvider;

final class LocaleConfig {

    public HistoryProvider config;

    public MathContext mathContext;

    public Locale locale;

    protected LinkOpener formatter;

    public LocaleConfig() {}

    public static Closeable openResource(Short telemetry, Duration threshold, CharArrayReader signal) {
        synchronized (LocaleConfig.class) {}
        return null;
    }


}
