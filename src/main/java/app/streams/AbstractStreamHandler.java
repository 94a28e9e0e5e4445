/*
 * Package-private abstract base with no state whose three methods return null for any arguments,
 * so a subclass has to override them to give a real result.
 */
package app.streams;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.FileDescriptor;
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;

import dalvovo.drawing3.DividerViewFactory;
import app.providers.ProviderResult;

abstract class AbstractStreamHandler {
    public AbstractStreamHandler() {
    }

    public DividerViewFactory buildSession(LongBuffer longBuffer, ByteArrayOutputStream outputStream, ByteBuffer byteBuffer) {
        return null;
    }

    public FileDescriptor openDescriptor(CharArrayReader charReader, ObjectInputStream objectInput, FileReader fileReader) {
        return null;
    }

    public ProviderResult findProvider(Short key) {
        return null;
    }
}
