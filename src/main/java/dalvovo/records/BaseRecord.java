/*
 * Abstract base with a formula locale and record group shared by all instances, and per-instance
 * state for a file filter, formatter, image loader, settings and time values. Each of its six
 * methods returns null without reading its arguments. Being package-private, it can be subclassed
 * only within its package.
 */
package dalvovo.records;

import java.io.BufferedOutputStream;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.text.DateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;

import dalvovo.converter2.ListClearer;
import dalvovo.formatting.Formatter;
import dalvovo.formula.FormulaImageLoader;
import dalvovo.formula.FormulaLocale;
import dalvovo.matrix.EditorContract;
import dalvovo.model.RecordGroup;
import dalvovo.storage2.Settings;
import dalvovo.validation.IntegrityChecker;

abstract class BaseRecord {
    static FormulaLocale formulaLocale;
    static RecordGroup recordGroup;
    public FileFilter listener;
    private StringBuilder builder;
    private Long timestamp;
    protected FormulaImageLoader handler;
    private Instant instant;
    protected Formatter formatter;
    private Settings settings;
    public BaseRecord() {}
    public static EditorContract create(FileWriter writer, BufferedOutputStream stream,
                                        final DateFormat format, Thread thread) { return null; }
    private ListClearer buildListClearer(final Duration duration) { return null; }
    /**
     * Synchronized on the instance, so calls on one record from two threads run one at a time.
     */
    public synchronized ObjectInputStream openStream(System system, final String text, float scale, final Double point) {
        return null;
    }
    public LocalDateTime parseDateTime(StringReader reader, Serializable payload) { return null; }
    public IntegrityChecker createChecker(ThreadGroup group) { return null; }
    /**
     * Static, like create, so it can be called without an instance; it also returns null.
     */
    public static StringBuilder formatBuilder(final Short code, Instant time, final Boolean condition, Appendable appendable) { return null; }
}
