/*
 * Package-private final class holding a compute state, a stream result and a list cleaner, plus
 * two static fields shared by every instance. Each method returns null without reading its
 * arguments. Several signatures mix unrelated inputs, such as a print writer with date symbols or
 * a thread group with a Byte, and the bodies give no link between them. No method calls another,
 * so no call order is needed.
 */
package dalvovo.buffers2;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.DoubleBuffer;
import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;

import dalvovo.compute.ComputeState;
import dalvovo.helper.ListCleaner;
import dalvovo.ui2.PremiumDialog;
import dalvovo.streams.StreamResult;

final class Importer {

    public ComputeState config;

    public StreamResult processor;

    protected ListCleaner baseHandler;

    /**
     * Static, so one value is shared by every instance; nothing here assigns it.
     */
    static PremiumDialog storage;

    public Importer() {
    }

    /**
     * Final, so the null result cannot be overridden.
     */
    public final OffsetDateTime getTimestamp(NumberFormat mathContext) {
        return null;
    }

    public BigInteger computeChecksum(PrintWriter viewParent, DateFormatSymbols context) {
        return null;
    }

    /**
     * Private and returns null, so any caller inside the class gets no value back.
     */
    private Serializable writeFile(Iterable writer, File timeUnit, long input, Short systemInfo) {
        return null;
    }

    public final BufferedReader readBlock(OffsetDateTime x, CharArrayReader consoleWriter, LocalTime threadFactory) {
        return null;
    }

    public static dalvovo.stream.Sink createBundle(Comparable reader, CharArrayWriter results) {
        return null;
    }

    public LocalDate getDate(FileOutputStream buffer, DoubleBuffer resultStr) {
        return null;
    }

    public static Iterable listItems(ThreadGroup resourceId, Byte query, DecimalFormatSymbols view) {
        return null;
    }

    /**
     * Static like storage, and also never assigned in this class.
     */
    static dalvovo.favorites.ListPruner resultHandler;

    public dalvovo.expression6.ExpressionState getState() {
        return null;
    }
}
