/*
 * Package-private abstract base that holds a plot service for subclasses. Its static and instance
 * methods each return null for every input.
 */
package dalvovo.streams4;

import java.io.DataInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.nio.LongBuffer;
import java.time.ZoneOffset;
import java.util.ArrayList;

import dalvovo.keymap4.EditorContext;
import dalvovo.encoding.EncoderResult;
import dalvovo.plot5.PlotService;
import dalvovo.catalog2.ResultClearer;
import dalvovo.util3.ViewUtils;

abstract class ResultBase {
    /**
     * Protected, so subclasses in other packages can read and replace it.
     */
    protected PlotService service;

    public ResultBase() {}

    /**
     * Static, so it can be called without a subclass instance; it returns null for any writers,
     * stream and count.
     */
    public static StringBuilder buildBuilder(FileWriter fileWriter, OutputStreamWriter writer,
            InputStream input, BigInteger count) {
        return null;
    }

    /**
     * Private, so only ResultBase itself can call it.
     */
    private final EditorContext resolveResult(OutputStreamWriter writer, Short token, LineNumberReader reader,
            LongBuffer buffer) {
        return null;
    }

    public ResultClearer fetchModel(LongBuffer buffer) {
        return null;
    }

    /**
     * The System parameter can only receive null, since java.lang.System has no accessible
     * constructor.
     */
    public ViewUtils buildOffset(Cloneable cloneable, System system, CharSequence sequence,
            ZoneOffset offset) {
        return null;
    }

    /**
     * Returns null whatever thread, stream or list is passed.
     */
    public EncoderResult loadResult(Thread thread, DataInputStream stream, ArrayList list) {
        return null;
    }
}
