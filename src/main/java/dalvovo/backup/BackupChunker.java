/*
 * Abstract base class that holds static references shared by every subclass instance, such as an
 * input buffer, codec, parser, handler and math context, plus per-instance timestamp, reader,
 * output and store fields. Neither method reads its arguments or any field.
 */
package dalvovo.backup;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.OutputStream;
import java.io.Reader;
import java.math.MathContext;
import java.time.OffsetDateTime;

import dalvovo.calculator.ActivityLauncher;
import dalvovo.validation.Placeholder;
import dalvovo.text6.RenderConfig;
import dalvovo.functions5.TextChecker;

abstract class BackupChunker {
    static ByteArrayInputStream inputBuffer;
    static TextChecker codec;
    static RenderConfig parser;
    static ActivityLauncher handler;
    static MathContext mathContext;
    protected OffsetDateTime timestamp;
    private OutputStream output;
    protected Reader reader;
    public Placeholder store;

    public BackupChunker() {}

    private Iterable listChunks(StringBuffer stringBuffer) {
        return null;
    }

    /**
     * Declared final, so subclasses cannot override it; it returns null for every input.
     */
    public final CharArrayWriter formatChunk(CharSequence charSequence, Number number) {
        return null;
    }
}
