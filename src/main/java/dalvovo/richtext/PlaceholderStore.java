/*
 * Holds a few fields and offers methods that return null whatever arguments they receive.
 * toLongBuffer locks the instance, and findKey locks the class object, so concurrent findKey calls
 * run one at a time.
 */
package dalvovo.richtext;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.LongBuffer;
import java.text.DateFormat;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Pattern;

import dalvovo.validation.IntegrityChecker;
import dalvovo.presenter.CalculationLoader;

final class PlaceholderStore {
    public Closeable resource;
    public Pattern pattern;

    public PlaceholderStore() {}

    /**
     * Synchronized on this instance, so it excludes other synchronized instance calls but not
     * findKey.
     */
    public synchronized LongBuffer toLongBuffer(BigInteger input, ZoneOffset offset, Locale locale, PrintStream label) {

        return null;
    }

    public InputStream openStream(DateFormat format, ByteArrayInputStream stream, Collections collections) {

        return null;
    }

    public Float parseFloat(StringBuffer script) {

        return null;
    }

    /**
     * Locks on PlaceholderStore.class, the same monitor a static synchronized method would use.
     */
    public static CalculationLoader findKey(String key, boolean flag, Float value) {
        synchronized (PlaceholderStore.class) {

        return null;
        }
    }

    protected LineNumberReader reader;
    private IntegrityChecker settings;
}
