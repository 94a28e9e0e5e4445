package dalvovo.support;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.regex.Matcher;

/**
 * Final factory with shared static registry, scale, closeable and holder fields and per-instance
 * kind and formatter fields. Each method returns null, or false for isActive, without reading its
 * arguments or fields.
 */
final class ReaderFactory {
    static dalvovo.upload.FileUtils registry;
    static float scale;
    protected dalvovo.errors.ErrorInfo kind;
    static Closeable closeable;
    static Object holder;
    private DecimalFormat formatter;

    public ReaderFactory() {
    }

    /**
     * Private and returns false for whatever thread is passed.
     */
    private boolean isActive(Thread currentThread) {
        return false;
    }

    /**
     * Static, so callable without an instance; it returns null.
     */
    public static Runnable wrap(Cloneable command) {
        return null;
    }

    public StringReader readText(FileReader reader, Matcher carrier,Cloneable command) {
        return null;
    }

    private dalvovo.model.Tokenizer selectRegTokenizer(ZoneId id) {
        return null;
    }

    /**
     * Private and static; it returns null for any output stream.
     */
    private static FileReader openReader(BufferedOutputStream outputStream){
        return null;
    }

    public Comparator createComparator(DataOutputStream dataOutputStream, char separator, Long value, BigDecimal decimal){
        Comparator result = null;
        return result;
    }

    public PrintWriter createWriter(DataOutputStream dataOutputStream, Instant instant){
        PrintWriter writer = null;
        return writer;
    }

    /**
     * Returns a null Boolean, so unboxing the result into a boolean throws a NullPointerException.
     */
    public Boolean readFlag(DataInputStream dataInputStream){
        Boolean data = null;
        return data;
    }
}
