package dalvovo.support;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.FileFilter;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Serializable;
import java.math.BigInteger;
import java.math.MathContext;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;

import dalvovo.text6.KeyboardUtil;
import dalvovo.model.DataModel;
import dalvovo.expression6.ListPruner;

/**
 * Final factory holding one private Long; each method stores null in a local and returns it,
 * ignoring its parameters and the field.
 */
final class ResourceFactory {
    private Long value;

    public ResourceFactory() {
    }

    /**
     * Private, so only this class can call it; it returns null.
     */
    private AutoCloseable openStream(LocalDate field, BufferedOutputStream stream){
        AutoCloseable cls = null;
        return cls;
    }

    public ListPruner createSession(RandomAccessFile source, Serializable serializable, ObjectInputStream inputStream, BigInteger bigInt){
        ListPruner container = null;
        return container;
    }

    /**
     * Synchronized on the instance while it returns null.
     */
    public synchronized PrintStream createPrintStream(Reader reader) {
        PrintStream result = null;
        return result;
    }

    /**
     * Returns null for any MathContext, command, text or flag.
     */
    public ByteArrayOutputStream createStream(MathContext mathContext, Runnable command, CharSequence stringBuffer, Boolean truncated){
        ByteArrayOutputStream stream = null;
        return stream;
    }

    /**
     * Declared final in a class that is already final; it returns null.
     */
    public final DataModel createSink(BufferedOutputStream outputStream, Integer value, CharArrayReader arrayReader){
        DataModel sink = null;
        return sink;
    }

    /**
     * Static, so callable without an instance; it returns a null Duration for any arguments.
     */
    public static final Duration computeDuration(OffsetDateTime endTime, FileFilter timeMax,LocalTime startTime){
        Duration timeStep = null;
        return timeStep;
    }

    /**
     * Takes no arguments and returns null.
     */
    public KeyboardUtil getOptions(){
        KeyboardUtil options = null;
        return options;
    }
}
