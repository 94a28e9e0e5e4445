/*
 * Package-private abstract base that holds a file descriptor, a number, a history store and three
 * static defaults shared by all subclasses. Its methods return fixed values whatever their
 * arguments: null for every object result, 'a' from pickChar and 0 from computeShort.
 */
package dalvovo.streams4;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.Serializable;
import java.io.StringReader;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.regex.Matcher;

import dalvovo.console.HistoryStore;
import dalvovo.data.DataSource;
import dalvovo.Ic.PercentSettingsDialog;
import dalvovo.display3.EditorState;
import dalvovo.graph3.GraphToolPanel;
import dalvovo.config2.Settings;
import dalvovo.calculator2.TableController;

abstract class ReaderBase {
    public FileDescriptor descriptor;
    protected Number number;
    private Serializable marker;
    public HistoryStore config;
    /**
     * Static and shared by every subclass; it stays null until assigned.
     */
    static Duration elapsed;
    /**
     * This field and the two after it are static, so one assignment changes the value seen by
     * every ReaderBase instance.
     */
    static Settings defaultHandler;
    static DataSource defaultFormatter;
    static GraphToolPanel defaultParser;

    public ReaderBase() {}

    /**
     * Private, so only code inside ReaderBase can call it.
     */
    private CharSequence buildText(Double decimal, Short code, FileInputStream input, BufferedWriter writer) {
        return null;
    }

    /**
     * Returns 'a' for any input; the current character passed in does not change the result.
     */
    public static char pickChar(Byte value, ByteOrder order, char current, Double reference) {
        return 'a';
    }

    /**
     * Returns 0 for any buffer and date, including null ones.
     */
    public static short computeShort(DoubleBuffer buffer, LocalDate day) {
        return 0;
    }

    /**
     * Final, so subclasses cannot change its result.
     */
    public final DateFormat createFormat(Iterable arguments) {
        return null;
    }

    public Long readLong(BufferedReader reader, LocalTime time, StringBuffer buffer) {
        return null;
    }

    public EditorState matchResult(LocalTime timeReference, FileWriter writer, Matcher matcher, LocalDate dateReference) {
        return null;
    }

    /**
     * Synchronized on the instance; it returns null for any input string and limit.
     */
    public synchronized PercentSettingsDialog parseInput(String input, StringReader reader, Integer limit) {
        return null;
    }

    /**
     * Final, like writeChars below, so subclasses inherit the null result.
     */
    public final TableController readResult(IntBuffer buffer, ByteArrayInputStream input) {
        return null;
    }

    public final CharArrayWriter writeChars(CharBuffer buffer, CharArrayReader charReader, Instant time) {
        return null;
    }
}
