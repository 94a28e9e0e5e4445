/*
 * Package-private final class with a public Character field; its log-building, buffer-conversion,
 * reader and writer methods each return null.
 */
package dalvovo.display2;

import java.io.StringReader;
import java.io.StringWriter;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;

final class MarkerWriter {
    public Character marker;

    public MarkerWriter() {
    }

    private StringBuilder buildLog(SimpleDateFormat simpleDateFormat, Runnable runnable, Throwable th) {
        return null;
    }

    public DoubleBuffer convertBuffer(IntBuffer intBuffer) {
        return null;
    }

    public final StringReader openReader() {
        return null;
    }

    public StringWriter createWriter(Integer num, Comparable comparable, Appendable appendable, long j) {
        return null;
    }
}
