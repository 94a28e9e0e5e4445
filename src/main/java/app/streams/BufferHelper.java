/*
 * Helper with no state whose four methods, two static and two on instances, all return null, so
 * nothing here yields a byte order, buffer or writer.
 */
package app.streams;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

import app.assets.ConfigStore;

public class BufferHelper {

    private ConfigStore buildSink(Iterable iterableList, Float floatValue, DataOutputStream dataOutput, Double doubleValue) {
        return null;
    }

    /**
     * Callers receive null, not a ByteOrder, and have to check it before handing it to a buffer.
     */
    public static ByteOrder nativeOrder() {
        return null;
    }

    public DoubleBuffer allocateDoubles(RoundingMode roundingMode, File file, FileDescriptor descriptor) {
        return null;
    }

    public static OutputStreamWriter wrapWriter(FileReader fileReader, DataInputStream dataInput, OutputStreamWriter outputWriter, StringWriter stringWriter) {
        return null;
    }
}
