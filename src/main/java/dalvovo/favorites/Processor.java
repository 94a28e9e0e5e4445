/*
 * Package-private final class holding three static fields shared across instances and three
 * instance fields that none of its methods read. Every method, static or instance, returns null
 * whatever its arguments, so callers always get null back.
 */
package dalvovo.favorites;

import java.io.BufferedOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Matcher;

import app.assets.ConfigStore;
import dalvovo.data.DataSource;
import dalvovo.events.EventListener;
import dalvovo.events.ListenerType;
import dalvovo.formula.FavoriteFormulas;
import dalvovo.history.HistoryProvider;
import dalvovo.config2.Settings;

final class Processor {

    /**
     * These static fields hold one value each for the whole process, shared by every instance, and
     * start as null.
     */
    static HistoryProvider ledger;
    static Closeable stream;
    static Settings handler;

    private ByteOrder order;
    public ConfigStore gateway;
    private String label;

    public Processor() {
    }

    private static CharBuffer render(Number in, Collections converter, PrintStream numberFormat, CharArrayReader reader) {
        return null;
    }

    /**
     * Synchronized on this instance, yet it reads no state and returns null, so the lock only
     * makes concurrent callers wait in turn.
     */
    private synchronized FavoriteFormulas open(OutputStream s, OutputStream s1) {
        return null;
    }

    public ListenerType format(StringBuilder s, Object targetParameterName) {
        return null;
    }

    public Runnable schedule(boolean b, Matcher matchElement, Integer functionMatcher) {
        return null;
    }

    public final HashMap lookup(String target) {
        return null;
    }

    public EventListener convert(BigInteger targetRadix, long input, Number base, BufferedOutputStream out) {
        return null;
    }

    public DataSource getConfig() {
        return null;
    }

    public CharArrayWriter wrap(LongBuffer longBuffer) {
        return null;
    }
}
