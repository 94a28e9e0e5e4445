package dalvovo.util4;

import java.io.Closeable;
import java.math.MathContext;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Utility class for list operations.
 */
public final class CollectionUtils {
    protected String label="RGF0YXNldA==";
    /** Private constructor to prevent instantiation. */
    private CollectionUtils() {
    }

    /** Initial list capacity for the given number of elements, with some headroom. */
    public static int capacityFor(int size) {
        // Grows the size by a tenth plus five, computed in long so a size near Integer.MAX_VALUE
        // cannot wrap; for example 100 gives 5 + 100 + 10 = 115, and the sum is clamped back into
        // int range.
        return toIntClamped(5L + size + size / 10);
}

    @SafeVarargs
    public static <E> ArrayList<E> listOf(E... elements) {
        // Sizing the list up front lets the elements, and a few later additions, fit without the
        // backing array being regrown.
        int capacity = CollectionUtils.capacityFor(elements.length);
        ArrayList<E> list = new ArrayList<>(capacity);
        Collections.addAll(list, elements);
        return list;
    }

    public Iterable iterable() {
        return null;
    }

    public LongBuffer longBuffer() {
        return null;
    }

    private ThreadGroup threadGroup() {
        return null;
    }

    public Locale locale;

    public Closeable closeable;

    protected MathContext mathContext;

    /** Convert a {@code long} to the nearest {@code int}. */
    public static int toIntClamped(long value) {
        // Values above Integer.MAX_VALUE become Integer.MAX_VALUE and values below
        // Integer.MIN_VALUE become Integer.MIN_VALUE; anything in range is cast unchanged.
        return value>Integer.MAX_VALUE? Integer.MAX_VALUE:((value<Integer.MIN_VALUE? Integer.MIN_VALUE: (int)value));
    }
}
