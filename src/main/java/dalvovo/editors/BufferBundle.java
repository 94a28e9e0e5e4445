/*
 * Groups a static raw pending list, a char marker, text, float and double buffers, a holder
 * object, a payload and a data stream. Its methods return fixed values, the char 'a' or null,
 * without reading their arguments or touching these fields.
 */
package dalvovo.editors;

import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import dalvovo.encoding.EncoderResult;

public class BufferBundle {
    static ArrayList pendingList;
    private char marker;
    public StringBuffer textBuffer;
    public FloatBuffer floatBuffer;
    public Cloneable cloneableHolder;
    public Object payload;
    private DoubleBuffer doubleBuffer;
    protected DataOutputStream dataStream;

    public char readChar (CharArrayWriter param1CharArrayWriter, LineNumberReader param1LineNumberReader)  { return 'a'; }
    public EncoderResult writeBuffer (ByteBuffer paramByteBuffer, OutputStream paramOutputStream, int paramInt)  { return null; }
    public static EncoderResult obtainResult ()  { return null; }
}
