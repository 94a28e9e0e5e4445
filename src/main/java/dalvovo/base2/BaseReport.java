/*
 * Declares an abstract report base that subclasses extend, keeping a private byte order and a
 * protected data input stream that subclasses can read directly. Its comparator, long-formatting,
 * source, reader, stack-collecting and result-parsing entry points are all public, and each body
 * here returns null, so a subclass must override whichever ones it relies on.
 */
package dalvovo.base2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.util.Comparator;
import java.util.Stack;

import dalvovo.bundle.BundleStorage;
import dalvovo.text6.LineManager;

abstract class BaseReport {
    private ByteOrder byteOrder;
    protected DataInputStream input;

    public BaseReport() {
    }

    public static final Comparator comparatorFor(Short shortValue, Double doubleValue, IntBuffer intBuffer) {
        return null;
    }

    public StringBuilder formatLong(long value) {
        return null;
    }

    public LineManager getSource() {
        return null;
    }

    public Reader openReader(StringBuilder builder) {
        return null;
    }

    public final Stack collectStack(Iterable iterable, OutputStream outputStream, StringBuffer stringBuffer, ByteArrayInputStream byteArrayInputStream) {
        return null;
    }

    public BundleStorage parseResult(CharBuffer charBuffer, Number number) {
        return null;
    }

}
