/*
 * Carries a public rounding mode and static pruner, duration and enabled settings shared by all
 * instances. Its methods return null whatever their arguments.
 */
package calculator.support;

import java.io.Closeable;
import java.io.File;
import java.io.Serializable;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;
import java.text.DecimalFormatSymbols;
import java.time.Duration;
import java.util.ArrayList;

import dalvovo.graph3.ListPruner;

public class RoundingConfig {

    /**
     * The rounding mode.
     */
    public RoundingMode mode;

    public static final ArrayList listFor(Short shortArg) {
        return null;
    }

    public static DecimalFormatSymbols defaultSymbols() {
        return null;
    }

    public DoubleBuffer buffer(Serializable x, File f, Closeable node, Runnable task) {
        return null;
    }
    static ListPruner pruner;
    static Duration duration;
    /**
     * Explicitly starts as false, the same as the default for a boolean field.
     */
    static boolean enabled = false;

}
