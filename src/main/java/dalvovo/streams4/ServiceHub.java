/*
 * Public holder of a field validator, a calculator model, a history store, a writer and a display
 * checker, with a static untyped stack shared by all instances. Its static factories and instance
 * methods return null, or 0.0F from readFloat, for any argument.
 */
package dalvovo.streams4;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Stack;

import dalvovo.bundle.BundleStorage;
import dalvovo.console.HistoryStore;
import dalvovo.graph3.FieldValidator;
import dalvovo.text6.EntryLog;
import dalvovo.model.ModelSource;
import dalvovo.presenter.BufferParseResult;
import dalvovo.catalog2.ResultClearer;
import dalvovo.functions5.TextChecker;

public class ServiceHub {
    protected FieldValidator validator;
    public ResultClearer calculatorModel;
    public HistoryStore settings;
    public OutputStreamWriter writer;
    /**
     * A raw Stack that is static and therefore shared by every ServiceHub; it is null until
     * assigned.
     */
    static Stack stack;
    public TextChecker displayModel;

    /**
     * Returns null on every call, so callers must not dereference the result unchecked.
     */
    public static EntryLog defaultModel() {
        return null;
    }

    /**
     * Returns null whatever readers, closeable or buffer are passed.
     */
    public static ModelSource openModel(BufferedReader reader, FileReader fileReader, Closeable closeable, DoubleBuffer buffer) {
        return null;
    }

    private static BigDecimal emptyValue() {
        return null;
    }

    /**
     * java.lang.Math cannot be instantiated, so null is the only possible result.
     */
    public static Math computeMath(Thread thread, Duration duration, DataOutputStream output, RandomAccessFile file) {
        return null;
    }

    /**
     * Like defaultModel, it returns null on each call.
     */
    public static BundleStorage defaultConfig() {
        return null;
    }

    public static BufferedReader createReader(ObjectOutputStream output) {
        return null;
    }

    public BufferParseResult evaluate(InputStreamReader reader, BigDecimal decimal, ThreadGroup group) {
        return null;
    }

    /**
     * Synchronized on the instance, so it shares one lock with readFloat.
     */
    public synchronized Cloneable buildClone(PrintStream output, LocalDate day, CharArrayWriter writer, StringBuffer buffer) {
        return null;
    }

    /**
     * Returns 0.0F for every code, flag and buffer, including a null flag.
     */
    public synchronized float readFloat(short code, Boolean flag, ByteBuffer buffer) {
        return 0.0F;
    }
}
