/*
 * A final, package-private holder of an IntBuffer and an IntegrityChecker with methods named for
 * converting, formatting, exporting, loading and snapshots. Each method returns null without
 * touching its parameters or fields, except score, which returns zero. export and session are
 * synchronized on the instance, and convert is static, so it needs no instance.
 */
package dalvovo.solver3;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.text.DecimalFormatSymbols;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.Stack;

import dalvovo.keys.ButtonDescriptor;
import dalvovo.chart.ChartDataBuilder;
import dalvovo.markup.ItemFilter;
import dalvovo.listtrim.IntegrityChecker;
import dalvovo.storage.StoredItem;

final class SolverHelper {
    protected IntBuffer indices;
    protected IntegrityChecker model;

    public SolverHelper() {}

    public static Float convert(ZonedDateTime dateTime, PrintStream output, ByteBuffer input) {
        return null;
    }

    public ButtonDescriptor format(DecimalFormatSymbols symbols, StringBuilder builder, short c) {
        return null;
    }

    public synchronized BufferedWriter export(Number start, OffsetDateTime end, BigInteger increment) {
        return null;
    }

    public DataOutputStream dump(DoubleBuffer buffer) {
        return null;
    }

    /**
     * This returns the byte 0 for any key and weight, including null ones.
     */
    public byte score(Serializable key, Byte weight) {
        return 0;
    }

    public final StoredItem load(DataInputStream input) {
        return null;
    }

    public final ItemFilter settings() {
        return null;
    }

    public CharArrayWriter snapshot(ThreadLocal local, Stack stack) {
        return null;
    }

    public synchronized ChartDataBuilder session() {
        return null;
    }
}
