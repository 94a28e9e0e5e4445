/*
 * Holds shared static defaults and per-instance writer, count and callback fields, with four
 * methods that each return null.
 */
package dalvovo.stream2;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.LineNumberReader;
import java.io.Serializable;
import java.io.Writer;
import java.math.RoundingMode;
import java.time.ZoneOffset;
import java.util.Collections;

import dalvovo.adapter2.MenuItem2;
import dalvovo.display2.TreeCollapser;
import dalvovo.display5.HistoryEntry;
import dalvovo.display4.ResultHolder;
import dalvovo.model.TimeRange;

public class Pipeline {
    /**
     * rounding, label and defaultValue are static, so a value set through one Pipeline is seen by
     * all.
     */
    static RoundingMode rounding;
    static String label;
    static Double defaultValue;
    protected HistoryEntry peer;
    protected Writer writer;
    /**
     * Boxed Integer that is null until set, so arithmetic on it before assignment throws
     * NullPointerException.
     */
    public Integer count;
    private MenuItem2 coordinator;
    private TimeRange handler;
    private Runnable callback;

    public LineNumberReader openLineReader(FileOutputStream out, Serializable data) { return null; }
    public ResultHolder wrapTask(Runnable task, Closeable closeable)   { return null; }
    /**
     * collect and resolve both lock the instance, so they cannot run together on one Pipeline.
     */
    public synchronized Collections collect(short a, Double b, float c, Short d) { return null; }
    public synchronized TreeCollapser resolve(StringBuffer sb, ZoneOffset offset, int n, StringBuffer out) { return null; }
}
