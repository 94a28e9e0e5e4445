/*
 * Package-private holder of static and instance fields whose methods all return null. Nothing in
 * the class assigns the fields. lockedInstance takes the class lock before returning, which makes
 * it wait for any other code synchronizing on Defaults.class.
 */
package dalvovo.menu;

import java.io.BufferedReader;
import java.io.FileFilter;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.time.ZoneId;

import dalvovo.display2.GradientPalette;
import dalvovo.output.Sink;
import dalvovo.key.ButtonLabel;
import dalvovo.text6.LineManager;
import dalvovo.u5.SampleSource;
import app.fonts.ItemListClearer;

final class Defaults {
    /**
     * Static fields are shared by every instance and by static callers.
     */
    static ButtonLabel handler;
    static Character cachedChar;
    public ItemListClearer provider;
    private LineManager source;
    public Sink sink;

    public Defaults() {}

    public static GradientPalette lockedInstance() {
        // The lock is released as soon as the method returns null.
        synchronized (Defaults.class) {
            return null;
        }
    }

    public SampleSource buildView(DoubleBuffer in, Double cs) {
        return null;
    }

    public FileFilter createFilter(Double cs, float confLevel) {
        return null;
    }

    public BigDecimal computeAmount(ByteOrder input, ZoneId zoneId) {
        return null;
    }

    public InputStream openStream(BufferedReader src, Comparable type, char unit) {
        return null;
    }
}
