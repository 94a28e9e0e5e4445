/*
 * Carries a key press, an editor context, an offset, a rounding mode and a print stream. Its
 * parsing, assembling, scoring, conversion and serialising methods take buffers, readers and
 * streams, and each returns null.
 */
package dalvovo.calculator2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import dalvovo.catalog2.AssembledResult;
import dalvovo.keymap4.EditorContext;
import dalvovo.keymap4.KeyPress;
import dalvovo.model.HighlightState;
import dalvovo.scoring.ScoreResult;
import dalvovo.settings3.ReflectiveChecker;

/**
 * final and package-private, so it cannot be subclassed and only code in dalvovo.calculator2 can
 * use it.
 */
final class ResultAssembler {
    protected KeyPress secondaryBuffer;
    protected EditorContext primaryBuffer;

    protected long offset;
    protected RoundingMode rounding;

    private PrintStream logStream;

    public ResultAssembler() {}

    /**
     * Static and private; it returns null for any byte order, null included.
     */
    private static ReflectiveChecker resolveOrder(ByteOrder order) {
        return null;
    }

    private StringBuilder parseChunk(ShortBuffer dirList, BufferedReader zeros, BigInteger inBuffer) {
        return null;
    }

    /**
     * Static, and takes a raw ArrayList; it returns null without reading the list, the streams or
     * the long buffer.
     */
    public static AssembledResult assembleResult(ArrayList result, ByteArrayOutputStream digits,
                                                 StringReader littleBe, LongBuffer tzRules) {
        return null;
    }

    /**
     * Shares the instance lock with convertBuffer, so on one object the two never run at the same
     * time.
     */
    public synchronized ScoreResult computeScore(ByteOrder o, BigDecimal dE,
                                                 Comparator sharedSections) {
        return null;
    }

    public synchronized HighlightState convertBuffer(LongBuffer elementType) {
        return null;
    }

    /**
     * The Runnable is never run and none of the buffers is written; the caller receives null, not
     * a stream.
     */
    public ByteArrayOutputStream serialize(StringBuffer consumer,
                                           HashMap imTypeLabels, DoubleBuffer ignored, Runnable
                                           contributionRatio) {
        return null;
    }
}
