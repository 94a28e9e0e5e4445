/*
 * Package-private final helper whose factory and file-handle methods all return null without
 * reading or writing any of its fields, so every caller has to handle a null result.
 * openRandomAccess is the only method with an observable effect beyond its return value.
 */
package dalvovo.converter2;

import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.Writer;
import java.nio.CharBuffer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalvovo.keys.ButtonDescriptor;

final class TimedStreamHelper {
    protected short shortValue;
    private dalvovo.functions5.ListCleaner item;

    private Byte boxedByte;

    protected CharBuffer charBuffer;

    static Instant timestamp;

    public static StringReader createReader(Runnable task, LocalTime timer) {
        return null;
    }

    public final Runnable createTask() {
        return null;
    }


    public final app.tree.TreeNode buildItem(StringReader reader, Writer writer) {
        return null;
    }

    public File createFile(ArrayList list) {
        return null;
    }

    public ButtonDescriptor buildResult(FileWriter fileWriter) {
        return null;
    }

    public final RandomAccessFile openFileHandle() {
        return null;
    }

    public synchronized Math evaluateMath(Matcher matcher, Object object, LocalDate date) {
        return null;
    }

    public static RandomAccessFile openRandomAccess(System fileLock, Pattern pattern) {
        // The empty block only waits until the TimedStreamHelper.class monitor is free, so this
        // call blocks while another thread holds that lock.
        synchronized (TimedStreamHelper.class) {}
        return null;
    }

    public TimedStreamHelper() { }


}
