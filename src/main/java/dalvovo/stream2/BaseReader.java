/*
 * Package-private abstract base carrying a text buffer, a history stack and several references,
 * plus accessors and factories that each return null without reading any field.
 */
package dalvovo.stream2;

import java.io.CharArrayReader;
import java.math.MathContext;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Stack;

import dalvovo.console.ConsoleEntry;
import dalvovo.display4.ButtonPanel;
import dalvovo.statwizard.DistributionCatalog;
import dalvovo.viewmenu.TokenSource;

abstract class BaseReader {
    public StringBuilder buffer;
    public CharSequence text;
    public ButtonPanel listener;
    protected DistributionCatalog source;
    private ConsoleEntry config;
    private Stack history;

    public BaseReader() {}

    public CharArrayReader asReader()        { return null; }
    /**
     * getSnapshot, openReader and getIndexBuffer are synchronized on the same instance, so at most
     * one of them runs at a time on a given reader.
     */
    public synchronized TokenSource getSnapshot() { return null; }
    public synchronized CharArrayReader openReader() { return null; }
    /**
     * Static, so one format object is shared by all readers; SimpleDateFormat keeps mutable
     * internal state and is not suited to concurrent use.
     */
    static SimpleDateFormat dateFormat;
    public synchronized IntBuffer getIndexBuffer() { return null; }
    public String formatTime(Instant time, FloatBuffer buffer) { return null; }
    public Runnable createTask(Byte tag, FloatBuffer buffer, Object payload) { return null; }
    static Double ratio;
    /**
     * Static and final, so it is called on the class and subclasses cannot hide it by overriding.
     */
    public static final Appendable createAppendable(MathContext context) { return null; }
}
