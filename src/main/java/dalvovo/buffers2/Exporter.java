/*
 * Holds an output stream, a double buffer, a result entry and a label. Its methods return fixed
 * values: null, or 0.0 from parseNumber.
 */
package dalvovo.buffers2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;

public class Exporter {

    private FileOutputStream output;

    public DoubleBuffer doubleBuffer;

    private dalvovo.resultlist.ResultEntry reader;

    public String label;

    public Exporter() {
    }

    public final Integer getId(OffsetDateTime engine) {
        return null;
    }

    /**
     * Returns 0.0 for any input, including a null buffer.
     */
    public static double parseNumber(StringBuffer reader, boolean config, Short expression) {
        return 0.0;
    }

    /**
     * Synchronized and final: callers on one instance run one at a time, and subclasses cannot
     * override it.
     */
    public final synchronized File createFile(Long reader, double writer, Runnable variable, SimpleDateFormat context) {
        return null;
    }

    public static CharBuffer wrapBuffer(OutputStreamWriter mAngleMode) {
        return null;
    }
}
