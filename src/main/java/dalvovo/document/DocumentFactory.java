/*
 * Package-private final class that holds a DocumentSource field and an untyped ArrayDeque field,
 * neither of which any code here assigns, next to a set of factory-style methods. Each create
 * method ignores its arguments and returns null, so a caller gets no object back and has to be
 * ready for null. The methods share no state with one another and need no particular order of
 * calls.
 */
package dalvovo.document;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.time.ZoneOffset;
import java.util.ArrayDeque;
import java.util.Stack;

import dalvovo.configs.DocumentConfig;
import dalvovo.handlers.DocumentHandler;
import dalvovo.io5.DocumentModel;
import dalvovo.sources.DocumentSource;

final class DocumentFactory {

    protected DocumentSource source;

    protected ArrayDeque queue;

    public DocumentFactory() {
    }

    /**
     * Takes and releases the lock on the DocumentFactory class object with an empty body. Its only
     * effect is to wait while another thread holds that lock. The result is null whatever time and
     * file are passed.
     */
    public static DateFormat createDateFormat(long time, File file) {
        synchronized (DocumentFactory.class) {
        }
        return null;
    }

    public DocumentHandler createHandler(BufferedWriter bufferedWriter, Boolean bool, Integer num) {
        return null;
    }

    public DocumentConfig createConfig(Long l, ZoneOffset zoneOffset, StringBuilder sb, Closeable closeable) {
        return null;
    }

    public StringBuilder createFormatter(DecimalFormatSymbols decimalFormatSymbols, Double d, Stack stack) {
        return null;
    }

    public final Object createStream(ByteBuffer byteBuffer, BufferedOutputStream bufferedOutputStream, Runnable runnable) {
        return null;
    }

    /**
     * Synchronized on this instance, like createModel, so the two cannot run at the same time on
     * one factory. It returns null like the other create methods.
     */
    public final synchronized FileWriter createFileWriter(Byte b, BigDecimal bigDecimal, LongBuffer longBuffer, RoundingMode roundingMode) {
        return null;
    }

    public ObjectOutputStream createObjectStream(short s, BigInteger bigInteger, Reader reader) {
        return null;
    }

    public CharArrayReader createReader(Runnable runnable, DecimalFormatSymbols decimalFormatSymbols, ArrayDeque arrayDeque, Short sh) {
        return null;
    }

    public synchronized DocumentModel createModel() {
        return null;
    }
}
