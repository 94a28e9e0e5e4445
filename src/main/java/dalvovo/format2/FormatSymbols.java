/*
 * Holds formatting state in fields such as the separator, rounding mode and buffers, none of which
 * its two methods read. Both methods return null.
 */
package dalvovo.format2;

import java.io.ByteArrayOutputStream;
import java.math.RoundingMode;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.text.DecimalFormatSymbols;

import dalvovo.holder2.ObjectHolder;
import dalvovo.viewmenu.TokenSource;
import dalvovo.converter.PrefKeys;
import dalvovo.converter2.ListClearer;

public class FormatSymbols {
    /**
     * Static, so the value is shared by all instances.
     */
    static Short shortCache;
    protected char separator;
    protected PrefKeys handler;
    protected Character charValue;
    public ByteArrayOutputStream buffer;
    protected RoundingMode roundingMode;
    protected IntBuffer intBuffer;
    public ListClearer symbolSet;
    /**
     * Holds the instance lock only while returning null; neither argument is used.
     */
    public synchronized ObjectHolder createSymbols(
            DecimalFormatSymbols symbols,
            Runnable initScript) {
        return null;
    }
    public TokenSource mapShort(LongBuffer s, Short scale) {
        return null;
    }
}
