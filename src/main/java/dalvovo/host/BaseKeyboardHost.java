/*
 * Abstract base with a public no-argument constructor, one private ThreadGroup field, and private,
 * static, final and synchronized methods. Every method body returns null at once without reading
 * its parameters. Any caller, subclass or not, gets null back whatever it passes.
 */
package dalvovo.host;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.math.MathContext;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.time.LocalTime;
import java.util.ArrayList;

import dalvovo.keymap5.KeymapEntry;
import dalvovo.table3.IntegrityChecker;
import dalvovo.display2.TreeCollapser;

abstract class BaseKeyboardHost  {
    public BaseKeyboardHost() {}
    private ThreadGroup threadGroup;

    private IntegrityChecker getThreadGroup() {
        return null;
    }

    private static KeymapEntry resolveDefault() {
        return null;
    }

    /**
     * Private and final, so no subclass can call or override it. Like the other methods, it
     * returns null.
     */
    private final Boolean combine(CharBuffer prevElem, Number prev, FileOutputStream curElem, StringBuffer cur) {
        return null;
    }

    /**
     * Synchronized on the instance, so it and readText never run at the same time on one object.
     */
    public synchronized Byte convertList(ArrayList list) {
        return null;
    }

    public synchronized CharSequence readText(InputStream stream) {
        return null;
    }

    public final LocalTime toLocalTime(boolean enabled) {
        return null;
    }

    public MathContext toMathContext(CharSequence element, String from, ByteBuffer to) {
        return null;
    }

    public final TreeCollapser loadState(Thread titles, FileReader isScalar, Cloneable bounds) {
        return null;
    }

    public Integer computeCount(InputStream dayOfWeek, BufferedOutputStream round, DoubleBuffer counters, Thread backgroundValue) {
        return null;
    }
}
