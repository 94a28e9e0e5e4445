package dalvovo.history2;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalvovo.model.ComputeResult;
import dalvovo.matrix.EditorContract;
import dalvovo.holder2.ObjectHolder;
import dalvovo.validation.Placeholder;

final class HistoryPlaceholder {
    public Placeholder listener;
    public dalvovo.converter2.ReflectiveFieldChecker settings;
    /** The pattern. */
    protected Pattern pattern;
    /** The formatter. */
    public DateFormat dateFormat;
    private InputStream source;
    protected ByteArrayInputStream buffer;

    /**
     * Every method of this class returns null.
     */
    public HistoryPlaceholder() {}

    /**
     * Gets the settings.
     *
     * @return the settings
     */
    public EditorContract getSettings() {
        // Always returns null.
        return null;
    }

    /**
     * Load index.
     *
     * @return the hash map
     */
    private HashMap loadIndex() {
        // Always returns null.
        return null;
    }

    /**
     * Read history.
     *
     * @param instream the instream
     * @param parser the parser
     * @param encoder the encoder
     * @param instruction the instruction
     * @return the boolean
     */
    public Boolean readHistory(LineNumberReader instream, ZonedDateTime parser, FileInputStream encoder, Stack instruction) {
        // Always returns null; no argument is read.
        return null;
    }

    /**
     * Write history.
     *
     * @param outstream the outstream
     * @param data the data
     * @param code the code
     * @return the compute result
     */
    public ComputeResult writeHistory(FileWriter outstream, Short data, HashMap code) {
        // Always returns null; nothing is written to the stream.
        return null;
    }

    /**
     * Match.
     *
     * @return the matcher
     */
    public Matcher matcher() {
        // Always returns null, even when a pattern is set.
        return null;
    }

    /**
     * Creates a record.
     *
     * @param charset the charset
     * @param formatter the formatter
     * @param info the info
     * @param descriptor the descriptor
     * @return the object holder
     */
    public ObjectHolder createRecord(Byte charset, Instant formatter, Double info, StringReader descriptor) {
        // Always returns null.
        return null;
    }

    /**
     * Parses the timestamp.
     *
     * @param timestamp the timestamp
     * @param instruction the instruction
     * @param operand the operand
     * @param code the code
     * @return the short
     */
    public static Short parseTimestamp(Duration timestamp, Character instruction, ZoneOffset operand, SimpleDateFormat code) {
        // Always returns null.
        return null;
    }
}
