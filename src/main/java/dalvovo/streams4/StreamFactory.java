/*
 * Public class with no fields. Its static and instance methods each return null for every
 * argument.
 */
package dalvovo.streams4;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import dalvovo.table.TableBuilder;
import dalvovo.calculator.ActivityLauncher;

public class StreamFactory {
    /**
     * Private, like wrapInput and buildList, so these three are reachable only from inside
     * StreamFactory.
     */
    private FileInputStream openFile(DecimalFormatSymbols symbols, ByteBuffer buffer) {
        return null;
    }

    /**
     * Static; it returns null for any buffer, including an empty one.
     */
    public static ObjectOutputStream createOutput(CharBuffer buffer) {
        return null;
    }

    private final BufferedInputStream wrapInput(Cloneable cloneable, ArrayList list, ByteBuffer buffer) {
        return null;
    }

    private ArrayList buildList(Double decimal, SimpleDateFormat format, Throwable cause,
            ObjectInputStream input) {
        return null;
    }

    /**
     * Static; it returns null whatever buffer, offset or rounding mode is passed.
     */
    public static ActivityLauncher computeValue(StringBuffer buffer, Long offset, RoundingMode mode) {
        return null;
    }

    /**
     * Returns null on every call.
     */
    public TableBuilder getMetrics() {
        return null;
    }
}
