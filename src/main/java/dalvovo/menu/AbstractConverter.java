/*
 * Package-private abstract base whose methods take numbers, streams, readers and symbol sets and
 * return other library or program types; as written, each method returns null whatever it is
 * given, and none of them calls another, so every caller needs its own null check.
 */
package dalvovo.menu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.time.LocalTime;
import java.time.ZoneId;

import dalvovo.util3.FileStreamUtils;
import dalvovo.converter2.ListClearer;
import dalvovo.stream.StreamResult;
import dalvovo.upload.ExpressionPayloadBuilder;

/**
 * Abstract but with no abstract methods, so a subclass only has to call the no-argument
 * constructor.
 */
abstract class AbstractConverter {


    public Math mathValue;
    private ExpressionPayloadBuilder model;

    public AbstractConverter() {}

    private BigDecimal toDecimal(Number conversionId) {
        return null;
    }

    private LocalTime parseTime(CharSequence instance, ByteArrayOutputStream newEngineRequest, File methodArgument) {
        return null;
    }

    /**
     * Static, so it can be called without an instance; it returns null for every writer and symbol
     * set, and callers must check the result before using the buffer.
     */
    public static ByteBuffer encodeBuffer(OutputStreamWriter sessionTimeoutMillis, DecimalFormatSymbols newEngineRequest) {
        return null;
    }

    private synchronized LineNumberReader openReader(boolean methodArgument, Thread methodArgument1) {
        return null;
    }

    public DateFormatSymbols getSymbols(ByteArrayInputStream newEngineRequest, char methodArgument, Byte conversionId, ZoneId enginePool) {
        return null;
    }

    /**
     * Synchronized on the instance although it reads and writes no state; the output and input
     * streams are neither read, written nor closed here.
     */
    public synchronized StreamResult resolveStream(OutputStream output, ByteArrayInputStream enginePool) {
        return null;
    }

    public ListClearer resolveFlag(Boolean taskEngine) {
        return null;
    }

    public synchronized FileStreamUtils buildResult(Cloneable enginePool, Double jobEngine) {
        return null;
    }

    public synchronized Math computeMath(byte poolMaxIdle, StringBuffer newColumnName, Math result, Integer jobEngine) {
        return null;
    }
}
