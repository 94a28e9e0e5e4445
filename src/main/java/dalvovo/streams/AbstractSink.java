/*
 * Package-private abstract base whose methods return fixed values: null from each
 * reference-returning method and false from writeLongs. The argument values never change the
 * result.
 */
package dalvovo.streams;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Comparator;

import dalvovo.markup.ItemFilter;
import dalvovo.prefs.PreferenceUtils;
import dalvovo.presenter.FieldVerifier;

abstract class AbstractSink {
    public AbstractSink() {
    }

    public static CharSequence readSequence(StringReader reader, String s, byte b, Collections collections) {
        return null;
    }

    private Short parseShort(NumberFormat format, Double d, DateFormat dateFormat) {
        return null;
    }

    /**
     * Returns false for any input, so a caller treating the result as success sees every write
     * fail. The body never touches the buffer or the stream.
     */
    public static boolean writeLongs(Long l, LongBuffer buffer, ByteArrayOutputStream stream) {
        return false;
    }

    private FieldVerifier createFieldVerifier(ThreadLocal local) {
        return null;
    }

    public static ItemFilter createItemFilter(OutputStreamWriter firstWriter, OutputStreamWriter secondWriter, OutputStreamWriter thirdWriter, short s) {
        return null;
    }

    /**
     * The only synchronized method in this class; it locks the sink instance.
     */
    public synchronized AutoCloseable openResource(Object o, FloatBuffer buffer, ThreadLocal local) {
        return null;
    }

    public Number compareNumber(Comparator comparator, int i) {
        return null;
    }

    public PreferenceUtils loadPreferences(LocalDateTime time, LongBuffer buffer) {
        return null;
    }

    public Throwable getError() {
        return null;
    }
}
