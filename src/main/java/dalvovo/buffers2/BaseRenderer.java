/*
 * Package-private abstract base holding rendering state in fields: a scale, a timestamp, a layout,
 * a parser and a nullable threshold. Its two static fields are shared by all subclasses. Each of
 * its methods returns null without reading its arguments.
 */
package dalvovo.buffers2;

import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.text.DecimalFormat;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;

import dalvovo.model.ComputeResult;
import dalvovo.console.HistoryStore;
import dalvovo.document.FunctionRegistry;
import dalvovo.catalog2.ResultClearer;

abstract class BaseRenderer {

    public dalvovo.model.TimeRange renderer;

    protected float scale;

    public OffsetDateTime timestamp;

    protected ComputeResult layout;

    public FunctionRegistry parser;

    /**
     * Boxed Double, so it starts as null and unboxing it before assignment throws
     * NullPointerException.
     */
    protected Double threshold;

    /**
     * Static, so one writer is shared by every subclass instance.
     */
    static OutputStreamWriter sharedWriter;

    static ResultClearer defaultHandler;

    public Cloneable payload;

    public BaseRenderer() {
    }

    public DecimalFormat formatTable(ArrayList limit, PrintStream addWatchVariable, LocalTime input, Character configClone) {
        return null;
    }

    public static ThreadGroup currentGroup() {
        return null;
    }

    public static CharBuffer createBuffer(DecimalFormat oscMatrix) {
        return null;
    }

    public static HistoryStore createNode(Object tableView, FloatBuffer result) {
        return null;
    }
}
