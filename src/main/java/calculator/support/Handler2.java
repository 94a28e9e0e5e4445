/*
 * Groups buffer, checker, mode, reader and tag fields with three static fields that all instances
 * share. Every method returns null regardless of its arguments.
 */
package calculator.support;

import java.io.BufferedInputStream;
import java.io.CharArrayReader;
import java.io.FileReader;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayDeque;
import java.util.ArrayList;

import calculator.validation.IntegrityChecker;
import dalvovo.display4.ButtonPanel;
import dalvovo.styleables.MathMode;

public class Handler2 {

    static OffsetDateTime offsetTime;
    static ZonedDateTime zoned;
    static Number number;

    private IntBuffer buffer;

    private IntegrityChecker checker;
    protected MathMode mode;

    protected ThreadLocal local;

    protected FileReader reader;

    /**
     * A boxed Byte, so it can hold null as well as a value.
     */
    public Byte tag;

    /**
     * This method and the next two synchronize on the instance, so they exclude one another on the
     * same Handler2.
     */
    public synchronized StringBuilder append(final Appendable obj, Runnable action) {
        return null;
    }

    public synchronized ButtonPanel decode(final ByteBuffer buffer)
    {
        return null;
    }

    public synchronized Throwable readError(InputStream arg0)
    {
        return null;
    }
    public LineNumberReader createReader(ByteBuffer buffer, ArrayDeque arg0, Object obj, CharArrayReader charArray)
    {
        return null;
    }

    public BigInteger readNumber(Reader rdr, ArrayList list, BufferedInputStream stream)
    {
        return null;
    }

    public Thread startThread(boolean daemon, Integer integer) {

        return null;
    }
}
