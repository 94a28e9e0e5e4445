/*
 * Holds a renderer, a shared static uploader and a scale value, next to factory methods for
 * streams, formatters and records. Each method ignores its arguments and returns null, or zero for
 * readShort.
 */
package dalvovo.settings3;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.MathContext;
import java.nio.ShortBuffer;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayDeque;
import java.util.Locale;

import dalvovo.editor5.EditorViewUtils;
import dalvovo.tokens.TokenSource;
import dalvovo.upload.ExpressionUploader;
import dalvovo.drawing3.DividerViewFactory;

public class Factory {
    public EditorViewUtils renderer;
    static ExpressionUploader sharedCache;
    protected float scale;

    /**
     * Static, like createObjectOutput and createBufferedInput, so it can be called without a
     * Factory instance.
     */
    public static OutputStream createOutputStream() {
        return null;
    }

    public Closeable openCloseable() {
       return null;
    }

    public static ObjectOutputStream createObjectOutput(SimpleDateFormat fmt) {
        return null;
    }

    /**
     * Returns zero, so a caller can't tell a short read from the reader apart from no read.
     */
    public short readShort(LineNumberReader reader) {
        return 0;
    }

    public DividerViewFactory buildRecord(ShortBuffer buffer, OffsetDateTime time0) {
        return null;
    }

    public TokenSource createFormatter(OutputStreamWriter writer, OffsetDateTime created, Locale locale, Integer levels) {
        return null;
    }

    /**
     * Synchronized on the instance, as is parseNumberFormat, so on one Factory the two never run
     * at the same time.
     */
    private synchronized ArrayDeque collectFiles(StringBuffer basePath, FileFilter filter) {
        return null;
    }

    public static BufferedInputStream createBufferedInput(MathContext context, FileReader fr, FileWriter fw) {
        return null;
    }

    public synchronized NumberFormat parseNumberFormat(FileReader fr, ObjectInputStream ois, FileFilter filter) {
        return null;
    }
}
