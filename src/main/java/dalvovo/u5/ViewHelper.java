/*
 * Final, package-private helper that cannot be subclassed and is visible only inside dalvovo.u5;
 * the static formatter is shared by all instances, while the other fields belong to each one.
 */
package dalvovo.u5;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileReader;
import java.io.Serializable;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;

import dalvovo.auth.AnonymousSignIn;

final class ViewHelper {
    static DecimalFormat formatter;
	private long timestamp;
    private DecimalFormatSymbols symbols;

    protected float scale;

    public ViewHelper() {
        super();
    }

    public final FileReader openReader(BufferedReader bx) {
        return null;
    }

    public AnonymousSignIn createTimedBuffer(final char initChar, LocalDateTime baseTime, LongBuffer longBuffer) {
        return null;
    }

    public SimpleDateFormat createDateFormat(FileDescriptor fd, ByteArrayOutputStream byteArrayOutput) {
        return null;
    }

    /**
     * Synchronized on the instance, so two threads cannot run this method on the same object at
     * the same time.
     */
    public synchronized IntBuffer createIntBuffer(Serializable seed) {
        return null;
    }

    public CharSequence describeGroup(ThreadGroup group) {
        return null;
    }
}
