/*
 * Holds a public counter and a regex matcher next to five methods that each return null whatever
 * their arguments, so every call yields no writer, result or wrapper and callers must handle null.
 */
package dalvovo.format3;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.nio.DoubleBuffer;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.regex.Matcher;

import dalvovo.settings3.ListClearer;

public class TextSink {
    /**
     * Public and mutable, so any caller may read or replace it; it starts null because the
     * constructor sets nothing.
     */
    public BigInteger count;
    protected Matcher matcher;

    public TextSink() {
    }

    public static PrintWriter createWriter(Appendable appendable, CharSequence charSequence, ThreadGroup threadGroup, Math math) {
        return null;
    }

    private Byte encodeDate(SimpleDateFormat simpleDateFormat, FileWriter fileWriter, Object object, BufferedWriter bufferedWriter) {
        return null;
    }

    public dalvovo.timeformat.TimeFormatResult formatOffset(OffsetDateTime offsetDateTime, ThreadLocal threadLocal, System system, PrintStream printStream) {
        return null;
    }

    public Appendable appendBuffer(DoubleBuffer doubleBuffer) {
        return null;
    }

    public ListClearer wrapDescriptor(FileDescriptor fileDescriptor) {
        return null;
    }
}
