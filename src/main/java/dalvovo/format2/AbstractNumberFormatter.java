/*
 * An abstract base whose methods all return fixed defaults without reading their arguments or the
 * class's fields. The object-returning methods give null, getMarker gives 'a' and encodeSnapshot
 * gives 0. Any other behaviour has to come from subclasses overriding the non-final methods.
 */
package dalvovo.format2;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.Closeable;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.math.BigInteger;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;

import dalvovo.converter.ConverterFragmentFactory;
import dalvovo.favorites.FavoritesStore;
import dalvovo.list.ValueFormatter;
import dalvovo.keyboard3.LayoutViews;
import dalvovo.model.Converter;
import dalvovo.model.DataModel;
import dalvovo.text6.RenderConfig;

abstract class AbstractNumberFormatter {
    /**
     * Static, so one value is shared by every instance and subclass; the class itself never
     * assigns it.
     */
    static Float sharedWidth;
    static Converter sharedTarget;
    public RenderConfig encoder;
    public AbstractNumberFormatter() {
    }
    /**
     * Gives the same constant for every instance unless a subclass overrides it.
     */
    public char getMarker() {
        return 'a';
    }
    public LayoutViews formatValue(DecimalFormat numberFormat, Closeable line,Double x) {
        return null;
    }
    public Long readAmount(CharArrayReader dimensions, BigInteger u, Instant w, Boolean transposed) {
        return null;
    }
    private Integer count;
    static ConverterFragmentFactory sharedHandler;
    private ZonedDateTime timestamp;
    private ValueFormatter formatter;
    public DataModel lookupLocalTime(LocalTime localTime) {
        return null;
    }
    private Collections collections;
    public StringReader renderRounded(double x, MathContext precision, ArrayList tab) {
        return null;
    }
    /**
     * Declared final, so no subclass can override it, and it returns null for any input.
     */
    public final FavoritesStore buildReport(Throwable newException, float meanR2, LineNumberReader lineScanner) {
        return null;
    }
    /**
     * Takes the instance lock only to return 0, whatever the arguments are.
     */
    public synchronized long encodeSnapshot(Double x, ByteArrayOutputStream xData, ZonedDateTime time) {
        return 0l;
    }
}
