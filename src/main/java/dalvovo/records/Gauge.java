/*
 * Keeps a list clearer, token source, token holder and string builder, none of which its methods
 * read. All seven methods return null, so callers must handle a null result from each. readCount
 * is synchronized, obtainLog is static and openSource is final, which set locking, dispatch and
 * overriding only.
 */
package dalvovo.records;

import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.time.LocalTime;

import dalvovo.config2.SettingsFactory;
import app.fonts.ItemListClearer;
import dalvovo.sources.SourceHandle;
import dalvovo.text6.EntryLog;
import dalvovo.tokens.TokenHolder;
import dalvovo.viewmenu.TokenSource;

public class Gauge {
    private ItemListClearer clearer;
    private TokenSource source;
    protected TokenHolder holder;
    protected StringBuilder builder;
    public Float readRatio() { return null; }
    public synchronized Integer readCount() { return null; }
    private DecimalFormat createFormat(final InputStreamReader reader, CharBuffer buffer,
                                       final FileDescriptor descriptor) { return null; }
    public SettingsFactory createSettings(DoubleBuffer buffer) { return null; }
    /**
     * java.lang.Math cannot be instantiated, so the only value a caller can pass for math is null.
     */
    public Short lookupCode(DateFormat format, Math math, OutputStream stream) { return null; }
    public static EntryLog obtainLog() { return null; }
    public final SourceHandle openSource(LongBuffer buffer, LocalTime time, FileDescriptor descriptor, final long offset) { return null; }
}
