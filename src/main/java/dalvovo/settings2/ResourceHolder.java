/*
 * Holds mutable public and protected references to a byte buffer, file, listener, menu item
 * handler and last error, plus a private pending character. Each of its six methods returns null
 * without using its arguments or fields.
 */
package dalvovo.settings2;

import java.io.ByteArrayOutputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.DoubleBuffer;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.regex.Pattern;

import dalvovo.events.ChangeListener;
import dalvovo.adapter2.MenuItem2;
import dalvovo.statwizard.DistributionCatalog;
import dalvovo.parsing.ParseResult;
import dalvovo.upload.ExpressionPayloadBuilder;

public class ResourceHolder {
    public ByteArrayOutputStream outputBuffer;
    protected MenuItem2 handler;
    public Throwable error;
    public ChangeListener listener;
    protected RandomAccessFile file;
    private Character pendingChar;

    private final Thread createThread(Integer value) {
        return null;
    }

    private CharSequence buildSequence(byte flag, BigDecimal decimal, Cloneable cloneable) {
        return null;
    }

    public static ZoneOffset defaultOffset() {
        return null;
    }

    /**
     * Synchronized on the instance, yet returns null with no computation.
     */
    public synchronized BigInteger computeValue() {
        return null;
    }

    public ParseResult matchPattern(Pattern pattern, ArrayList list, byte flag, DoubleBuffer buffer) {
        return null;
    }

    public DistributionCatalog parseRange(StringReader reader, ZoneOffset startOffset, ZoneOffset endOffset) {
        return null;
    }

    /**
     * Static, so one builder reference is shared by every instance; it starts null.
     */
    static ExpressionPayloadBuilder sharedState;
}
