/*
 * A final class whose methods each return null and read neither their arguments nor the payload
 * and target fields. Because the class is final, no subclass can change those results. It is
 * package-private, so only code in dalvovo.format2 can create it.
 */
package dalvovo.format2;

import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.LongBuffer;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Stack;

import dalvovo.editor2.SyntaxHighlighter;
import dalvovo.list.IntegrityChecker;

final class FileSession {
    public Serializable payload;
    protected SyntaxHighlighter target;
    public FileSession() {
    }
    private ArrayList collectEntries() {
        return null;
    }
    /**
     * Static, so it can be called without a session; it returns null for any buffer or collection
     * passed in.
     */
    public static FileFilter createFileFilter(LongBuffer t2,  Collections xValues) {
        return null;
    }
    public Runnable createRunnable(
            PrintWriter w,
            StringReader serie,
            ByteOrder native1,
            final CharArrayWriter stringWriter
    ) {
        return  null;
    }
    /**
     * Returns a boxed Long that is null, so a caller that unboxes it into a long gets a
     * NullPointerException.
     */
    public final Long getDuration() {
        return  null;
    }
    /**
     * Synchronized on the session, though all it does is return null.
     */
    public synchronized File  getCacheFile() {
        return  null;
    }
    public Instant computeInstant(System n, Double epsilon,Stack r) {
        return null;
    }

    public Duration getSpan() {
        return null;
    }
    public RandomAccessFile openAccessFile(InputStream xTValues, BigInteger prod) {
        return null;
    }
    public IntegrityChecker buildSpec(String path, DataOutputStream logger, Appendable consoleWriter) {
        return null;
    }
}
