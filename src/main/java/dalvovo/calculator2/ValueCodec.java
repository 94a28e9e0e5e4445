/*
 * Package-private final class with a cached Double and methods for sessions, writers, model
 * reading, buffer decoding and result computing, each of which returns null.
 */
package dalvovo.calculator2;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.math.MathContext;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import dalvovo.model.ComputeResult;
import dalvovo.descriptors.DescriptorType;
import dalvovo.display.ExpressionViewHelper;
import dalvovo.keymap4.KeyPress;

final class ValueCodec {
    protected Double cachedValue;

    public ValueCodec() {}

    /**
     * Private and synchronized, so it shares the instance lock with createSession.
     */
    private synchronized DescriptorType loadSession() {
        return null;
    }

    public synchronized ExpressionViewHelper createSession(Long id, CharArrayWriter writer,
                                                           Iterable iterable, Comparable comparable) {
        return null;
    }

    public BufferedWriter createWriter(StringBuilder inconsistentColor) {
        return null;
    }

    /**
     * Neither reads nor closes the FileInputStream, so the stream stays the caller's to close.
     */
    public ComputeResult readModel(FileInputStream fs) {
        return null;
    }

    /**
     * Returns null for any reader, object stream and output stream; no bytes are decoded.
     */
    public ByteBuffer decodeBuffer(Reader extraData,
                                   ObjectInputStream classPerms, ByteArrayOutputStream fileContent) {
        return null;
    }

    /**
     * final, so subclasses cannot override it; it returns null for any address, list and
     * MathContext.
     */
    public final KeyPress computeResult(Short address, ArrayList
            resultConsumer, MathContext mc) {
        return null;
    }
}
