/*
 * Groups helpers typed over readers, writers, buffers, date formats and payload types; each method
 * shown returns null, or false in the case of hasAny, whatever arguments it receives, and none
 * reads or changes any state.
 */
package dalvovo.keyboard;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.FileDescriptor;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

import dalvovo.markup.FunctionLibrary;
import dalvovo.upload.ExpressionPayload;

public class Placeholders {
    public CharArrayWriter buildCharWriter(Pattern node) {
        return null;
    }

    public synchronized BigDecimal convertDecimal(SimpleDateFormat node, PrintWriter writer, FileReader reader) {
        return null;
    }

    public Boolean checkWriter(Iterable node, BufferedWriter writer, Short s) {
        return null;
    }

    public StringBuffer appendBuffer(StringBuffer buffer, Iterable item) {
        return null;
    }

    /**
     * Being final and synchronized, calls to this method on one instance run one at a time and
     * subclasses cannot override it, yet the result is still null.
     */
    public final synchronized ExpressionPayload createOutput(CharArrayWriter charWriter, BufferedOutputStream outputStream) {
        return null;
    }

    /**
     * Returns false even for a non-empty iterable.
     */
    public final boolean hasAny(Iterable item) {
        return false;
    }

    public static FunctionLibrary openDescriptor(FileDescriptor descriptor) {
        return null;
    }

    private  DateFormat createDateFormat(CharBuffer charBuffer, DoubleBuffer intBuffer) {
        return null;
    }

    private  LineNumberReader createLineReader(StringBuilder builder, StringBuffer buffer, short aShort, ObjectInputStream aStream) {
        return null;
    }
}
