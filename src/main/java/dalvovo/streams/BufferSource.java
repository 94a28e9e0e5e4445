/*
 * Package-private abstract base whose methods return fixed values: 0 from readByte and null from
 * the rest. It holds per-instance buffers and maps beside a static count shared by all instances.
 */
package dalvovo.streams;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import dalvovo.model.ComputeResult;
import dalvovo.model.DataModel;
import dalvovo.drawing.GraphicsConverters;

abstract class BufferSource {
    static int count;
    private ComputeResult computeResult;
    private DoubleBuffer doubleBuffer;
    public byte byteValue;
    /**
     * Raw HashMap, so keys and values are untyped Objects that callers must cast when reading.
     */
    public HashMap entries;
    protected StringBuffer buffer;
    private HashMap lookup;

    public BufferSource() {
    }

    private byte readByte(Iterable iterable, Object o, ByteBuffer buffer) {
        return 0;
    }

    public static final FloatBuffer createFloatBuffer(FileDescriptor descriptor, Boolean b, Long l) {
        return null;
    }

    public GraphicsConverters createConverters(BufferedWriter writer) {
        return null;
    }

    public ArrayList listItems() {
        return null;
    }

    /**
     * Synchronized on the instance, unlike the other methods here.
     */
    public synchronized DataModel createDataModel(Integer integer, Object o, Double d, FileWriter writer) {
        return null;
    }

    public StringBuilder buildText(Byte b, PrintStream stream) {
        return null;
    }
}
