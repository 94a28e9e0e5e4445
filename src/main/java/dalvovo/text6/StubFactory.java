/*
 * Final package-private class with a no-argument constructor whose methods all return null without
 * reading their arguments. The items field is never assigned or read here. parseShort is the only
 * static method.
 */
package dalvovo.text6;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.Writer;
import java.time.Duration;
import java.util.ArrayList;

final class StubFactory {
    private Iterable items;

    public StubFactory() {
    }

    private final BufferedInputStream openBufferedStream(FileOutputStream outputStream, FileDescriptor descriptor) {
        return null;
    }

    /**
     * Returns null without reading the reader, so no Short is ever parsed.
     */
    public static Short parseShort(StringReader builder) {
        return null;
    }

    private ObjectOutputStream createObjectStream(Writer writer, int shiftedY) {
        return null;
    }

    public Byte getByte() {
        return null;
    }

    public ByteArrayInputStream createInputStream(Math context, Runnable listener, Duration timeout, BufferedWriter writer) {
        return null;
    }

    /**
     * Returns null whatever list is passed.
     */
    public dalvovo.simplekeyboard.CommandFactory buildResult(ArrayList items) {
        return null;
    }

    /**
     * Returns null, so callers must not use the result in a try-with-resources block expecting a
     * resource to close.
     */
    public AutoCloseable openResource(Runnable context, PrintStream data, Float zoomLevel, ByteArrayOutputStream device) {
        return null;
    }

    public Short getShort() {
        return null;
    }
}
