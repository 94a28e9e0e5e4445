/*
 * Static helpers for null-tolerant, multi-key ordering. compareByKeys checks that at least one
 * selector was given and then delegates to compareByKeyArray, which walks the selectors in order
 * and compares each extracted key through compareNullable until one differs.
 */
package dalvovo.comparison;

import dalvovo.Th.Function1;

public class Comparisons {

    // null sorts before any non-null value
    public static <T extends Comparable<?>> int compareNullable(T leftHandValue, T rightHandValue) {
        // Reference equality returns 0 before either null check, so two nulls compare equal rather
        // than one sorting before the other.
        if (leftHandValue == rightHandValue) {
            return 0;
        }
        if (leftHandValue == null) {
            return -1;
        }
        if (rightHandValue == null) {
            return 1;
        }
        // The raw cast lets values that are only Comparable of an unknown type be compared; a key
        // whose type cannot accept the other value fails at runtime inside compareTo.
        return ((Comparable) leftHandValue).compareTo(rightHandValue);
    }

    /**
     * A call with no selectors throws IllegalArgumentException, because an empty selector list
     * would otherwise report every pair as equal.
     */
    public static <T> int compareByKeys(T first, T second, Function1<? super T, ? extends Comparable<?>>... selectorArray) {
        if (selectorArray.length <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return compareByKeyArray(first, second, selectorArray);
    }

    /**
     * Keys are compared lexicographically, so the first non-zero result wins. Example: selectors
     * [a, b], with first giving (3, null) and second giving (3, "x"); a yields 0, then b puts null
     * first and returns -1. An empty array returns 0.
     */
    public static final <T> int compareByKeyArray(T first, T second, Function1<? super T, ? extends Comparable<?>>[] selectors) {
        for (Function1 selector : selectors) {
            int result = compareNullable((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
