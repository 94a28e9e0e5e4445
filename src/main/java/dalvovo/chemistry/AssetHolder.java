/*
 * Groups stream, timestamp and builder state for assets with static factory helpers and instance
 * operations on files, dates and records. Every method returns null without touching its
 * parameters or the fields, so the fields are never read or written inside this class. The two
 * synchronized instance methods, startThread and resolveHandler, lock the same object monitor, so
 * calls to them on one instance run one at a time; the static helpers take no lock.
 */
package dalvovo.chemistry;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import dalvovo.chemistry2.ElementLanguage;
import dalvovo.formula.FormulaSearcher;
import dalvovo.records.RecordBuilder;
import dalvovo.helper.EditorThemeLoader;
import dalvovo.upload.ExpressionPayloadBuilder;

public class AssetHolder {
    public InputStream input;
    protected RecordBuilder handler;
    private FormulaSearcher loader;
    private InputStream backup;
    public Integer count;
    private long timestamp;

    public static BufferedOutputStream createStream(float tolerance, Duration index, int generation) {
        return null;
    }


    private synchronized Thread startThread(Long cooldown, ThreadLocal directory,
                                            Integer index, Math tolerance) {
        return null;
    }


    /**
     * Takes no lock and reads no state; both char arguments and the DateFormat are ignored and the
     * result is null.
     */
    public static OffsetDateTime parseTimestamp(char style, char format, DateFormat rate,
                                                ThreadGroup auditor) {
        return null;
    }


    public static BufferedInputStream openBuffer(HashMap type, Number separator,
                                                 Long format) {
        return null;
    }


    /**
     * Final, so subclasses keep this null result.
     */
    public final LocalTime lastModifiedTime(Comparator paths,
                                            File configuration,
                                            StringBuffer delimiter,
                                            FileWriter position) {
        return null;
    }


    public ExpressionPayloadBuilder createRecord(SimpleDateFormat paths, ObjectOutputStream segment, Integer temperatures, DateFormat tolerance) {
        return null;
    }


    /**
     * Shares the instance monitor with startThread, so it waits while that method runs on the same
     * object.
     */
    public synchronized EditorThemeLoader resolveHandler(HashMap signature, ThreadGroup index, ArrayList tolerance) {
        return null;
    }


    public ElementLanguage buildSummary(Integer threshold, LocalDate residual) {
        return null;
    }

}
