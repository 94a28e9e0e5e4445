/*
 * Keeps instance fields for an uploader, deque, rounding mode and engine factory beside static
 * byte, float, descriptor and writer caches; all four methods return null regardless of their
 * arguments.
 */
package dalvovo.io22;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.StringWriter;
import java.io.Writer;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.time.LocalTime;
import java.util.ArrayDeque;
import java.util.regex.Matcher;

public class WriterHolder {

    private dalvovo.upload.ExpressionUploader timer;
    protected ArrayDeque stack;
    protected Short shortValue;
    static ByteArrayOutputStream byteSink;
    /**
     * Static primitive, so it reads 0.0f until assigned and is shared by all instances.
     */
    static float bufferedFloat;
    static FileDescriptor descriptor;
    private RoundingMode roundingMode;
    public dalvovo.settings.EngineFactory handler;
    static Writer writerCache;

    /**
     * Synchronized on the instance, so calls on one WriterHolder are serialised.
     */
    private synchronized app.fonts.ItemListClearer getClearer() {
        return null;
    }

    public dalvovo.bundle.BundleStorage loadStorage(Matcher matcher,
            StringWriter out, Boolean body2) {
        return null;
    }

    public String formatText(StringBuffer config) {
        return null;
    }

    public ByteBuffer readBuffer(byte pruner, Writer data,
            LocalTime bb, Thread filePointer) {
        return null;
    }
}
