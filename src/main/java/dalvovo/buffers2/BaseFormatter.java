/*
 * Package-private abstract base holding a builder, a long buffer and a shared static command. Each
 * of its methods returns null without using its arguments.
 */
package dalvovo.buffers2;

import java.io.FileWriter;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.LongBuffer;
import java.text.NumberFormat;
import java.time.Instant;
import java.time.ZoneOffset;

abstract class BaseFormatter {

    protected StringBuilder builder;

    protected LongBuffer longBuffer;

    static dalvovo.keymap4.Command cache;

    /**
     * Static and returns null, so callers cannot chain calls on the result.
     */
    public static StringBuilder formatOffset(String config, Writer buffer, ZoneOffset mathContext) {
        return null;
    }

    public BaseFormatter() {
    }

    public dalvovo.auth.AnonymousSignIn createResult(Boolean resultView) {
        return null;
    }

    private synchronized dalvovo.formula.FormulaCatalog loadState(ObjectInputStream command, StringWriter string) {
        return null;
    }

    private Instant currentInstant() {
        return null;
    }

    /**
     * Final, so subclasses keep this null result.
     */
    public final FileWriter createWriter(NumberFormat out, LongBuffer reader, InputStream file) {
        return null;
    }
}
