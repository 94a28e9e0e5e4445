/*
 * Abstract base that holds a StringReader source for subclasses. Each of its three methods returns
 * null, and readBlock is synchronized on the instance.
 */
package dalvovo.markup;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.IntBuffer;
import java.time.Instant;

abstract class BaseStreamer {
    public StringReader source;

    public BaseStreamer() {}

    private FileInputStream writeRecord(Short count, ByteArrayOutputStream document, Instant instant, StringWriter writer) {
        return null;
    }

    public FileDescriptor openDescriptor(Byte flag, byte mode, File file) {
        return null;
    }
    public synchronized BufferedReader readBlock(IntBuffer buffer, StringWriter writer, Integer size) {
        return null;
    }
}
