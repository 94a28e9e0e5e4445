/*
 * Package-private holder that groups static references shared by every instance with per-instance
 * queue, stream, formatter and converter fields.
 */
package dalvovo.converter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.math.MathContext;
import java.text.NumberFormat;
import java.util.ArrayDeque;

import dalvovo.drawing.GraphicsConverters;
import dalvovo.markup.ItemFilter;

final class ConverterHelper {

    private ArrayDeque pendingQueue;
    protected dalvovo.table6.InputDialogs listener;
    /**
     * Static, so one registry value is seen by all ConverterHelper instances and stays set
     * independently of any single instance.
     */
    static ItemFilter sharedRegistry;

    static dalvovo.events.EventListener sharedSettings;
    public dalvovo.table3.ListHolder formatter;
    public PrintStream logStream;
    public GraphicsConverters converter;

    public ConverterHelper() {}

    public int convert(MathContext mathContext, FileOutputStream outputStream, ObjectInputStream inputStream, Short code) {
        return 0;
    }

    public NumberFormat formatResult(ByteArrayOutputStream output) {
        return null;
    }
}
