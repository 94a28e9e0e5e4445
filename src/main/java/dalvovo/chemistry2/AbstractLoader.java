/*
 * Package-private abstract base holding a static Double shared by every instance and a public
 * FunctionRegistry per instance. Each of its four methods returns null whatever arguments it gets,
 * so callers must be ready for a null checker, System, reader or ThemeCache.
 */
package dalvovo.chemistry2;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import dalvovo.document.FunctionRegistry;
import dalvovo.listtrim.ThemeCache;
import dalvovo.validation.IntegrityChecker;

abstract class AbstractLoader {
    static Double defaultValue;
    public FunctionRegistry functionRegistry;

    public AbstractLoader() {
    }

    public static IntegrityChecker createChecker(Pattern pattern, ByteArrayInputStream stream, BufferedWriter writer) {
        return null;
    }

    public static System getSystem(Runnable runnable, InputStream stream) {
        return null;
    }

    /**
     * Synchronized on the loader instance, so concurrent calls on one loader run one at a time;
     * the other three methods take no lock.
     */
    public synchronized InputStreamReader openReader(Locale locale, ArrayList list) {
        return null;
    }

    public final ThemeCache createThemeCache(StringBuffer buffer, DateFormatSymbols symbols, FileDescriptor descriptor, BigDecimal decimal) {
        return null;
    }
}
