/*
 * Holds references to an input buffer, a source stream, an output buffer, a file filter, settings
 * and a function registry, plus one static checker. Each of its four methods returns null.
 */
package dalvovo.editor4;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileFilter;
import java.io.InputStream;
import java.io.Reader;
import java.time.Duration;
import java.util.Locale;
import java.util.Stack;

import dalvovo.document.FunctionRegistry;
import dalvovo.encoding.EncoderResult;
import dalvovo.list.IntegrityChecker;
import dalvovo.model.ProfileSpec;
import dalvovo.records.RecordBuilder;
import dalvovo.storage2.Settings;
import dalvovo.u5.DurationValue;

public class StreamHolder {
    private Number count;
    public Settings settings;
    /**
     * Because the field is static, every instance sees the same checker reference.
     */
    static IntegrityChecker sharedState;
    protected ByteArrayInputStream inputBuffer;
    private InputStream source;
    public FileFilter fileFilter;

    protected FunctionRegistry handler;
    private BufferedOutputStream outputBuffer;
    public static RecordBuilder parseWithLocale(Reader reader, Locale locale, Duration duration) {
        return null;
    }

    public EncoderResult createExporter(BufferedWriter writer) {
        return null;
    }

    public ProfileSpec evaluate(Stack stack) {
        return null;
    }

    public DurationValue schedule(Runnable runnable) {
        return null;
    }
}
