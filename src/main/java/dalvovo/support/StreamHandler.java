package dalvovo.support;

import java.io.Closeable;
import java.io.FileFilter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.FloatBuffer;

import dalvovo.helper.ListCleaner;
import dalvovo.simplekeyboard.CommandFactory;
import dalvovo.converter.ConverterFragmentFactory;

/**
 * Public class with a shared static input stream and per-instance handler, filter, flag and code
 * fields; its methods return null without reading their arguments.
 */
public class StreamHandler {
    static InputStream cache;
    protected ListCleaner handler;

    public Closeable openBuffer(FloatBuffer floatBuffer, BigInteger bigInteger, Math math, StringReader stringReader) {
        return null;
    }

    /**
     * Private, so only this class can call it; it returns null.
     */
    private CommandFactory resolveStream(Closeable outputStream) {
        return null;
    }

    public FileFilter filter;
    private byte flag;
    private short code;

    /**
     * Takes two RoundingMode arguments and reads neither; it returns null.
     */
    public ConverterFragmentFactory createWriter(RoundingMode roundingMode, StringBuilder builder, RoundingMode roundingMode1, OutputStreamWriter outputStreamWriter){
        ConverterFragmentFactory storage = null;
        return storage;
    }
}
