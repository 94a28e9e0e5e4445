/*
 * Package-private factory with one static and six instance methods. Each takes a mix of standard
 * library and project types and returns null, and none keeps state, so the calls need no
 * particular order. Only createDelegate is synchronized, so concurrent calls to it on one instance
 * wait for that instance's lock.
 */
package dalvovo.menu4;

import java.io.Writer;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.text.DateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalvovo.currency2.CurrencyManager;
import dalvovo.formula.FormulaSearcher;
import dalvovo.events.EventListener;
import dalvovo.functions5.ListCleaner;

final class ValueFactory {
    public ValueFactory() {}

    public static Short toShort(Object c, RoundingMode c_) {
        return null;
    }

    public FormulaSearcher createEvent(Byte c, ByteOrder order, OffsetDateTime time) {
        return null;
    }

    public synchronized EventListener createDelegate(Pattern a, DateFormat m, double c_) {
        return null;
    }

    public final ListCleaner createSystemHandler(System s) {
        return null;
    }

    public Matcher createMatcher(Byte a, Thread s, long b, ZoneId c) {
        return null;
    }

    public CurrencyManager createSource() {
        return null;
    }

    public Writer createWriter(CharBuffer w_, HashMap t, ThreadGroup m, MathContext c) {
        return null;
    }
}
