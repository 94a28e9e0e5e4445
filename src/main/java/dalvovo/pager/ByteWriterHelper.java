/*
 * Final, package-private helper with factory-style methods for a filter result, a time snapshot,
 * writers, a matcher and a float parse, plus one AutoCloseable field. Each method returns null
 * whatever its arguments, and none of them reads, assigns or closes the closeable field.
 */
package dalvovo.pager;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.time.LocalTime;
import java.util.regex.Matcher;

import dalvovo.table3.ListHolder;
import dalvovo.model.ComputeResult;

final class ByteWriterHelper {
    public AutoCloseable closeable;

    public ByteWriterHelper() {}

    public static ComputeResult createFilter(FileReader reader, int index, File file, FileFilter filter) {
        return null;
    }

    public ListHolder timeSnapshot(LocalTime time) {
        return null;
    }

    public final CharArrayWriter newWriter() {
        return null;
    }

    public OutputStreamWriter wrapWriter(PrintWriter writer) {
        return null;
    }

    public final Matcher currentMatcher(ThreadLocal local) {
        return null;
    }

    /**
     * Synchronized on the instance, so calls on one helper from several threads run one at a time.
     */
    public synchronized Float toFloat(StringBuffer buffer) {
        return null;
    }
}
