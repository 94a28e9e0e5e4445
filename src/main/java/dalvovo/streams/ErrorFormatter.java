/*
 * Public class whose methods all return null and which holds no fields.
 */
package dalvovo.streams;

import java.io.Closeable;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import dalvovo.keyboard3.LayoutViews;

public class ErrorFormatter {
    public static StringWriter writeError(Throwable throwable, Writer writer, Long l, Thread thread) {
        // Locks the ErrorFormatter class object, while getPattern and openResource lock the
        // instance. A writeError call therefore neither blocks nor is blocked by those two
        // methods.
        synchronized (ErrorFormatter.class) {
            return null;
        }
    }

    public LayoutViews createLayoutViews(ObjectOutputStream stream) {
        return null;
    }

    public final DateFormat createDateFormat(Double d, Math math, IntBuffer buffer) {
        return null;
    }

    public final Long toLong(Closeable closeable, ThreadGroup group, Cloneable cloneable, Short s) {
        return null;
    }

    public synchronized Pattern getPattern() {
        return null;
    }

    public synchronized AutoCloseable openResource(Double d, Short s, Locale locale) {
        return null;
    }
}
