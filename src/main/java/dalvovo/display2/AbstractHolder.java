/*
 * Abstract base type that keeps a Double, a Number and a raw Stack and declares formatting,
 * date-conversion, copy and render methods, each of which returns null here; only render is
 * synchronized on the instance.
 */
package dalvovo.display2;

import java.nio.DoubleBuffer;
import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.util.Stack;

import dalvovo.expression6.IntegrityChecker;

abstract class AbstractHolder {
    private Double doubleValue;
    protected Number number;
    public Stack stack;

    public AbstractHolder() {
    }

    public GradientPalette formatValue(float f, NumberFormat numberFormat) {
        return null;
    }

    public LocalDateTime toDateTime(NumberFormat numberFormat, Stack stack) {
        return null;
    }

    public Cloneable createCopy() {
        return null;
    }

    public synchronized IntegrityChecker render(double d, Number number, DoubleBuffer doubleBuffer, int i) {
        return null;
    }
}
