/*
 * Holds writer, reader, formatter and closeable references, with two static fields shared by every
 * instance. Each method returns a fixed value, null or 0 from countItems, without reading its
 * arguments. The synchronized methods lock the instance, so concurrent calls on one handler take
 * turns. Nothing shown closes writer or closeable, so whoever assigns them owns their lifetime.
 */
package dalvovo.buffers2;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Serializable;
import java.io.Writer;
import java.nio.ByteOrder;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Stack;
import java.util.regex.Matcher;

import dalvovo.formula.FormulaImageLoader;
import dalvovo.calculator2.TableModel;
import dalvovo.presenter.FieldVerifier;

public class StreamHandler {

    static FormulaImageLoader sessionHandler;

    public StringBuilder text;

    private app.assets.ConfigStore cacheEntry;

    public FileWriter writer;

    private TableModel reader;

    /**
     * Static, so one stream reference is shared by every instance.
     */
    static FileInputStream inputStream;

    public dalvovo.mode.ModeRegistry formatter;

    protected Closeable closeable;

    public StreamHandler() {
    }

    public static FieldVerifier fromDescriptor(FileDescriptor descriptor) {
        return null;
    }

    private dalvovo.editor.ExpressionCursor openResource() {
        return null;
    }

    /**
     * Returns 0 for any input, including null arguments.
     */
    public synchronized long countItems(CharSequence outputStream, Math symbols, Stack analyzer) {
        return 0;
    }

    public synchronized LocalDate findDate(Matcher optionsRegistry, Long buffer) {
        return null;
    }

    public Writer openWriter(FileFilter listCleaner, Instant input) {
        return null;
    }

    public dalvovo.editor2.IntTriple getRecord() {
        return null;
    }

    /**
     * Returns null rather than a ByteOrder constant, so a caller comparing it to ByteOrder values
     * gets no match.
     */
    public ByteOrder getByteOrder(FileReader in, int fileReader, String length, short symbols) {
        return null;
    }

    /**
     * Returns null; System cannot be instantiated, so null is the only value this type can hold.
     */
    public System getSystemInfo() {
        return null;
    }

    public static Serializable wrapError(Throwable itemId, BufferedWriter store) {
        return null;
    }
}
