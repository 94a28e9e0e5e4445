/*
 * Package-private abstract base in which each method returns null whatever it is passed and no
 * field is assigned, so a caller must handle null unless a subclass overrides the method.
 * sharedCache is static, so one value is seen by every instance and subclass.
 */
package app.streams;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.time.LocalTime;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;

import dalvovo.catalog2.ResultClearer;
import dalvovo.chemistry2.ChemistryLoader;
import dalvovo.feedback.LinkOpener;
import dalvovo.keymap4.EditorContext;
import dalvovo.matrix.EditorContract;
import dalvovo.popup2.SolveInstructionDialog;
import dalvovo.formatting.Formatter;
import dalvovo.command2.ButtonRegistrar;

abstract class AbstractReaderHelper {
    protected ButtonRegistrar delegate;
    static ResultClearer sharedCache;
    private SolveInstructionDialog config;
    public AbstractReaderHelper() {
    }

    private LinkOpener convertNumber(Number number) {
        return null;
    }

    public FileReader translateError(FileReader reader, Boolean flag, Throwable error) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one helper, here and in captureFailure,
     * take turns.
     */
    public synchronized EditorContract renderReport(PrintWriter writer) {
        return null;
    }

    public EditorContext parseRecord(Short key, BufferedReader reader, Number number, short s) {
        return null;
    }

    public Formatter scheduleTasks(LocalTime time, Iterable iterable) {
        return null;
    }

    /**
     * Being static and final, it can't be hidden by a subclass; it yields null for any queues and
     * buffer.
     */
    public static final ChemistryLoader mergeQueues(ArrayDeque deque, ArrayDeque deque1, LongBuffer longBuffer) {
        return null;
    }

    public Matcher matchPattern(Collections collections, BigDecimal decimal, IntBuffer buffer) {
        return null;
    }

    private InputStreamReader createReader(BufferedOutputStream stream, Appendable appendable) {
        return null;
    }

    public synchronized Throwable captureFailure(Comparator comparator, ByteBuffer buffer, short s, FileOutputStream stream) {
        return null;
    }
}
