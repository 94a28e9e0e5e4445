/*
 * Counts the elements of a wrapped object lazily and returns that count from every Number
 * conversion and toString. countElements handles collections, maps, arrays and enumerations
 * directly, and walks anything else as an Iterable. count stores the first result in cachedCount,
 * so later reads, including those by ReverseIndex, see the same size even if the target changes.
 */
package dalvovo.counting;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

public class ElementCounter extends Number {
    public final Object target;
    /**
     * -1 means not yet counted; real counts are never negative, so the marker cannot clash with a
     * result.
     */
    public int cachedCount = -1;

    public ElementCounter(Object target) {
        this.target = target;
    }

    public final int countElements(Object obj) {
        if (obj == null) return 0;

        if (obj instanceof Collection<?>) {
            return ((Collection<?>) obj).size();
        }
        else if (obj instanceof Map<?, ?>) {
            return ((Map<?, ?>) obj).size();
        }
        else if (obj.getClass().isArray()) {
            // Array.getLength also handles primitive arrays, so an int[3] counts as 3.
            return Array.getLength(obj);
        }
        else if (obj instanceof Enumeration<?>) {
            // Counting consumes the enumeration, leaving it with no elements for any later reader.
            Enumeration<?> e = (Enumeration<?>) obj;
            int count = 0;
            while (e.hasMoreElements()) {
                count++;
                e.nextElement();
            }
            return count;
        }
        // Anything else is expected to be an Iterable
        int count = 0;
        // An object that is not Iterable fails here with a ClassCastException.
        Iterator<?> iterator = ((Iterable<?>) obj).iterator();
        while (iterator.hasNext()) {
            count++;
            iterator.next();
        }
        return count;
    }

    public final int count() {
        if (cachedCount == -1) cachedCount = countElements(target);
        return cachedCount;
    }

    @Override
    public double doubleValue() {
        return count();
    }

    @Override
    public float floatValue() {
        return count();
    }

    @Override
    public int intValue() {
        return count();
    }

    @Override
    public long longValue() {
        return count();
    }

    @Override
    public String toString() {
        return String.valueOf(count());
    }
}
