/*
 * Package-private final class holding a ShortBuffer, a TableBuilder and a ListPruner. All of its
 * methods return null: the static factories for a ChangeListener and a TableController, and the
 * instance methods for a rounding mode, stream reader, closeable, queue and output buffer. Of
 * these, getRoundingMode and getOutputBuffer are synchronized on the instance and the others are
 * not.
 */
package dalvovo.display2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.math.RoundingMode;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayDeque;
import java.util.Collections;

import dalvovo.calculator2.TableController;
import dalvovo.favorites.ListPruner;
import dalvovo.events.ChangeListener;
import dalvovo.table.TableBuilder;
import dalvovo.util3.TypedArrayUtils;

final class ResourceBuilder {
    /**
     * Public, so any code in the package or outside it can read or replace this buffer directly.
     */
    public ShortBuffer shortBuffer;
    protected TableBuilder settings;
    private ListPruner reader;

    public ResourceBuilder() {
    }

    private TypedArrayUtils buildConfig(Collections collections) {
        return null;
    }

    public static final ChangeListener createFormatter(DecimalFormat decimalFormat, DecimalFormatSymbols decimalFormatSymbols, LongBuffer longBuffer) {
        return null;
    }

    public static TableController createResult(BufferedOutputStream outputStream, DateFormat dateFormat, Long l, StringReader stringReader) {
        return null;
    }

    public synchronized RoundingMode getRoundingMode() {
        return null;
    }

    public InputStreamReader openStreamReader(long j, CharSequence charSequence) {
        return null;
    }

    public final Closeable getCloseable() {
        return null;
    }

    public ArrayDeque getQueue() {
        return null;
    }

    public synchronized ByteArrayOutputStream getOutputBuffer() {
        return null;
    }
}
