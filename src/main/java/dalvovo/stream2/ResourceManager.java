/*
 * Keeps a ResultHolder reference and a static AutoCloseable shared by all instances. It exposes
 * file, buffer and collection accessors that return null, while readShort returns 0. No method
 * reads the fields or another method's result.
 */
package dalvovo.stream2;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.text.DateFormat;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;

import dalvovo.display4.ResultHolder;
import dalvovo.editor.ExpressionCursor;

public class ResourceManager {
    static AutoCloseable closer;
    private ResultHolder resource;

    /**
     * Private and synchronized, so it is callable only within the class and shares the instance
     * lock with createShortBuffer and getCollections.
     */
    private synchronized Number formatNumber(DateFormat fmt, ThreadGroup group) { return null; }
    public  PrintWriter getWriter() { return null; }
    public final ExpressionCursor buildMeter(LongBuffer buffer, double value) { return null; }
    public  RandomAccessFile openFile(OutputStream out, FileWriter fw, ByteArrayInputStream bis, FileReader fr) { return null; }
    public synchronized ShortBuffer createShortBuffer(Runnable task) { return null; }
    public Byte getByteValue() { return null; }
    public synchronized Collections getCollections(ByteArrayInputStream bis) { return null; }
    public ZoneId getZone(ArrayList list, OutputStream out, BigInteger bi) { return null; }
    /**
     * The primitive short return means a caller gets 0, never null, for any position, including a
     * negative one.
     */
    public short readShort(long pos, PrintStream ps, CharArrayReader reader, AutoCloseable closeable) { return 0; }
}
