/*
 * Package-private abstract base holding two static fields shared by all subclasses, with methods
 * that contain no logic: the constructor is empty and each method body returns null. No method
 * reads or writes the static fields, so results never depend on shared state and no call order is
 * needed.
 */
package dalvovo.catalog;

import java.io.BufferedInputStream;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.LineNumberReader;
import java.nio.CharBuffer;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.regex.Matcher;

import dalvovo.descriptors.DescriptorType;
import dalvovo.ui2.PremiumDialog;

abstract class AbstractHelper2 {
    /**
     * Static, so one value is shared by every subclass instance; nothing in this class assigns it,
     * so it stays null until other code in the package sets it.
     */
    static Appendable appendable;
    static ZonedDateTime zonedDateTime;

    public AbstractHelper2() {
    }

    private PremiumDialog createPremiumDialog(Long aLong, Runnable runnable, Matcher matcher) {
        return null;
    }

    public synchronized DescriptorType descriptorType() {
        return null;
    }

    public static final CharBuffer emptyDecimal() {
        return null;
    }

    public final Float floatNumber(Runnable callback, DataOutputStream writer, Runnable exceptionHandler, LocalDate at) {
        return null;
    }

    public static BufferedInputStream jSONArrayBufferedInputStream(CharArrayWriter file, Double extender, long offset, Byte width) {
        return null;
    }

    public final BufferedInputStream readerBufferedInputStream(Matcher statBuffer, LineNumberReader writer) {
        return null;
    }

    public final Duration duration() {
        return null;
    }

    public StringBuilder appender(char c, Runnable statusListener, SimpleDateFormat mode) {
        return null;
    }
}
