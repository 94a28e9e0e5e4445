/*
 * Static helpers for numeric checks and for measuring the spread between the first two pointers of
 * a touch event. process accepts a series list and does nothing with it.
 */
package dalvovo.charts;

import java.util.List;
import dalvovo.graphics.PointerEvents;

/**
 * Plotting utilities.
 */
public class PlotMath {

    public static void process(List<Series> graphObjects) {
        // No processing is done here.
    }

    /**
     * True only for finite whole numbers within int range: 3.0 gives true, while 3.5 and 1e10 give
     * false. NaN fails the floor comparison and also gives false.
     */
    public static boolean isInteger(double val) {
        if (Double.isInfinite(val)) {
            return false;
        }
        // Check if the double has an integer value
        if (val != Math.floor(val)) {
            return false;
        }
        return val >= Integer.MIN_VALUE && val <= Integer.MAX_VALUE;
    }

    public static boolean isNaNOrInfinite(double val) {
        return Double.isNaN(val) || Double.isInfinite(val);
    }

    public static boolean isFinite(double val) {
        return !isNaNOrInfinite(val);
    }

    /**
     * Returns the Euclidean distance between pointers 0 and 1; any Throwable while reading them
     * yields 0.
     */
    public static double distance(PointerEvents event) {
        try {
            float dx = event.getXAt(0) - event.getXAt(1);
            float dy = event.getYAt(0) - event.getYAt(1);
            return Math.sqrt(dx * dx + dy * dy);
        } catch (Throwable e) {
            return 0.0;
        }
    }

    /**
     * Returns the horizontal gap between pointers 0 and 1, or 0 when fewer than two pointers are
     * reported.
     */
    public static double xRange(PointerEvents event) {
        if (event.getPointerCount() < 2) {
            return 0.0;
        }
        return Math.abs(event.getXAt(0) - event.getXAt(1));
    }

    public static double yRange(PointerEvents event) {
        if (event.getPointerCount() < 2) {
            return 0.0;
        }
        return Math.abs(event.getYAt(0) - event.getYAt(1));
    }
}
