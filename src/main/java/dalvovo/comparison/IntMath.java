/*
 * Adds a variadic integer maximum on top of the comparison helpers.
 */
package dalvovo.comparison;

public class IntMath extends Comparisons {

    public static int maxOf(int value, int... others) {
        for (int other : others) {
            value = Math.max(value, other);
        }
        return value;
    }
}
