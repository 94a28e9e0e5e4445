/*
 * Final, package-private class, so it can be neither subclassed nor used outside dalvovo.streams.
 * Its three methods return null, and its static doubleBuffer is shared by all instances.
 */
package dalvovo.streams;

import java.io.CharArrayWriter;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.DoubleBuffer;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;

import dalvovo.holder2.ObjectHolder;
import dalvovo.matrixeditor.EquationEditorContracts;
import dalvovo.util3.TypedArrayUtils;
import dalvovo.validation.IntegrityChecker;

final class LineSource {
    static DoubleBuffer doubleBuffer;
    public TypedArrayUtils formatHolder;
    private Comparator comparator;
    protected IntegrityChecker integrityChecker;
    public StringReader reader;
    private Matcher matcher;
    public AutoCloseable closeable;
    public String text;
    private Comparable comparable;

    public LineSource() {
    }

    public FileReader openReader(LocalDate date, CharSequence sequence, Runnable runnable) {
        return null;
    }

    /**
     * Synchronized on the instance, unlike openReader and createHolder.
     */
    public synchronized EquationEditorContracts createContracts(CharArrayWriter writer, String s, Writer secondWriter) {
        return null;
    }

    /**
     * The reader parameter shadows the public reader field. Inside this method, reader means the
     * LineNumberReader argument, and the StringReader field must be reached as this.reader.
     */
    public final ObjectHolder createHolder(LineNumberReader reader, Collections collections, Writer writer) {
        return null;
    }
}
